package com.lorlemex.android.newble

import java.util.UUID

object BPMDiamanProfile {
    /**
     * Vendor service on the Bluetooth base UUID: 0xFFF1 notifies the frames, 0xFFF2 takes the commands.
     */
    val GATT_SERVICE_PRIMARY: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    val CHARACTERISTIC_READABLE: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    val CHARACTERISTIC_WRITEABLE: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
}
