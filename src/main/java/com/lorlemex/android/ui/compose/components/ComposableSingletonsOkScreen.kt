/*
 * Holds one composable lambda, created once as an object val, that shows the localized accept
 * string inside a RowScope such as a button's content.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorlemex.android.R

internal object ComposableSingletonsOkScreen {
    // Content of the OutlinedButton
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.accept))
    }
}
