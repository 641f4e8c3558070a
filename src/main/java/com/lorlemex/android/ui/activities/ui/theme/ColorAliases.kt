package com.lorlemex.android.ui.activities.ui.theme

// Lower-case names the screens import (a file of their own: beside the capitalised ones they would
// share their JVM getter names)
val generalGrey = GeneralGrey
val generalBlue = GeneralBlue
val dividerGray = DividerGray
val greyMoreDark = GreyMoreDark
val lightGrey = LightGrey
val orange = Orange
val linkedGreen = LinkedGreen
val green = Green
