package com.ralleno.healthbird.sdk.analytics

import com.ralleno.healthbird.sdk.analytics.network.RallenoAnalytics

/**
 * Analytics SdkAnalyticsModule that notifies any listener subscribed to this event when an analytics event is fired.
 * Listeners are added by the class that wants to get notified of this events.
 * */
object SdkAnalyticsModule {
    /**
     * Being a set, adding the same listener twice registers it only once.
     */
    private var listeners: MutableSet<SdkAnalyticsListener> = mutableSetOf()
    private val rallenoAnalytics = RallenoAnalytics()
    var username: String = "noname"

    fun addListener(listener: SdkAnalyticsListener) {
        listeners.add(element = listener)
    }

    fun removeListener(listener: SdkAnalyticsListener) {
        listeners.remove(element = listener)
    }

    internal fun notifyEvent(event: String) {
        // Any exception is swallowed. A throwing listener stops the listeners after it and skips
        // the post.
        runCatching {
            listeners.forEach { listener -> listener.log(event = event) }
            rallenoAnalytics.postAnalytics(eventName = event, username = username)
        }
    }
}
