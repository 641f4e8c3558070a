/*
 * Shows a full-screen confirmation that a device has been linked. A centred column on a LinkedBlue
 * background plays a Lottie animation, then shows a headline and a message that includes the
 * device name. A Glucometer or GCM device also gets a type-specific description. The OK button
 * only calls onOkClick, so the caller decides what happens next, such as navigating away.
 */
package com.lorlemex.android.ui.compose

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.ui.activities.ui.theme.LinkedBlue

@Composable
fun LinkedScreen(device: Device, onOkClick: () -> Unit) {
    // The composition loads asynchronously and is null until it is ready, so the animation area
    // stays empty at first rather than failing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sd_anim_thumb))
    // With the default of one iteration, progress runs from 0 to 1 once and then holds on the last
    // frame.
    val progress by animateLottieCompositionAsState(composition)
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = LinkedBlue),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition,
            progress,
            modifier = Modifier
                .size(150.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            stringResource(id = R.string.excellent), modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally), color = Color.White, fontSize = 26.sp
        )
        // device.deviceName is passed as the format argument of the kmeter_linked string resource.
        Text(
            stringResource(id = R.string.kmeter_linked, device.deviceName), modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally), color = Color.White, fontSize = 16.sp
        )
        // Only these two device types get a third line. Any other type skips it, and the inner if
        // chooses the meter or CGM description.
        if (device.type == DeviceType.Glucometer || device.type == DeviceType.GCM) {
            Text(
                if (device.type == DeviceType.Glucometer)
                    stringResource(id = R.string.kmeter_linked_desc)
                else
                    stringResource(id = R.string.kcgm_linked_desc), modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally), color = Color.White, fontSize = 16.sp
            )
        }
        // RoundedCornerShape(50) is a percentage of the button height, so the button is
        // pill-shaped.
        OutlinedButton(
            onClick = { onOkClick() }, modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally), border = BorderStroke(1.dp, Color.White),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = LinkedBlue, contentColor = Color.White )) {
            // The label is a literal, not looked up in string resources like the texts above.
            Text("OK")
        }
    }
}
