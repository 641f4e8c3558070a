package com.lorlemex.android.newble.diaman.utils

internal object TypeConversionUtils {
    /**
     * value as uppercase hex over byteCount bytes: (25, 1) gives "19".
     */
    fun intToHexStringUpperCase(value: Int, byteCount: Int): String =
        String.format("%0${byteCount * 2}X", value)

    fun hexString2Bytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
