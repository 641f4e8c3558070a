/*
 * Extra theme values; the default getter returns the light GreyBackground.
 */
package com.lorlemex.android.ui.activities.ui.theme

import androidx.compose.ui.graphics.Color

data class SDAndroidThemeExtras(
    val getGreyBackground: () -> Color = { GreyBackground },
)
