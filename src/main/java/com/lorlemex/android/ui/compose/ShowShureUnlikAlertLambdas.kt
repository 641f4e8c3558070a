/*
 * Holds two composable lambdas for a dialog's buttons, showing OK and Cancel labels in the same
 * grey, theme-based body text.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

/**
 * Uses the theme's body1 style but overrides its color with generalGrey, so both labels match.
 */
internal val showShureUnlikAlertLambda1: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.ok),
        color = generalGrey,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Shares the styling of the lambda above, so the two buttons look alike.
 */
internal val showShureUnlikAlertLambda2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        color = generalGrey,
        style = MaterialTheme.typography.body1
    )
}
