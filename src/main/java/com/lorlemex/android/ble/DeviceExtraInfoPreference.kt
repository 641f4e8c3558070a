/*
 * A Serializable holder of six optional strings that mirror DeviceExtraInfo's fields minus the
 * name, each null by default.
 */
package com.lorlemex.android.ble

import java.io.Serializable

class DeviceExtraInfoPreference(
    val modelPref: String? = null,
    val serialNumberPref: String? = null,
    val manufacturerPref: String? = null,
    val hardwarePref: String? = null,
    val firmwarePref: String? = null,
    val softwarePref: String? = null
) : Serializable
