/*
 * Renders one line of small italic footer text from a string resource id. When the id is
 * R.string.k_external_link, an extra glyph is placed before the label in the same Row.
 */
package com.lorlemex.android.ui.compose.agenda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.AppTheme

@Composable
fun Footer(text:Int, modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Link icon in front of external link texts
        if(text == R.string.k_external_link)
            Text(
                text = "\uD83D\uDD17",
                color = AppTheme.textColor(),
                fontSize = 12.sp
            )
        // Both texts use 12sp and the theme text color so the glyph matches the label, and the Row
        // centers them vertically.
        Text(
            text = stringResource(id = text),
            color = AppTheme.textColor(),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
    }
}
