/*
 * Shows a modal dialog with a device's name as the title, a labelled row for each of its optional
 * detail fields, and an OK button. DeviceInfoScreen reads a DeviceExtraInfo and passes each
 * non-null field to DeviceExtraInfoColumn, which draws one label/value pair. A preview renders the
 * dialog from a DeviceExtraInfo built with its no-argument constructor.
 */
package com.lorlemex.android.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorlemex.android.R
import com.lorlemex.android.ble.DeviceExtraInfo
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

/**
 * onDismissRequest is empty, so a back press or a tap outside does not close the dialog. The OK
 * button is the only path to onClickOk, and the caller must stop composing the dialog in that
 * callback to hide it.
 */
@Composable
fun DeviceInfoScreen(deviceExtraInfo: DeviceExtraInfo, onClickOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = {
            Text(
                deviceExtraInfo.name,
                color = generalGrey,
                style = MaterialTheme.typography.h6
            )},
        text =
        {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each field gets a row only when it is non-null, so missing values leave no gap
                // and the rest keep this fixed order. The Model, Hardware, Firmware and Software
                // labels are literal text, while the serial number and manufacturer labels come
                // from string resources.
                deviceExtraInfo.model?.let { DeviceExtraInfoColumn(title = "Model", value = it) }
                deviceExtraInfo.serialNumber?.let { DeviceExtraInfoColumn(title =
                stringResource(id = R.string.serial_number), value = it) }
                deviceExtraInfo.manufacturer?.let { DeviceExtraInfoColumn(title = stringResource(id =
                R.string.manufacturer), value = it) }
                deviceExtraInfo.hardware?.let { DeviceExtraInfoColumn(title = "Hardware", value = it) }
                deviceExtraInfo.firmware?.let { DeviceExtraInfoColumn(title = "Firmware", value = it) }
                deviceExtraInfo.software?.let { DeviceExtraInfoColumn(title = "Software", value = it) }
            }
        }, buttons = {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // align works here because the button sits inside a Column scope, which centres it
                // horizontally. RoundedCornerShape(50) means 50 percent of the size, which gives
                // the button fully rounded ends.
                Button(
                    onClick = { onClickOk() },
                    modifier = Modifier
                        .width(100.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = generalBlue,
                        contentColor = Color.White
                    )
                ) { Text("OK") }
            }
        })
}

/**
 * Draws the label above its value. The 8dp top padding on the label and the 8dp bottom padding on
 * the value add up to 16dp between consecutive rows.
 */
@Composable
fun DeviceExtraInfoColumn(title: String, value: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, modifier = Modifier.padding(top = 8.dp), color = generalBlue)
        Text(text = value, modifier = Modifier.padding(bottom = 8.dp), color = generalGrey)
    }
}

@Preview(
    showBackground = true, widthDp = 360, heightDp = 640,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
fun previewDeviceInfoScreen() {
    // The trailing lambda is onClickOk, left empty because the preview needs no action.
    DeviceInfoScreen(DeviceExtraInfo()) {}
}
