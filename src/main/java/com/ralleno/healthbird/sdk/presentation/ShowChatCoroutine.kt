/*
 * Reports the gen_experts event through SdkAnalyticsModule; an ordinary, non-suspending function.
 */
package com.ralleno.healthbird.sdk.presentation

import com.ralleno.healthbird.sdk.analytics.SdkAnalyticsModule

fun showChatCoroutine() {
    SdkAnalyticsModule.notifyEvent("gen_experts")
}
