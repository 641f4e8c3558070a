/*
 * Holds one composable lambda that shows the localized OK label, typed with a RowScope receiver to
 * fit a button's content slot.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorlemex.android.R

internal val insulinesInsulcheckLambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
