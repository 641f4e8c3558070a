/*
 * Builds a Compose form for one comunidad number: an optional text, an image, two text fields and
 * a save button. Both fields show values read from the view model's mConnectaParams state. Edits
 * are sent back through setDni and setPin, so a field only changes once the view model emits the
 * new value. The button's enabled flag comes from the view model's enable flow, and a click calls
 * sendMConnectaParams.
 */
package com.lorlemex.android.ui.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalGrey
import com.lorlemex.android.ui.activities.ui.theme.greyMoreDark
import com.lorlemex.android.ui.compose.components.BlueButton
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel

const val EXTRA_COMUNIDAD_KEY = "extra_comunidad_key"

@Composable
fun MConnectaScreen(
    viewModel: MConnectaViewModel,
    comunidad: Int
) {
    val mConnectaParams = viewModel.mConnectaParams.collectAsState()
    // Both are looked up again on every recomposition from the same comunidad value; text may be
    // null.
    val image = viewModel.getImageComunidad(comunidad)
    val text = viewModel.getTextComunidad(comunidad)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {

        // A null text skips the Text entirely, so the image becomes the first element in the
        // column.
        text?.let {
            Text(
                it,
                Modifier.padding(bottom = 16.dp),
                color = generalGrey
            )
        }

        Image(
            painterResource(image), contentDescription = "",
            modifier = Modifier.padding(16.dp)
        )

        // An empty string is shown while mConnectaParams holds null, so the field is never handed
        // a null value.
        OutlinedTextField(
            value = mConnectaParams.value?.identity_card ?: "",
            onValueChange = {
                if (it.length <= 9) viewModel.setDni(it)
            },
            Modifier.padding(16.dp),
            label = { Text(stringResource(R.string.k_dni)) },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = generalGrey,
                focusedBorderColor = greyMoreDark,
                unfocusedBorderColor = Color.LightGray,
                cursorColor = generalGrey,
                focusedLabelColor = generalGrey
            )
        )

        // Only comunidad 7 gets the label from resources; every other number gets the fixed
        // "CIPNA" label.
        val tag =
            if (
                comunidad == 7
            ) stringResource(R.string.k_pin_citizien) else "CIPNA"

        // Uses the same 9-character rule as the field above, but writes to health_card through
        // setPin.
        OutlinedTextField(
            value = mConnectaParams.value?.health_card ?: "",
            onValueChange = {
                if (it.length <= 9) viewModel.setPin(it)
            },
            Modifier.padding(16.dp),
            label = { Text(tag) },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = generalGrey,
                focusedBorderColor = generalGrey,
                unfocusedBorderColor = Color.LightGray,
                cursorColor = generalGrey,
                focusedLabelColor = generalGrey
            )
        )

        // The initial false keeps the button disabled until the enable flow emits its first value.
        val enable = viewModel.enable.collectAsState(initial = false)

        BlueButton(
            Modifier.padding(top = 16.dp),
            { viewModel.sendMConnectaParams() },
            stringResource(R.string.save),
            enable.value
        )
    }


}
