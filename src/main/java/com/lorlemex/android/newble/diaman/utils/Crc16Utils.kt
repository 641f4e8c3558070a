package com.lorlemex.android.newble.diaman.utils

internal object Crc16Utils {
    /**
     * CRC-16 with the reflected polynomial 0xA001 from 0xFFFF, as the fixed frames of
     * CommandForWrite carry it: 01 10 01 20 77 55 00 00 gives 0xB41B.
     */
    fun calcCrc16(data: ByteArray): Int {
        var crc = 0xFFFF
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
        }
        return crc
    }
}
