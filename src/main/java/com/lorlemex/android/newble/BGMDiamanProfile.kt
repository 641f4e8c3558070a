/*
 * Holds the vendor service UUID with its write and notify characteristic UUIDs, the unit strings
 * and the hex-text prefixes of the frames the glucometer manager looks for; BGMDiamanBleManager
 * matches the same prefix text written inline.
 */
package com.lorlemex.android.newble

import java.util.UUID

object BGMDiamanProfile {
    val IDENTIFICATION: String = "BLE-Glucose"

    val UUID_SERVICE: UUID = UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131")
    val UUID_READ_WRITE: UUID = UUID.fromString("0003cdd2-0000-1000-8000-00805f9b0131")
    val UUID_NOTIFY: UUID = UUID.fromString("0003cdd1-0000-1000-8000-00805f9b0131")

    const val MMOL: String = "mmol/L"
    const val MG: String = "mg/dL"
    /**
     * Upper-case, like the hex text the manager builds from notifications, so the strings compare
     * directly.
     */
    const val POWER_OFF: String = "7B01200110D26600000B0907007D"
    const val HISTORY_PRE: String = "7B01200110DDAA0009"
    const val HISTORY_PRE_BY_N: String = "7B0120011013AA0009"
    const val HISTORY_END: String = "7B01200110D16600000B0903047D"
    const val TOAST_OR_REALTIME_MEASURE_PRE: String = "7B0120011012660005"
    const val MEASURE_RESULT_TIME_PRE: String = "7B0120011044AA0006"
    const val SET_TIME_PRE: String = "7B0120011044990001"
    const val UNIT_PRE: String = "7B01200110AAAA0001"
    const val SN_PRE: String = "7B0120011077AA0010"

    const val END_7D: String = "7D"
}
