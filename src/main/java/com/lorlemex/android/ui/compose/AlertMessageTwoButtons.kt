/*
 * Shows a modal alert with a message and two text buttons, passing each click to the caller's
 * onConfirm or onDismiss callback, which decides what happens next.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.lorlemex.android.ui.activities.ui.theme.GeneralGrey

/**
 * The dialog holds no state of its own, so it stays on screen only while the caller keeps
 * composing it.
 */
@Composable
fun AlertMessageTwoButtons(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    message: String,
    yesButton: String,
    noButton: String
){
    AlertDialog(
        // Closing only happens through the two buttons
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick ={ onConfirm () }
            ) {
                Text(
                    text = yesButton,
                    color = GeneralGrey
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                // noButton fills the dismiss slot, so it is laid out beside the confirm button.
                Text(
                    text =  noButton,
                    color = GeneralGrey
                )
            }
        },
        text = {
            Text(
                text = message,
                color = GeneralGrey
            )
        }
    )
}
