/*
 * Builds the byte frames that are written to the glucometer. Each frame starts with 0x7b and ends
 * with 0x7d, and each shares the same four bytes after the opening one. sn, unit, history and
 * replyMeasure return fixed frames. setTime builds its frame from the phone clock and appends a
 * CRC16 of the frame body.
 */
package com.lorlemex.android.newble.diaman.glucometer

import com.lorlemex.android.newble.diaman.utils.Crc16Utils
import com.lorlemex.android.newble.diaman.utils.DateTimeUtils
import com.lorlemex.android.newble.diaman.utils.TypeConversionUtils

internal object CommandForWrite {
    /**
     * 获取设备编码
     */
    fun sn(): ByteArray {
        return byteArrayOf(0x7b, 0x01, 0x10, 0x01, 0x20, 0x77, 0x55, 0x00, 0x00, 0x01, 0x0b, 0x0b, 0x04, 0x7d)
    }

    /**
     * 获取设备数据单位：mmol/L 或者 mg/dL
     */
    fun unit(): ByteArray {
        return byteArrayOf(0x7b, 0x01, 0x10, 0x01, 0x20, 0xaa.toByte(), 0x55, 0x00, 0x00, 0x02, 0x01, 0x0d, 0x08, 0x7d)
    }

    /**
     * 获取历史数据
     */
    fun history(): ByteArray {
        return byteArrayOf(0x7b, 0x01, 0x10, 0x01, 0x20, 0xdd.toByte(), 0x55, 0x00, 0x00, 0x03, 0x0a, 0x06, 0x0c, 0x7d)
    }

    /**
     * 回复测量结束
     */
    fun replyMeasure(): ByteArray {
        return byteArrayOf(0x7b, 0x01, 0x10, 0x01, 0x20, 0x12, 0x99.toByte(), 0x00, 0x00, 0x0c, 0x05, 0x04, 0x07, 0x7d)
    }

    /**
     * 同步手机时间到设备
     */
    fun setTime(): ByteArray {
        return try {
            // 去掉年份前两位，得到 yyMMddHHmmss
            val dateStr =
                DateTimeUtils.getStringByFormat(System.currentTimeMillis(), DateTimeUtils.dateFormat_ymdhms).substring(2)
            // dateStr is 12 characters long, so the loop runs six times, once per two-digit field.
            var singleStr: String
            var hexSrcData = ""
            for (i in 0 until dateStr.length / 2) {
                singleStr = dateStr.substring(i * 2, i * 2 + 2)
                // Each decimal pair becomes one byte holding its plain value, not BCD; for
                // example, "45" becomes "2D", which becomes 0x2D.
                hexSrcData += TypeConversionUtils.intToHexStringUpperCase(Integer.parseInt(singleStr), 1)
            }
            val bytes = TypeConversionUtils.hexString2Bytes(hexSrcData)
            val src =
                byteArrayOf(0x01, 0x10, 0x01, 0x20, 0x44, 0x66, 0x00, 0x06, bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5])
            // The CRC covers the bytes from 0x01 through the six time bytes and excludes the 0x7b
            // and 0x7d markers. It is rendered as four uppercase hex digits.
            val strCrc16 = String.format("%04X", Crc16Utils.calcCrc16(src))
            val charArray = strCrc16.toCharArray()
            val tempArray = ByteArray(charArray.size)
            // Each hex digit becomes its own byte holding 0 to 15; for example, "A3F1" becomes
            // 0x0A, 0x03, 0x0F, 0x01.
            for (i in tempArray.indices) {
                val tmp = "0" + charArray[i]
                tempArray[i] = Integer.valueOf(tmp, 16).toByte()
            }
            // The low CRC byte's nibbles go before the high byte's, so for "A3F1" the order is
            // 0x0F, 0x01, 0x0A, 0x03.
            byteArrayOf(
                0x7b,
                0x01,
                0x10,
                0x01,
                0x20,
                0x44,
                0x66,
                0x00,
                0x06,
                bytes[0],
                bytes[1],
                bytes[2],
                bytes[3],
                bytes[4],
                bytes[5],
                tempArray[2],
                tempArray[3],
                tempArray[0],
                tempArray[1],
                0x7d
            )
        } catch (ex: Exception) {
            // If formatting fails, getStringByFormat returns "", and substring(2) then throws;
            // this failure also ends up here and yields an empty array.
            ex.printStackTrace()
            ByteArray(0)
        }
    }
}
