/*
 * Shows a food photo decoded from a file path as a square, rounded, bordered thumbnail, with
 * numbered circular markers at given pixel coordinates of that photo, or a placeholder drawable
 * when no bitmap is decoded. The image's laid-out size is written into remembered state after
 * layout. Each marker's offset is that size, converted from pixels to dp, times the marker's
 * fraction within the centre-cropped square. Markers therefore sit at offset zero on the first
 * composition and move once the size state is set and recomposition runs.
 */
package com.lorlemex.android.ui.compose

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalBlue

@Composable
fun ImageFood(imagePath: String?, coordenates: List<Pair<Int, Int>>) {
    // Both sizes start at 0 and are filled only by onGloballyPositioned after layout; reading them
    // in the marker offsets triggers the recomposition that places the markers.
    val widthImage = remember {
        mutableStateOf(0)
    }
    val heightImage = remember {
        mutableStateOf(0)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val bitmap = imagePath?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) {

            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(32.dp)
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "thumbnail",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, generalBlue, RoundedCornerShape(10.dp))
                        .onGloballyPositioned { coordinates ->
                            widthImage.value = coordinates.size.height
                            // aspectRatio(1f) makes the image square, so its height and width are
                            // equal and both state values hold the same pixel length.
                            heightImage.value = coordinates.size.width
                        },
                    contentScale = ContentScale.Crop
                )
                // Numbered markers placed relative to the centre-cropped square of the bitmap, scaled to the displayed image
                val lado = minOf(bitmap.width, bitmap.height).toFloat()
                // For a 400x300 bitmap, lado is 300 and the horizontal crop margin is (400-300)/2
                // = 50; the point (200,150) gives (200-50)/300 = 0.5 and (150-0)/300 = 0.5, the
                // centre of the shown square.
                coordenates.forEachIndexed { index, pair ->
                    val porcentajeHorizontal =
                        (pair.first - (bitmap.width - lado) / 2f) / lado
                    val porcentajeVertical =
                        (pair.second - (bitmap.height - lado) / 2f) / lado

                    // Offsets count from the Box's padded top-left, which is also the image's
                    // top-left, so fractions of the image size land on the image.
                    Text(
                        text = (index + 1).toString(),
                        modifier = Modifier
                            .offset(
                                x = (convertPixelsToDp(widthImage.value.toFloat(), LocalContext.current) * porcentajeHorizontal).toInt().dp,
                                y = (convertPixelsToDp(heightImage.value.toFloat(), LocalContext.current) * porcentajeVertical).toInt().dp
                            )
                            .drawBehind {
                                // The circle is centred on the text, and its radius equals the
                                // text's larger side, so it extends beyond the number's bounds.
                                drawCircle(
                                    color = generalBlue,
                                    radius = size.maxDimension
                                )
                            },
                        color = Color.White
                    )
                }
            }
        } else {
            // With no image path or an undecodable file, a placeholder drawable is shown and no markers are drawn.
            Image(
                painter = painterResource(id = R.drawable.ic_07_menu_foto),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Divides pixels by densityDpi/160, the density scale; 600 px at 480 dpi gives 600 / 3 = 200 dp.
 */
fun convertPixelsToDp(px: Float, context: Context?) : Float {
    // With a null context, the system resources' display metrics are used instead.
    val densidad = (context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi
    return px / (densidad / 160f)
}

@Preview
@Composable
fun PreviewImageFood() {
    // A null path exercises the placeholder branch, so the preview needs no image file.
    ImageFood(imagePath = null, emptyList())
}
