/*
 * Builds the mConnecta form: a logo, an identity card field, a health card field and a save
 * button. The field values come from the view model's mConnectaParams, collected as Compose state.
 * Edits go back through setDni and setPin, and the fields show the new text only once the view
 * model updates that state. The save button's enabled flag comes from viewModel.enable, and
 * clicking it calls sendMConnectaParams.
 */
package com.lorlemex.android.ui.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorlemex.android.R
import com.lorlemex.android.model.MConnectaParams
import com.lorlemex.android.ui.activities.ui.theme.ThemeColors
import com.lorlemex.android.ui.compose.components.BlueButton
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel

@Composable
fun MConnectaScreen(viewModel: MConnectaViewModel) {
  // Reading this state during composition makes the screen recompose whenever the params change.
  val params = viewModel.mConnectaParams.collectAsState()

  val primary: Color = ThemeColors.primary()
  val secondary: Color = ThemeColors.secondary()

  // Text longer than 9 characters is ignored and never reaches the view model. Because the field
  // shows the state value, typing a 10th character leaves the 9-character text on screen.
  val onIdentityCardChanged: (String) -> Unit =  { card ->
    if (card.length <= 9) {
      viewModel.setDni(card)
    }
  }
  // Health card edits go to setPin, with the same 9-character limit.
  val onHealthCardChanged: (String) -> Unit =  { card ->
    if (card.length <= 9) {
      viewModel.setPin(card)
    }
  }

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    val logo = painterResource(id = R.drawable.mconnecta2)
    Image(painter = logo, contentDescription = "", modifier = Modifier.padding(16.dp))

    // When params are null, the field shows an empty string.
    OutlinedTextField(
      value = getParams(params)?.identity_card ?: "",
      onValueChange = onIdentityCardChanged,
      modifier = Modifier.padding(16.dp),
      singleLine = true,
      label = { IdentityCardLabel() },
      colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = primary,
                focusedBorderColor = secondary,
                cursorColor = primary,
                focusedLabelColor = primary,
                unfocusedBorderColor = Color.Black
      )
    )

    OutlinedTextField(
      value = getParams(params)?.health_card ?: "",
      onValueChange = onHealthCardChanged,
      modifier = Modifier.padding(16.dp),
      singleLine = true,
      label = { HealthCardLabel() },
      colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = primary,
        focusedBorderColor = secondary,
        cursorColor = primary,
        focusedLabelColor = primary,
        unfocusedBorderColor = Color.Black
      )
    )

    // The button stays disabled until enable emits its first value.
    val enabled = viewModel.enable.collectAsState(false)
    BlueButton(text = stringResource(R.string.save),
      enabled = enabled.value,
      modifier = Modifier.padding(top = 16.dp),
      onClick = { viewModel.sendMConnectaParams() }
    )
  }
}

/**
 * Returns the current value of the state. Calling it inside a composable subscribes that
 * composable to later changes.
 */
fun getParams(params: State<MConnectaParams?>): MConnectaParams? {
  return params.value
}

/**
 * Label for the identity card field, taken from a string resource.
 */
@Composable
fun IdentityCardLabel() {
  Text(stringResource(R.string.k_dni))
}

/**
 * Label for the health card field, taken from a string resource.
 */
@Composable
fun HealthCardLabel() {
  Text(stringResource(R.string.ktarjeta_sanitaria))
}
