/*
 * Builds a Compose form for editing an MpcData record. The screen copies the incoming state's
 * mcpData into local remembered state once. Each field's change handler filters the typed text and
 * writes a modified copy back into that state. The save button passes the whole local copy to
 * sendMPCData. Range checking happens elsewhere: the screen only shows the error flags carried in
 * mcpState, each with a fixed message, plus a blocking dialog while showErrorArguments is true.
 */
package com.lorlemex.android.ui.activities

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorlemex.android.R
import com.lorlemex.android.model.response.MpcData
import com.lorlemex.android.ui.activities.ui.theme.GeneralGrey
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.compose.components.BlueButton
import com.lorlemex.android.ui.compose.components.GenericTextField
import com.lorlemex.android.ui.compose.components.PickerHour
import com.lorlemex.android.ui.viewmodel.MPCViewModel

@Composable
fun MPCSCreen(
    mcpState: MPCViewModel.MCPState,
    sendMPCData: (MpcData) -> Unit,
    onClickErrorArguments: () -> Unit
) {
    // Dialogs
    if (mcpState.showErrorArguments) {
        // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog
        // open. It stays for as long as the caller keeps showErrorArguments true; the OK button
        // only reports the click through onClickErrorArguments.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                BlueButton(
                    text = stringResource(R.string.ok),
                    onClick = {
                        onClickErrorArguments.invoke()
                    }
                )
            },
            text = {
                Text(text = "Los valores introducidos no son correctos")
            }
        )
    }

    // remember has no key, so mcpState.mcpData is read only on first composition. A later mcpState
    // carrying different mcpData will not replace the user's edits. Because this is remember
    // rather than rememberSaveable, the edits are lost when the activity is recreated.
    var mcpData by remember { mutableStateOf(mcpState.mcpData) }
    // Requires one or more digits and nothing else, so "-5", "1.5" and " 3" are rejected. The
    // empty string fails this pattern, which is why each handler tests isEmpty separately.
    val regexInt = remember { Regex("^\\d+\$") }
    // Every part is optional, so "", ".", "1." and ".5" all match, which lets partially typed
    // decimals through. A second dot, as in "1.2.3", fails and the edit is dropped.
    val regexDecimal = remember { Regex("^\\d*\\.?\\d*$") }

    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
	) {

        // ch_minutes
        Text(text = "Tiempo mínimo entre carbs de rescate consecutivo (minutos)", color = GeneralGrey)
        // Zero is shown as an empty box. Clearing the field stores 0, and typing "0" also stores 0
        // and then renders as "". Input rejected by the filter leaves mcpData untouched, so the
        // box keeps showing its previous value.
        GenericTextField(
            description = if (mcpData.ch_minutes != 0) mcpData.ch_minutes.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    // The regex guarantees digits only, so toInt sees no signs or dots. Leading
                    // zeros collapse: typing "05" stores 5, and the field then redisplays "5".
                    mcpData = mcpData.copy(ch_minutes = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.ch_minutes_error,
            errorMesage = "Los valores han de estar entre 15 y 60",
            maxLenght = 2
        )

        // bolus_minutes
        Text(text = "Tiempo mínimo entre bolos correctores consecutivos (minutos)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        // Same integer pattern as ch_minutes. The length limit is 3 here because the stated upper
        // bound of 120 needs three digits.
        GenericTextField(
            description = if (mcpData.bolus_minutes != 0) mcpData.bolus_minutes.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    mcpData = mcpData.copy(bolus_minutes = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.bolus_minutes_error,
            errorMesage = "Los valores han de estar entre 30 y 120",
            maxLenght = 3
        )

        // night
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each picker writes its string straight into night_start or night_end. This screen
            // does not compare the two, so an end earlier than the start is accepted and sent.
            HourLabelPicker(
                Modifier
                    .weight(1f)
                    .padding(top = 16.dp),
                text = "Inicio de la noche",
                time = mcpData.night_start,
                onValueChange = { mcpData = mcpData.copy(night_start = it) }
            )
            HourLabelPicker(
                Modifier
                    .weight(1f)
                    .padding(top = 16.dp),
                text = "Final de la noche",
                time = mcpData.night_end,
                onValueChange = { mcpData = mcpData.copy(night_end = it) }
            )
        }

        // min_bolus
        Text(text = "Sugerencia mínima de bolo corrector (unidades)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        // min_bolus stays a String, so text such as "1." or "." is stored and sent exactly as
        // typed. Turning it into a number and checking the 0.5–2 range are left to whoever
        // receives the data.
        GenericTextField(
            description = mcpData.min_bolus,
            inputType = KeyboardType.Decimal,
            onValueChange = { updated ->
                if (updated.isEmpty() || regexDecimal.matches(updated)) {
                    mcpData = mcpData.copy(min_bolus = updated)
                }
            },
            error = mcpState.min_bolus_error,
            errorMesage = "Los valores han de estar entre 0.5 y 2",
            maxLenght = 4
        )

        // max_bolus
        Text(text = "Sugerencia máxima de bolo corrector (unidades)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        // Uses the same decimal filter and string storage as min_bolus. The two values are not
        // checked against each other here.
        GenericTextField(
            description = mcpData.max_bolus,
            inputType = KeyboardType.Decimal,
            onValueChange = { updated ->
                if (updated.isEmpty() || regexDecimal.matches(updated)) {
                    mcpData = mcpData.copy(max_bolus = updated)
                }
            },
            error = mcpState.max_bolus_error,
            errorMesage = "Los valores han de estar entre 4 y 6",
            maxLenght = 4
        )

        // bg_day_ch
        Text(text = "Nivel de glucosa en sangre para recomendar carbohidratos durante el día (mg/dL)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        // The four glucose thresholds that follow all use the integer pattern: an empty box means
        // 0, and each shows its own state error flag.
        GenericTextField(
            description = if (mcpData.bg_day_ch != 0) mcpData.bg_day_ch.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    mcpData = mcpData.copy(bg_day_ch = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.bg_day_ch_error,
            errorMesage = "Los valores han de estar entre 90 y 110",
            maxLenght = 3
        )

        // bg_night_ch
        Text(text = "Nivel de glucosa en sangre para recomendar carbohidratos durante la noche (mg/dL)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        GenericTextField(
            description = if (mcpData.bg_night_ch != 0) mcpData.bg_night_ch.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    mcpData = mcpData.copy(bg_night_ch = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.bg_night_ch_error,
            errorMesage = "Los valores han de estar entre 80 y 100",
            maxLenght = 3
        )

        // bg_day_bolus
        Text(text = "Nivel de glucosa en sangre para recomendar un bolo durante el día (mg/dL)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        GenericTextField(
            description = if (mcpData.bg_day_bolus != 0) mcpData.bg_day_bolus.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    mcpData = mcpData.copy(bg_day_bolus = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.bg_day_bolus_error,
            errorMesage = "Los valores han de estar entre 150 y 180",
            maxLenght = 3
        )

        // bg_night_bolus
        Text(text = "Nivel de glucosa en sangre para recomendar un bolo durante la noche (mg/dL)", color = GeneralGrey, modifier = Modifier.padding(top = 16.dp))
        GenericTextField(
            description = if (mcpData.bg_night_bolus != 0) mcpData.bg_night_bolus.toString() else "",
            onValueChange = { updated ->
                if (updated.isEmpty() || regexInt.matches(updated)) {
                    mcpData = mcpData.copy(bg_night_bolus = if (updated.isEmpty()) 0 else updated.toInt())
                }
            },
            error = mcpState.bg_night_bolus_error,
            errorMesage = "Los valores han de estar entre 160 y 220",
            maxLenght = 3
        )

        // Sends the local copy as it stands, with no checks or normalisation. Any rejection comes
        // back later as error flags or showErrorArguments on a new mcpState.
        BlueButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            enabled = true,
            text = stringResource(R.string.save),
            onClick = { sendMPCData(mcpData) }
        )
	}
}

/**
 * The caller's modifier goes on the outer Column, so the weight(1f) applied in the Row gives each
 * of the two pickers half the width.
 */
@Composable
fun HourLabelPicker(modifier: Modifier, text: String, time: String, onValueChange: (String) -> Unit) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
	) {
        Text(text = text, color = GeneralGrey, modifier = Modifier.padding(bottom = 8.dp))
        // The picker receives the current string and reports changes through onValueChange. It
        // holds no copy of its own here, so the displayed time always follows mcpData.
        PickerHour(mTime = time, onValueChange = onValueChange)
    }
}

@Composable
fun AlertSendedOkDialog() {
    // The safe cast yields null when the composition's context is not itself an Activity. In that
    // case the OK button does nothing.
    val activity = LocalContext.current as? Activity
    // Dismissal outside the button is ignored, so the only way out is OK, which finishes the
    // activity and closes the screen behind the dialog too.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            BlueButton(
                text = stringResource(R.string.ok),
                onClick = {
                    activity?.finish()
                }
            )
        },
        text = {
            Text(text = "Los datos se han enviado correctamente")
        }
    )
}

/**
 * Renders only the theme wrapper with empty content, so the preview shows a blank system UI frame
 * and none of the screens above.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun GreetingPreview() {
    SDAndroidTheme {
    }
}
