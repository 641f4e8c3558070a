/*
 * Gson-serialized payload for one analytics event. Its locale, country, device and timestamp
 * defaults are read when the body is constructed.
 */
package com.ralleno.healthbird.sdk.analytics.network

import android.content.res.Resources
import com.google.gson.annotations.SerializedName

/**
 * Resources.getSystem() gives the system-wide configuration, so locale and country follow device
 * settings rather than any app-level override.
 */
data class AnalyticsBody(
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("app_user_id")
    val appUserId: String,
    @SerializedName("locale_code")
    val localeCode: String = Resources.getSystem().configuration.locale.language,
    @SerializedName("country_code")
    val countryCode: String = Resources.getSystem().configuration.locale.country,
    val device: Device = Device(),
    @SerializedName("event_timestamp_ms")
    val eventTimestamp: Long = System.currentTimeMillis()
)
