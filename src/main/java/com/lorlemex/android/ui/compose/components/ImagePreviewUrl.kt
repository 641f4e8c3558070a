/*
 * Loads an image from a URL with Coil's async painter and shows it as a square crop.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/**
 * The caller's modifier comes before width(200.dp), so any size the caller sets constrains the 200
 * dp width rather than being replaced by it. Because matchHeightConstraintsFirst is false, the
 * height is derived from the width: 200 dp wide gives 200 dp tall.
 */
@Composable
fun ImagePreviewUrl(
    modifier: Modifier = Modifier,
    imageUrl: String
) {
    // Componente de imagen con la URL proporcionada
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = "Vista previa de la imagen",
        modifier = modifier
            .width(200.dp)
            .aspectRatio(1f, matchHeightConstraintsFirst = false), // Aspect ratio 1:1 para una imagen cuadrada
        contentScale = ContentScale.Crop
    )
}
