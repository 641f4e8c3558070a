/*
 * Declares the app's Compose colors as ARGB longs whose top byte is alpha. Theme.kt builds its
 * light and dark Material palettes and its theme-dependent grey background from some of these.
 */
package com.lorlemex.android.ui.activities.ui.theme

import androidx.compose.ui.graphics.Color

// Base Colors
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val GreyMoreDark = Color(0xFF666666)
val DividerGray = Color(0xFFEDEDED)
val GeneralGrey = Color(0xFF969696)

val GeneralGreyDarkTheme = Color(0xFFD1D1D1)
/**
 * This holds the same value as GeneralGreyDarkTheme, so in the dark palette secondary and
 * secondaryVariant look identical.
 */
val GreyMoreDarkDarkTheme = Color(0xFFD1D1D1)
val GreyBackground = Color(0xFFEFEFEF)
val GreyBackgroundDarkTheme = Color(0xFF2C2C2C)

/**
 * The leading 0x33 alpha makes this colour translucent, unlike the opaque 0xFF entries around it.
 */
val LinkedGreen = Color(0x33A5C14A)
val DarkBlue = Color(0xFF0A689C)
val LinkedBlue = Color(0xFF66B9E4)
val LightGrey: Color = Color(0xFFEDEDED)
val Orange: Color = Color(0xFFFFC107)
val PurpleMeta: Color = Color(0xFFC8559B)
val OrangeMeta: Color = Color(0xFFF58C2D)
val GreyMeta: Color = Color(0xFF96A5AF)
val LightGrey3: Color = Color(0xFFF5F3F3)

val EspBlue: Color = Color(0xFF50599E)
val EspPurple: Color = Color(0xFF9A317B)
val EspGreen: Color = Color(0xFF6CA65A)
val Green: Color = Color(0xFF4FBE61)
val Orange1: Color = Color(0xFFFF0000)
val GeneralBlue: Color = Color(0xFF66B9E8)
val Grey: Color = Color(0xFFD9D9D9)
val CircleColor: Color = Color(0xFFA1CAE6)
/**
 * These two share one RGB and differ only in alpha, 0x22 against 0x74, so the selected state draws
 * denser.
 */
val UnselectedGray = Color(0x22666666)
val SelectedGray = Color(0x74666666)

val SecondaryColor = Color(0xFF96A5AF)
val progresGreen = Color(0xFF95C11F)
val neutro = Color(0xFF535461)
val neutro2 = Color(0xFF000000)
val neutro3 = Color(0xFF535461)
val neutro4 = Color(0xFF02070C)
val pruebas = Color(0xFFD9D9D9)

// Fondo oscuro
val DarkBackground = Color(0xFF121212)
