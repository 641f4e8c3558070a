/*
 * Reports the gen_profile event through SdkAnalyticsModule; an ordinary, non-suspending function.
 */
package com.ralleno.healthbird.sdk.presentation

import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule

fun showProfileCoroutine() {
    SdkAnalyticsModule.notifyEvent("gen_profile")
}
