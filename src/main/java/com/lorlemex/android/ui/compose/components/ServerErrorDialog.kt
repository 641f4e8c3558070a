/*
 * Shows a modal alert with the message in grey 18sp text and a single blue OK button whose click
 * is passed to onClickOk. The dialog never closes itself, so the caller must stop composing it.
 */
package com.lorlemex.android.ui.compose.components

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

@Composable
fun ServerErrorDialog(
    mesage: String,
    onClickOk: () -> Unit
) {
    val context = LocalContext.current
    if (context is Activity) {
        val activity = context
    }
    // Dismiss requests such as tapping outside or pressing back are ignored, so OK is the only way
    // out.
    AlertDialog(
        onDismissRequest = { /* Do nothing */ },
        confirmButton = { BlueButton(onClick = { onClickOk() }, text = stringResource(R.string.ok)) },
        text = {
            Text(
                text = mesage,
                color= generalGrey,
                fontSize = 18.sp
            )
        }
    )
}
