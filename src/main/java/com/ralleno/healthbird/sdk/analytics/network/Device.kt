/*
 * Device description for analytics bodies, read from android.os.Build at construction.
 */
package com.ralleno.healthbird.sdk.analytics.network

import android.os.Build

data class Device(
    val os: String = "Android",
    val model: String = Build.MANUFACTURER + " / " + Build.MODEL,
    val versionOs: String = Build.VERSION.RELEASE
)
