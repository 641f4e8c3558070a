/*
 * Shows a full-screen confirmation: a thumb animation from a raw Lottie resource, a fixed heading
 * from string resources, the caller's message text, and an "ok" button that hands the tap back
 * through onOkClick. The composable keeps no state of its own beyond what the Lottie helpers
 * remember, so the caller decides when to show or dismiss it.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorlemex.android.ui.activities.ui.theme.LinkedBlue

import com.lorlemex.android.R

@Composable
fun OkScreen(text: String, onOkClick: () -> Unit){

    // The delegated composition is null while the raw resource is still loading, and the animation
    // below draws nothing until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sd_anim_thumb))
    // With default arguments the progress runs from 0f to 1f once, so the thumb plays a single
    // time and then holds its last frame.
    val progress by animateLottieCompositionAsState(composition)


    // Filling both axes and centring vertically places the whole group in the middle of the screen
    // over the blue background.
    Column(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = LinkedBlue),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

       // Progress is passed as a separate value, so this call only draws frames; playback is
       // driven by the state above.
       LottieAnimation(
            composition,
            progress,
           modifier = Modifier
               .size(150.dp)
               .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.excellent),
            fontSize = 26.sp,
            modifier = Modifier.padding(16.dp).align(alignment = CenterHorizontally),
            color = Color.White,
        )

        Text(
            text = text,
            fontSize = 16.sp,
            color = Color.White,
            modifier = Modifier.padding(16.dp).align(alignment = CenterHorizontally)
        )

        // The button background matches the column colour, so only the white border and white text
        // set it apart from the screen.
        OutlinedButton(
            border = BorderStroke(1.dp, Color.White),
            shape = RoundedCornerShape(50), // = 50% percent
            onClick = {
                onOkClick()
            },
            modifier = Modifier
                .padding(16.dp)
                .align(alignment = CenterHorizontally),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White,
                backgroundColor = LinkedBlue
            )
        ){
            Text("ok")
        }
    }

}
