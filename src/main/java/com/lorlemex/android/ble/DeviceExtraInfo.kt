/*
 * Holds a device name, empty by default, plus optional model, serial, manufacturer, hardware,
 * firmware and software strings.
 */
package com.lorlemex.android.ble

data class DeviceExtraInfo(
    val name: String = "",
    val model: String? = null,
    val serialNumber: String? = null,
    val manufacturer: String? = null,
    val hardware: String? = null,
    val firmware: String? = null,
    val software: String? = null
)
