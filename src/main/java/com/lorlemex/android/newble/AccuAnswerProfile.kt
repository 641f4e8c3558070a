/*
 * Gathers the fixed reply frames and GATT UUIDs used to talk to one meter type: two five-byte
 * reply arrays, a vendor service with three characteristics, and the standard Battery and Device
 * Information services.
 */
package com.lorlemex.android.newble

import java.util.UUID

object AccuAnswerProfile {

    val replyBleData = byteArrayOf(0x68.toByte(), 0x02.toByte(), 0x51.toByte(), 0x53.toByte(), 0x00.toByte())
    val replyBleDataHist = byteArrayOf(0x68.toByte(), 0x02.toByte(), 0x52.toByte(), 0x54.toByte(), 0x00.toByte())
    val service: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    val svrUUIDKey: UUID = UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb")
    val glucoseUUIDKey: UUID = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb")
    val chrUUIDKey: UUID = UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb")


    /**
     * Standard Battery Service in the Bluetooth base UUID form; the next entry is its Battery
     * Level characteristic.
     */
    val BTS_SERVICE_UUID: UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
    val BATTERY_LEVEL_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")

    /**
     * Standard Device Information service; the next three entries are its Manufacturer Name,
     * Firmware Revision and System ID characteristics.
     */
    val DIS_SERVICE_UUID: UUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
    val MANUFACTURER_NAME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb")
    val FIRMWARE_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb")
    val SYSTEM_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A23-0000-1000-8000-00805f9b34fb")
    val SERIAL_NUMBER_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000e353-0000-1000-8000-00805f9b34fb")
}
