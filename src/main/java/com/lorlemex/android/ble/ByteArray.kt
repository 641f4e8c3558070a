/*
 * Little-endian packing and reading of integer fields, a CRC-16 over a byte range, and AES-CBC
 * encryption and decryption. Packet builders append values with appendValue and checksum them with
 * crc16Ccitt, while parsers read fields with the getU* extensions.
 */
package com.lorlemex.android.ble

import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun appendValue(data: ByteArray, value: Int): ByteArray {
    // Returns a new array with the value appended least significant byte first, so 0x01020304 adds
    // 04 03 02 01.
    return data + byteArrayOf(
        (value and 0xFF).toByte(),
        (value shr 8 and 0xFF).toByte(),
        (value shr 16 and 0xFF).toByte(),
        (value shr 24 and 0xFF).toByte()
    )
}

/**
 * The checksum is emitted high byte first, opposite to appendValue's order: 0x29B1 becomes [0x29,
 * 0xB1].
 */
fun crc16Ccitt(data: ByteArray): ByteArray = crc16CcittValue(data, 0..data.size).let {
    ByteArray(2).apply {
        this[0] = ((it ushr 8) and 0xFF).toByte()
        this[1] = (it and 0xFF).toByte()
    }
}

fun crc16CcittValue(data: ByteArray) = crc16CcittValue(data, 0..data.size)

/**
 * The loop is the byte-wise shift/xor form of the 0x1021 polynomial starting at 0xFFFF. With
 * 0..data.size every byte is covered, and an empty array returns 0xFFFF.
 */
fun crc16CcittValue(data: ByteArray, range: ClosedRange<Int>): Int {
    var crc = 0xFFFF
    // endInclusive is used as the exclusive end of the copied bytes
    data.copyOfRange(range.start, range.endInclusive).forEach {
        var x = ((crc ushr 8) or (crc shl 8)) and 0xffff
        x = x xor (it.toInt() and 0xff)
        x = x xor ((x and 0xff) ushr 4)
        x = x xor (x shl 12)
        x = x xor ((x and 0xff) shl 5)
        crc = x and 0xffff
    }
    return crc
}

fun encrypted(data: ByteArray, secretKey: ByteArray, ivParameter: ByteArray?): ByteArray {
    val key = SecretKeySpec(secretKey, "AES")
    // Encryption pads with PKCS7, while decrypted below uses NoPadding and strips the padding
    // itself, so its input must be a multiple of 16 bytes.
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ivParameter))
    return cipher.doFinal(data)
}

fun ByteArray.getUInt(offset: Int): Long {
    // Reads four bytes little-endian; the final mask keeps values at or above 2^31 positive, so FF
    // FF FF FF gives 4294967295.
    return ((this[offset].toInt() and 0xFF) or
            ((this[offset + 1].toInt() and 0xFF) shl 8) or
            ((this[offset + 2].toInt() and 0xFF) shl 16) or
            ((this[offset + 3].toInt() and 0xFF) shl 24)).toLong() and 0xFFFFFFFFL
}

fun decrypted(data: ByteArray, secretKey: ByteArray, ivParameter: ByteArray?): ByteArray {
    val key = SecretKeySpec(secretKey, "AES")
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivParameter))
    return cipher.doFinal(data).unpad()
}

private fun ByteArray.unpad(): ByteArray {
    // Only the last byte is read as the pad length: 32 bytes ending in 0x04 keep the first 28, and
    // a padStart of zero or less returns the array unchanged.
    val padStart = this.size - this.last()
    if (padStart <= 0) return this
    return Arrays.copyOfRange(this, 0, padStart)
}

fun ByteArray.getUByte(i: Int) = this[i].toInt() and 0xFF

fun ByteArray.getUShort(i: Int) = (this[i].toInt() and 0xFF) or ((this[i + 1].toInt() and 0xFF) shl 8)

fun Byte.readBooleanBit(bit: Int): Boolean {
    // Bit 0 is the least significant bit.
    return (this.toInt() shr bit) and 1 == 1
}
