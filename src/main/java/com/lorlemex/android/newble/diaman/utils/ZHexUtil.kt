package com.lorlemex.android.newble.diaman.utils

internal object ZHexUtil {
    /**
     * "7B01" gives 0x7B 0x01; null for a null or odd-length text.
     */
    fun hexStringToBytes(hexString: String?): ByteArray? {
        if (hexString == null || hexString.length % 2 != 0) return null
        return ByteArray(hexString.length / 2) { hexString.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /**
     * Two uppercase digits a byte, high byte first as given: 0x00,0x78 gives "0078".
     */
    fun encodeHexStr(data: ByteArray): String = data.joinToString("") { "%02X".format(it) }
}
