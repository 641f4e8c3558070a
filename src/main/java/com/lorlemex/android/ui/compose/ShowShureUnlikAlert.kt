/*
 * Shows a confirmation dialog with the caller's message in grey body text, an UNLINK button that
 * calls onConfirm and a CANCEL button that calls onDismiss; the caller decides whether the dialog
 * stays shown.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

@Composable
fun ShowShureUnlikAlert(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    message: String
) {
    // The dismiss request handler is empty, so back presses and taps outside do nothing; only the
    // two buttons call back to the caller.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(text = "UNLINK") } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(text = "CANCEL") } },
        text = {
            Text(
                color = generalGrey,
                text = message,
                style = MaterialTheme.typography.body1,
            )
        },
    )
}

@Preview
@Composable
fun previewShowShureUnlinkAlert() {
    // Preview with placeholder text and no-op callbacks.
    ShowShureUnlikAlert(
        message = "nameDevice",
        onConfirm = {},
        onDismiss = {},
        )

}
