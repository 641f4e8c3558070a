/*
 * Builds a full-height explanatory screen: a centered message taken from a string resource, a
 * connect icon, five 48dp icons laid out as two rows of two plus one centered below, and a button
 * labeled "Agregar". The caller supplies the message resource and an optional click callback, and
 * both have defaults. RowImages lays out each pair of icons.
 */
package com.lorlemex.android.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalBlue

/**
 * Both parameters can be left out: the text falls back to R.string.bt_fine_permission, and with no
 * callback the button does nothing when pressed.
 */
@Composable
fun BluettothExplanationScreen(@StringRes explainTextResource: Int = R.string.bt_fine_permission, onOkCLick: (() -> Unit)? = null) {
    // The outer column fills the height with SpaceBetween, but it holds only one child, so that
    // child is placed at the top.
    Column(modifier = Modifier.fillMaxHeight(),verticalArrangement = Arrangement.SpaceBetween) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            // The inner column aligns children to the start, so the text and the single images
            // override this with CenterHorizontally to stay centered.
            Text(text = stringResource(id = explainTextResource),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp),textAlign = TextAlign.Center)
            Image(painter = painterResource(id = R.drawable.conectar),contentDescription = "",modifier = Modifier
                .padding(20.dp)
                .width(48.dp)
                .height(48.dp)
                .align(Alignment.CenterHorizontally))
            // Each call adds one row holding two drawables side by side.
            RowImages(res1 = R.drawable.nc_fav_glucometro,res2 = R.drawable.nc_top_nav_tension)
            RowImages(res1 = R.drawable.nc_top_nav_peso,res2 = R.drawable.nc_fav_cgm)
            Image(painter = painterResource(id = R.drawable.nc_fav_smartpen),contentDescription = "",modifier = Modifier
                .width(48.dp)
                .height(48.dp)
                .align(Alignment.CenterHorizontally))
            // A non-filling weight lets this row take up to the space left in the column without
            // being forced to fill it.
            Row(modifier = Modifier.weight(1f, false),horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
                // The safe call means a null callback turns the click into a no-op.
                Button(onClick = { onOkCLick?.invoke() }, modifier = Modifier.align(Alignment.CenterVertically), colors = ButtonDefaults.buttonColors(backgroundColor = generalBlue)) {
                    Text(text = "Agregar", style = MaterialTheme.typography.button)
                }
            }
        }
    }

}

@Composable
fun RowImages(@DrawableRes res1: Int, @DrawableRes res2: Int){
    // Both images get weight 1f, so each takes half of the row's full width.
    Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement =
    Arrangement.Start,verticalAlignment = Alignment.Top) {
        Image(painter = painterResource(id = res1),contentDescription =
        "",modifier = Modifier
            .width(48.dp)
            .height(48.dp)
            .weight(1f)
            .padding(bottom = 20.dp))
        Image(painter = painterResource(id = res2),contentDescription =
        "",modifier = Modifier
            .width(48.dp)
            .height(48.dp)
            .weight(1f)
            .padding(bottom = 20.dp))
    }
}

@Composable
fun CenterImage(@DrawableRes res: Int){
}
