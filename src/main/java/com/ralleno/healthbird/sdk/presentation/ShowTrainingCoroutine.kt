/*
 * Reports the gen_training event through SdkAnalyticsModule; an ordinary, non-suspending function.
 */
package com.ralleno.healthbird.sdk.presentation

import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule

fun showTrainingCoroutine() {
    SdkAnalyticsModule.notifyEvent("gen_training")
}
