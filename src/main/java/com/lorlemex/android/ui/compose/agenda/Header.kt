/*
 * Draws a full-width bar in the theme's primary color that shows the given month name in bold
 * capitals, using the app theme's text color.
 */
package com.lorlemex.android.ui.compose.agenda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorlemex.android.ui.activities.ui.theme.AppTheme

@Composable
fun Header(month:String) {
    // background comes before padding in the modifier chain, so the colored area includes the 16dp
    // inset around the text.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .fillMaxWidth(1f)
            .padding(16.dp)
    ) {
        Text(
            text = month.uppercase(),
            color = AppTheme.textColor(),
            fontWeight = FontWeight.Bold
        )
    }
}
