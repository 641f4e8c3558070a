/*
 * Collects the UUIDs and fixed values for one glucometer type: a vendor authorization service and
 * a time service given as 128-bit UUIDs, the standard Glucose service with its characteristics, a
 * two-byte command and a key kept as a hex string.
 */
package com.lorlemex.android.newble

import java.util.UUID

object AgamatrixProfile {

    val CMD_GET_GLUCOSE_INFO: ByteArray = byteArrayOf(0x01.toByte(), 0x01.toByte())

    val AUTHORIZATION_KEY: String = "03010000800e0078916ee536b08072bd9fa0110f"

    val AUTH_SERVICE_UUID: UUID = UUID.fromString("d5dcbb7b-7d7e-4361-98a7-6b109025af1c")
    val AUTH_DATA_UUID: UUID = UUID.fromString("521cd437-67bb-4acc-9ff8-d2d39c5ca158")

    val AM_TIME_SERVICE_UUID: UUID = UUID.fromString("682283f5-3918-4159-8533-f5899a949a47")
    val AM_TIME_UTC_UUID: UUID = UUID.fromString("5ec7ec13-0479-47fc-9d97-01e17afb4642")

    /**
     * Standard Glucose service; the following UUIDs are its Glucose Measurement, Record Access
     * Control Point and Glucose Measurement Context characteristics.
     */
    val GLUCOSE_SERVICE: UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb")
    val GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A18-0000-1000-8000-00805f9b34fb")
    val GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A52-0000-1000-8000-00805f9b34fb")
    val GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A34-0000-1000-8000-00805f9b34fb")

}
