/*
 * Shows a modal message where tapping outside, pressing back and pressing the Confirm button all
 * end in the same caller callback.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.lorlemex.android.ui.activities.ui.theme.neutro

@Composable
fun AlertDialogExample(
    message:String,
    onDismiss: () -> Unit,
) {

    // Nothing here hides the dialog; it stays on screen while this function is composed, so
    // onDismiss must change the caller state that decides whether it is shown.
    AlertDialog(
        onDismissRequest = {
            onDismiss.invoke()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss.invoke()
                }
            ) {
                Text("Confirm",)
            }
        },

        title = {
            Text(text = "",fontWeight = FontWeight.Bold)
        },
        text = {
            Text(text = message, color = neutro)
        },
    )
}
