package com.lorlemex.android.newble.diaman.utils

internal object ZDataUtil {
    /**
     * Command frame as hex text: 0 asks the monitor to connect, 1 to start a measurement. The frame
     * is the header, the command byte and their sum as a check byte.
     */
    fun getSendHex(command: Int): String {
        val frame = byteArrayOf(0x5A, 0xA5.toByte(), command.toByte())
        return ZHexUtil.encodeHexStr(frame + frame.sum().toByte())
    }
}
