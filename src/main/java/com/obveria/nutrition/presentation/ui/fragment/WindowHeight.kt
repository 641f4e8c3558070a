package com.obveria.nutrition.presentation.ui.fragment

import androidx.fragment.app.Fragment

/** The height of the screen the fragment is shown on, for sheets that fill it. */
val Fragment.windowHeight: Int
    get() = resources.displayMetrics.heightPixels
