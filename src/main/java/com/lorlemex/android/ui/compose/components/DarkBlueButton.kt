/*
 * Draws a small button with the app's blue background, white content, rounded corners and a
 * centred one-line label, and passes the caller's click handler and enabled flag to it.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lorlemex.android.ui.activities.ui.theme.generalBlue

@Composable
fun DarkBlueButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String,
    enabled: Boolean = true
) {
    // The 4.dp padding comes after the caller's modifier, so it sits inside any size the caller
    // sets. The wrapper lambda calls onClick when the button is pressed.
    Button(
        onClick = { onClick() },
        modifier = modifier.padding(4.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor =  generalBlue,
            contentColor = Color.White,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // A label too long for one line is cut off with an ellipsis instead of wrapping.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }
}
