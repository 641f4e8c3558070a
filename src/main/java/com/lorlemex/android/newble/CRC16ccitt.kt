package com.lorlemex.android.newble

object CRC16ccitt {

    private val TAG = CRC16ccitt::class.java.simpleName

    /**
     * Compute the CRC-16-CCITT Algorithm for a bytes Array.
     *
     * The last 2 bytes can be left out with the skip_last_two parameter.
     *
     * Returns the CRC as two bytes, low byte first.
     */
    @JvmOverloads
    fun crc16ccitt(bytes: ByteArray, skip_last_two: Boolean, skip_first: Boolean, initial_value: Int = 0xffff): ByteArray {
        val c = crc16ccitt(bytes, if (skip_last_two) 2 else 0, skip_first, initial_value)
        return c
    }

    /**
     * Compute the CRC-16-CCITT Algorithm for a bytes Array.  Passing in the
     * intialValue as seed.
     *
     *
     * Returns the CRC as two bytes, low byte first.
     */
    fun crc16ccitt(bytes: ByteArray, skip_last_bytes: Int, skip_first: Boolean, initial_value: Int): ByteArray {
        var skipFirst = skip_first
        val POLINOMIO = 0x1021
        var crc = initial_value
        var count = 0

        for (b in bytes) {

            // The counter rises before the check, so the last skip_last_bytes bytes are never
            // read; with 10 bytes and 2 skipped, bytes 1 to 8 are used.
            if (++count > bytes.size - skip_last_bytes) break

            // The skipped first byte still counts toward the limit above.
            if (skipFirst) {
                skipFirst = false
                continue
            }
            for (i in 0..7) {
                val bit = (crc shr 15 and 1 == 1) // 0x8000 (from java doc) >>> 15
                // The shift is not masked, so bits above 16 build up; only bit 15 is tested and
                // the result keeps the low 16 bits.
                crc = crc shl 1
                val c15 = (b.toInt() shr 7 - i and 1 == 1) // 0x80 (from java doc) >>> 7
                if (bit xor c15) crc = crc xor POLINOMIO
            }
        }
        // Low byte first: a crc of 0x29B1 gives [0xB1, 0x29].
        val result = byteArrayOf(
            (crc and 0xFF).toByte(),
            (crc and 0xFFFF shr 8 and 0xFF).toByte() ) // [0] [1]
        return result
    }

}
