/*
 * On receiving a WeeklyMenu, launches the intent from getNutritionDashboardIntent through the
 * activity's sdkLauncherHandler; the menu itself goes unused.
 */
package com.ralleno.healthbird.sdk.presentation

import com.obveria.nutrition.domain.model.WeeklyMenu
import com.obveria.nutrition.getNutritionDashboardIntent

internal class ShowNutritionMenuCallback(private val activity: MainSdkActivity) : (WeeklyMenu) -> Unit {

    override fun invoke(it: WeeklyMenu) {

        activity.sdkLauncherHandler.launch(getNutritionDashboardIntent(activity))
    }
}
