/*
 * Builds and launches the intents for the nutrition dashboard and developer settings screens, or
 * returns the dashboard as a fragment for embedding; goToNutritionDashboard reuses
 * getNutritionDashboardIntent so both share the same flags.
 */
package com.obveria.nutrition

import android.content.Context
import android.content.Intent
import com.obveria.nutrition.presentation.ui.activity.ui.dev.DevActivity
import com.obveria.nutrition.presentation.ui.activity.ui.main.NutritionDashboardActivity
import com.obveria.nutrition.presentation.ui.activity.ui.main.NutritionDashboardFragment

fun goToNutritionDashboard(context: Context) {
    context.startActivity(getNutritionDashboardIntent(context))
}

fun getNutritionDashboardIntent(context: Context): Intent {
    val intent = Intent(context, NutritionDashboardActivity::class.java)
    // NEW_TASK lets the dashboard start from a non-Activity context such as the application
    // context; assigning flags replaces any set earlier.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}

fun getNutritionDashboardFragment(): NutritionDashboardFragment {
    return NutritionDashboardFragment.newInstance()
}

fun goToDevSettings(context: Context) {
    // Unlike the dashboard intent, this one sets no NEW_TASK flag.
    context.startActivity(Intent(context, DevActivity::class.java))
}
