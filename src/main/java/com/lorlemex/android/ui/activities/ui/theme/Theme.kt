/*
 * Builds the app's Compose theme. SDAndroidTheme picks the dark or light Material palette from
 * darkTheme, which defaults to the system setting. It provides SDAndroidThemeExtras through
 * LocalThemeExtras around a MaterialTheme that uses the shared Typography and Shapes. The helper
 * objects read the active palette's secondary colours, so they reflect this theme only inside its
 * content.
 */
package com.lorlemex.android.ui.activities.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

private val DarkColorPalette: Colors = darkColors(
    primary = Purple200,
    primaryVariant = GeneralBlue,
    secondary = GeneralGreyDarkTheme,
    secondaryVariant = GreyMoreDarkDarkTheme,
    background = DarkBackground,
    surface = DarkBackground,
)

/**
 * Light primary is white, like background and surface; the text greys come from secondary and
 * secondaryVariant.
 */
private val LightColorPalette: Colors = lightColors(
    primary = Color.White,
    primaryVariant = GeneralBlue,
    secondary = GeneralGrey,
    secondaryVariant = GreyMoreDark,
    background = Color.White,
    surface = Color.White,
)

// Extras custom
val LocalThemeExtras = compositionLocalOf { SDAndroidThemeExtras() }

@Composable
fun SDAndroidTheme(
    flavor: String = "sd",
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    // Aquí definimos el getter para GreyBackground según tema
    val getGreyBackground = remember(darkTheme) {
        {
            if (darkTheme) GreyBackgroundDarkTheme else GreyBackground
        }
    }

    // A new extras object is built on each recomposition. The data class compares the remembered
    // lambda by reference, so it equals the previous object until darkTheme changes, and readers
    // of LocalThemeExtras are not invalidated needlessly.
    val extras = SDAndroidThemeExtras(
        getGreyBackground = getGreyBackground
    )

    CompositionLocalProvider(LocalThemeExtras provides extras) {
        MaterialTheme(
            colors = colors,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}

@Composable
fun AppTheme(content: @Composable () -> Unit) = SDAndroidTheme(content = content)

/**
 * This object shares its name with the function above: AppTheme { } calls the function, while
 * AppTheme.textColor() reaches the object.
 */
object AppTheme {
    @Composable
    fun textColor(): Color = MaterialTheme.colors.secondary
}

object AppColors {
    @Composable
    fun text(): Color = MaterialTheme.colors.secondary
}

// Text in GeneralGrey and focused borders in GreyMoreDark, as in the screens that name them directly
object ThemeColors {
    @Composable
    fun primary(): Color = MaterialTheme.colors.secondary

    @Composable
    fun secondary(): Color = MaterialTheme.colors.secondaryVariant
}
