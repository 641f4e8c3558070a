/*
 * Wraps a Material Button in a pill style: the caller's modifier gets a default minimum size of
 * 150 by 40 dp, the fill comes from the theme's primaryVariant, and the label is bold 16 sp white
 * text. The preview renders it with a no-op click.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BlueButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true
) {
    val minWidth = 150.dp
    val height = 40.dp
    
    // RoundedCornerShape(50) is a percentage, so each corner's radius is half the shorter side and
    // a 40 dp high button ends in semicircles.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = minWidth, minHeight = height),
        shape = RoundedCornerShape(50),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentColor = Color.White
        )
    ) {
        // The text color is set explicitly, so it stays white whatever content color the button
        // provides.
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun BlueButtonPreview() {
    BlueButton(
        modifier = Modifier,
        onClick = {},
        text = "Button"
    )
}
