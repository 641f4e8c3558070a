/*
 * Holds two composable lambdas stored as top-level values: one renders a grey message as a lazy
 * list item, the other shows the OK label as row content.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

/**
 * The LazyItemScope receiver means it can only be passed where a lazy list expects item content,
 * such as an item block.
 */
internal val logMealScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.klogmeal_noelements),
        modifier = Modifier.padding(16.dp),
        color = generalGrey,
        fontSize = 16.sp
    )
}

internal val logMealScreenLambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
