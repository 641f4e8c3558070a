/*
 * Decodes one record entirely in the constructor by reading bit fields from bytes 6 to 11. The
 * data array must therefore hold at least 12 bytes. The decoded fields are the date and time, a
 * time-zone index, a 10-bit glucose value and several flag bits. recordDate joins the date and
 * time as yyyyMMddHHmm00, and timeZoneLabel turns the index into a GMT offset text.
 */
package com.lorlemex.android.newble.oro

class ParseOneRecord(data: ByteArray) {
    val year: Int
    val month: Int
    val day: Int
    val hour: Int
    val minute: Int
    val timeZone: Int
    val glucoseValue: Int
    val HiFlag: Int
    val additionalData: Int
    val isAfterMeal: Boolean
    val isBeforeMeal: Boolean
    val isMidnight: Boolean
    val isBedtime: Boolean
    val isExercise: Boolean
    val isWakeUp: Boolean
    val isCS: Int
    val recordDate: String

    fun timeZoneLabel(): String {
        var timeZoneStr = ""
        // Indexes 0 to 26 map to offsets; any other index, which the 5-bit field allows up to 31,
        // returns "".
        when (timeZone) {
            0 -> timeZoneStr = "GMT+12"
            1 -> timeZoneStr = "GMT+11"
            2 -> timeZoneStr = "GMT+10"
            3 -> timeZoneStr = "GMT+9"
            4 -> timeZoneStr = "GMT+8"
            5 -> timeZoneStr = "GMT+7"
            6 -> timeZoneStr = "GMT+6"
            7 -> timeZoneStr = "GMT+5"
            8 -> timeZoneStr = "GMT+4"
            9 -> timeZoneStr = "GMT+3"
            10 -> timeZoneStr = "GMT+2"
            11 -> timeZoneStr = "GMT+1"
            12 -> timeZoneStr = "GMT"
            13 -> timeZoneStr = "GMT-1"
            14 -> timeZoneStr = "GMT-2"
            15 -> timeZoneStr = "GMT-3"
            16 -> timeZoneStr = "GMT-4"
            17 -> timeZoneStr = "GMT-5"
            18 -> timeZoneStr = "GMT-6"
            19 -> timeZoneStr = "GMT-7"
            20 -> timeZoneStr = "GMT-8"
            21 -> timeZoneStr = "GMT-9"
            22 -> timeZoneStr = "GMT-10"
            23 -> timeZoneStr = "GMT-11"
            24 -> timeZoneStr = "GMT-12"
            25 -> timeZoneStr = "GMT+13"
            26 -> timeZoneStr = "GMT+14"
        }
        return timeZoneStr
    }

    init {
        // The low 7 bits of data[9] are the year within 2000; the top bit is read separately as
        // HiFlag.
        year = 2000 + (data[9].toInt() and 127)
        // data[7] bits 7 and 6 give 0, 4, 8 or 12, and data[6] bits 7 and 6 give 0 to 3. For
        // example, data[7]=0x40 and data[6]=0x80 give 4+2+1=7.
        month = 1 + ((data[7].toInt() and 192) shr 4) + ((data[6].toInt() and 192) shr 6)
        day = 1 + (data[6].toInt() and 31)
        hour = data[7].toInt() and 31
        minute = data[8].toInt() and 63
        // The index is assembled from data[8] bits 7 and 6 (0, 2, 4 or 6), data[10] bits 7 and 6
        // (0, 8, 16 or 24) and data[7] bit 5 (0 or 1).
        timeZone = ((data[8].toInt() and 192) shr 5) + ((data[10].toInt() and 192) shr 3) + ((data[7].toInt() and 32) shr 5)
        // data[11] is a signed byte, so 256 is added when it is negative, and the low two bits of
        // data[10] supply the top bits. For example, data[10]=0x01 and data[11]=0x90 (-112) give
        // -112+256+256=400.
        glucoseValue = if (data[11] < 0) {
            data[11] + 256 + (data[10].toInt() and 3) * 256
        } else {
            data[11] + (data[10].toInt() and 3) * 256
        }
        HiFlag = (data[9].toInt() and 128) shr 7
        // Bits 5 to 3 of data[10]; the values 2 and 7 set none of the meal flags below.
        additionalData = (data[10].toInt() and 56) shr 3
        isAfterMeal = additionalData == 0
        isBeforeMeal = additionalData == 1
        isMidnight = additionalData == 3
        isBedtime = additionalData == 4
        isExercise = additionalData == 5
        isWakeUp = additionalData == 6
        isCS = (data[10].toInt() and 4) shr 2 //STATUS CS
        // Seconds are always written as 00, because the record carries no seconds.
        recordDate = String.format("%04d%02d%02d%02d%02d00", year, month, day, hour, minute)
    }
}
