/*
 * Frames meter commands by appending a checksum byte, the wrapping sum of all payload bytes.
 */
package com.lorlemex.android.newble

internal fun generateCommand(data: ByteArray): ByteArray {
    val result = ByteArray(data.size + 1)
    System.arraycopy(data, 0, result, 0, data.size)
    result[result.size - 1] = getCheckSum(data)
    return result
}

private fun ByteArray.toHexString(): String {
    return joinToString(separator = "") { String.format("0x%02X ", it) }
}

private fun getCheckSum(data: ByteArray) : Byte {
    var sum : Byte = 0
    for (`val` in data) {
        // toByte keeps the low eight bits, so 0x80 + 0x80 gives 0x00.
        sum = (sum + `val`).toByte()
    }
    return sum
}
