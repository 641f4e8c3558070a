/*
 * Helpers for toggling view visibility, applying the theme and toolbar setup from
 * NutritionVisualConfig, converting profile birth dates to and from text, and building a context
 * for a given locale. Theme and toolbar failures are printed and swallowed.
 */
package com.obveria.nutrition.presentation.utils

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obveria.nutrition.config.NutritionVisualConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun View.showOrGone(show: Boolean) {
    if (show) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

internal fun View.visible() {
    this.visibility = View.VISIBLE
}

internal fun View.gone() {
    this.visibility = View.GONE
}

internal fun View.invisible() {
    this.visibility = View.INVISIBLE
}

internal fun AppCompatActivity.setAppTheme() {
    try {
        setTheme(NutritionVisualConfig.customActivityTheme)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The try is used as an expression, so this returns whatever toolbarBlock returns, or Unit when it
 * throws.
 */
internal fun AppCompatActivity.configureToolbarUI() =
    try {
        NutritionVisualConfig.toolbarBlock(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

internal fun getProfileDoBString(date: Date): String {
    // With the dd-MM-yyyy pattern, 5 March 1990 becomes 05-03-1990, which getProfileDoBDate parses
    // back.
    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    return simpleDateFormat.format(date)
}

// Falls back to the current date when the string can't be parsed
internal fun getProfileDoBDate(date: String): Date {
    return try {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        simpleDateFormat.parse(date)!!
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
}

/**
 * The receiver is left as it is, so callers must use the returned context to see the locale.
 */
internal fun Context.setAppLocale(locale: Locale): Context {
    Locale.setDefault(locale)

    val res = this.resources
    val conf = res.configuration
    conf.setLocale(locale)
    conf.setLayoutDirection(locale)

    return this.createConfigurationContext(conf)
}
