/*
 * Renders the screen shown while searching for a device, with a Bluetooth or an NFC variant chosen
 * by whether an NFC device name is passed. A null name selects the Bluetooth animation at 150 dp
 * and a fixed prompt. A non-null name selects the NFC animation at 50 dp and a prompt formatted
 * with that name. The animation is centred in a white full-size column, with grey centred text
 * below it.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

@Composable
fun SearchScreen(
    deviceNfcName: String? = null
) {
    // This one flag drives the animation resource, its size and the prompt, so the three always
    // match.
    val isBluetooth = deviceNfcName == null
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (isBluetooth) R.raw.bluetooth else R.raw.nfc_search
        )
    )
    // The composition loads asynchronously, so progress starts only once it is available, and then
    // it loops without end.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val modifier =
            Modifier
                .size(if (isBluetooth) 150.dp else 50.dp)
                .align(Alignment.CenterHorizontally)

        LottieAnimation(
            composition,
            progress,
            modifier
        )
        val textModifier = Modifier
            .padding(32.dp)
            .align(Alignment.CenterHorizontally)
        Text(
            text = if (isBluetooth)
                stringResource(R.string.search_glucometer)
            else stringResource(
                R.string.k_nfc_search_msg,
                deviceNfcName!!
            ),
            modifier = textModifier,
            color = generalGrey,
            textAlign = TextAlign.Center
        )
    }

}

/**
 * No name is passed here, so the preview shows only the Bluetooth variant.
 */
@Preview
@Composable
fun PreviewBluettothSearchScreen() {
    SearchScreen()
}
