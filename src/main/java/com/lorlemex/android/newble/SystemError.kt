package com.lorlemex.android.newble

import no.nordicsemi.android.ble.error.GattError

object SystemError {
    /**
     * Gives labels for the library's negative reason codes. Any other code falls back
     * to the text from GattError.parse.
     */
    fun parse(error: Int): String {
        val builder =
            StringBuilder()
        when (error) {
            -3 -> builder.append("REASON NULL ATTRIBUTE")
            -1 -> builder.append("REASON DEVICE DISCONNECTED")
            -2 -> builder.append("REASON DEVICE NOT SUPPORTED")
            -100 -> builder.append("REASON BLUETOOTH DISABLED")
            -7 -> builder.append("REASON CANCELLED")
            -6 -> builder.append("REASON VALIDATION")
            -4 -> builder.append("REASON REQUEST FAILED")
            -5 -> builder.append("REASON TIMEOUT")
            else -> return GattError.parse(error)
        }
        return builder.toString()
    }
}
