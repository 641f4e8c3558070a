/*
 * Draws a Material Button filled with a caller-given color and outlined by a 1 dp border of the
 * same color, with flat elevation and 12 dp corners. The preview shows it in blue.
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

/**
 * Botón con fondo del color dado (casi transparente si está deshabilitado),
 * borde del mismo color y texto blanco
 */
@Composable
fun ColorBackgroundButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // When disabled, the hue is kept at 0.08 alpha, so Color.Blue becomes a faint blue tint. The
    // border still uses the opaque color.
    val backgroundColor = if (enabled) color else color.copy(alpha = 0.08f)
    val textColor = Color.White
    
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        shape = RoundedCornerShape(12.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        border = BorderStroke(1.dp, color)
    ) {
        Text(text = text, color = textColor)
    }
}

@Preview
@Composable
fun ColorBackgroundButtonPreview() {
    ColorBackgroundButton(
        text = "Click Me",
        color = Color.Blue,
        onClick = {}
    )
}
