/*
 * Declares UUID constants for services and characteristics, with the device info group set apart
 * by its own comment. The object only holds values: it has no methods and no mutable state. Every
 * entry shares one suffix and differs only in its leading field, so callers must pick the exact
 * constant they need.
 */
package com.lorlemex.android.newble

import java.util.UUID

object Mallya {
    /**
     * Each value is parsed when the object is first accessed; UUID.fromString throws
     * IllegalArgumentException on a malformed string, which would surface at that first access.
     */
    val CONNECTION_SERVICE: UUID = UUID.fromString("0000e300-0000-1000-8000-00805f9b34fb")
    val SESSION_SEED_SERVICE: UUID = UUID.fromString("0000e310-0000-1000-8000-00805f9b34fb")
    val CONFIGURATION_EVENTS: UUID = UUID.fromString("0000e390-0000-1000-8000-00805f9b34fb")
    val CONNECTION_STATUS: UUID = UUID.fromString("0000e301-0000-1000-8000-00805f9b34fb")
    val ERROR: UUID = UUID.fromString("0000e382-0000-1000-8000-00805f9b34fb")
    val initialTimestampCrtUUID: UUID = UUID.fromString("0000e394-0000-1000-8000-00805f9b34fb")
    val BLE_ORDER_EVENT: UUID = UUID.fromString("0000e392-0000-1000-8000-00805f9b34fb")
    val ALERT_SERVICE: UUID = UUID.fromString("0000e320-0000-1000-8000-00805f9b34fb")
    val ALERT_EVENT: UUID = UUID.fromString("0000e321-0000-1000-8000-00805f9b34fb")
    val INJECTION_SERVICE: UUID = UUID.fromString("0000e360-0000-1000-8000-00805f9b34fb")
    val INJECTION_HISTORIC: UUID = UUID.fromString("0000e361-0000-1000-8000-00805f9b34fb")
    val INJECTION_EVENT: UUID = UUID.fromString("0000e362-0000-1000-8000-00805f9b34fb")
    val SESSION_SEED_EVENT: UUID = UUID.fromString("0000e311-0000-1000-8000-00805f9b34fb")
    val REGISTRATION_EVENT: UUID = UUID.fromString("0000e302-0000-1000-8000-00805f9b34fb")

    //Device info
    val DEVICE_INFO_SERVICE_UUID: UUID = UUID.fromString("0000e350-0000-1000-8000-00805f9b34fb")
    val SERIAL_NUMBER_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000e353-0000-1000-8000-00805f9b34fb")
    val SOFTWARE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000e356-0000-1000-8000-00805f9b34fb")
    val MANUFACTURER_NAME_MALLYA_UUID: UUID = UUID.fromString("0000e351-0000-1000-8000-00805f9b34fb")
}
