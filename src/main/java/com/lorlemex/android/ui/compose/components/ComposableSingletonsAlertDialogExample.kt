/*
 * Keeps two composable lambdas as vals of a single object, so each is built once and reused. One
 * is the confirm-button label and the other is the bold localized warning title, both drawn in the
 * neutro color.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.neutro

internal object ComposableSingletonsAlertDialogExample {
    // Content of the dialog's confirm TextButton
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text("Ok", color = neutro)
    }

    // Dialog title
    val lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.warning),
            color = neutro,
            fontWeight = FontWeight.Bold
        )
    }
}
