/*
 * Shows a message dialog that can only be left through its OK button, which finishes the hosting
 * activity rather than just closing the dialog.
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
fun AlertSendedOkDialog(mesage:String) {

    // The as? cast yields null when the current context is not itself an Activity, such as a
    // ContextWrapper; the OK button then does nothing.
    val activity = LocalContext.current as? Activity

    AlertDialog(
        onDismissRequest = {
            // Outside dismissal is ignored; the dialog closes only through the button.
        },
        confirmButton = {
            BlueButton(onClick = {
                activity?.finish()
            }, text = stringResource(R.string.ok))
        },
        text = {Text(text = mesage, color = generalGrey, fontSize = 18.sp)}
    )
}
