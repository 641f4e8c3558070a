package com.ralleno.healthbird.sdk.analytics

/**
 * Called synchronously for each event, before the event is posted to RallenoAnalytics.
 */
interface SdkAnalyticsListener {
    fun log(event: String)
}
