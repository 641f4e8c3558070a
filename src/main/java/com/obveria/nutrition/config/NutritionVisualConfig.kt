/*
 * Holds mutable, process-wide appearance settings for the nutrition screens as singleton
 * properties; each default stays in effect until a caller assigns a new value.
 */
package com.obveria.nutrition.config

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obveria.nutrition.R

@Suppress("MemberVisibilityCanBePrivate")
object NutritionVisualConfig {

    @AppCompatDelegate.NightMode
    var moduleNightMode: Int = AppCompatDelegate.MODE_NIGHT_NO
    var showFullScreen:  Boolean = true
    var customActivityTheme: Int = R.style.Nutrition_AppTheme
    var intakeDetailTheme: Int = R.style.Nutrition_AppTheme_NoActionBar
    /**
     * Hook that receives an AppCompatActivity; the default lambda does nothing.
     */
    var toolbarBlock: (AppCompatActivity) -> Unit = { _ -> }
    var toolbarColor: Int = Color.BLUE
    var toolbarTitleColor: Int = Color.WHITE
    var toolbarIconColor: Int = Color.WHITE
    var toolbarTitle: String = "Nutrition"
    /**
     * Defaults to 0, which is not a valid Android resource id, so no icon is set until a caller
     * assigns one.
     */
    var notificationIcon : Int = 0
    var showWeeklyMenuInFragment : Boolean = false
    var onFirstWeeklyViewLaunchBlock: (ComponentActivity) -> Unit = { _ -> }
    var weeklyMenuFragmentContainerId : Int = 0
}
