/*
 * Draws a flat Material button with rounded corners, outlined and labelled in one color from the
 * caller. When enabled, the fill is transparent and the text and border use that color at full
 * strength. When disabled, the text and border fade to lower alpha. The preview shows an enabled
 * blue sample.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ColorButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    val backgroundColor = if (enabled) Color.Transparent else color.copy(alpha = 0.08f)
    // With a disabled blue color, the text gets alpha 0.38 and the border gets alpha 0.12, so the
    // outline is fainter than the label.
    val contentColor = if (enabled) color else color.copy(alpha = 0.38f)
    val borderColor = if (enabled) color else color.copy(alpha = 0.12f)

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,

        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
        shape = RoundedCornerShape(12.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Passing contentColor here sets the label's color directly instead of taking it from the
        // button's own colors.
        Text(
            text = text,
            color = contentColor
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ButtonPreview() {
    ColorButton(
        text = "Click Me",
        color = Color.Blue,
        onClick = { }
    )
}
