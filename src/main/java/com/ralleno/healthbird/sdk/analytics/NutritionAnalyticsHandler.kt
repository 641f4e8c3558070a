/*
 * Passes Nutrition SDK callbacks to SdkAnalyticsModule.notifyEvent: logged events keep their name,
 * adding a favorite becomes "nt_favorite", and menu creation is ignored.
 */
package com.ralleno.healthbird.sdk.analytics

import com.obveria.nutrition.config.NutritionEventListener

/**
 * Handles analytics events from the Nutrition SDK.
 * */
object NutritionAnalyticsHandler : NutritionEventListener {
    override fun logEvent(event: String) {
        SdkAnalyticsModule.notifyEvent(event = event)
    }

    override fun onAddToFavorites() {
        SdkAnalyticsModule.notifyEvent(event = "nt_favorite")
    }

    override fun onMenuCreated() {
    }
}
