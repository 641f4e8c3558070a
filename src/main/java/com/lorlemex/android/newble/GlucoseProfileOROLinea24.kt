/*
 * Collects the UUIDs, fixed command bytes and command step names used for one meter protocol.
 */
package com.lorlemex.android.newble

import java.util.UUID

object GlucoseProfileOROLinea24 {
    /**
     * All four use the Bluetooth base UUID with the 16-bit values fee0 to fee3.
     */
    val BGM_UUID_SERVICE: UUID = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb")
    val BGM_UUID_FEE1: UUID = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb")
    val BGM_UUID_FEE2: UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb")
    val BGM_UUID_FEE3: UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb")
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, which turns
     * notifications on.
     */
    val CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    val CMD_OPEN_PCL: ByteArray = byteArrayOf(0x00)
    val CMD_CLOSE_PCL: ByteArray = byteArrayOf(0x01)
    /**
     * -80 is the signed form of 0xb0, so this command and the next one start with the same byte.
     */
    val CMD_GET_MODEL_NAME: ByteArray = byteArrayOf(-80,0,-80)
    val CMD_GET_FIRMWARE_VERSION: ByteArray = byteArrayOf(0xb0.toByte(),0x01,0xb1.toByte())
    val CMD_GET_RECORDS_INFO: ByteArray = generateCommand(byteArrayOf(0xb0.toByte(),0x61,0x00,0x00))

    enum class BgmCommand {
        WAIT_NOTIFY,
        OPEN_PCL,
        GET_MODEL_NAME,
        GET_FIRMWARE_VERSION,
        GET_RECORDS_INFO,
        GET_GLUCOSE_RECORD,
        DISCONNECT
    }

 }
