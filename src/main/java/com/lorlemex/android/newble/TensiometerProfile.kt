package com.lorlemex.android.newble

import java.util.UUID

object TensiometerProfile {
    /**
     * 0x1810 and 0x2A35 are the standard Bluetooth SIG Blood Pressure service and its measurement.
     */
    val BLP_SERVICE_UUID: UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb")
    val BLOOD_PRESSURE_MEASUREMENT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002A35-0000-1000-8000-00805f9b34fb")
}
