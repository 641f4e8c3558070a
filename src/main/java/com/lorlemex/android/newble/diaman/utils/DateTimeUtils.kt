/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat in Locale.CANADA and
 * the default time zone. Parse or format errors are printed and swallowed, and yield 0L or "".
 */
package com.lorlemex.android.newble.diaman.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateTimeUtils {
    /**
     * Used by setTime, which drops the first two year digits to get yyMMddHHmmss.
     */
    const val dateFormat_ymdhms = "yyyyMMddHHmmss"
    const val dateFormatYMDHM = "yyyy-MM-dd HH:mm"
    const val dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss"

    /**
     * 字符串型日期时间转成毫秒值
     *
     * @param strDate 待转换的字符串日期时间
     * @param format  字符串日期时间表达形式
     *
     * @return 转换的毫秒值
     */
    fun getMillisecondsByFormat(strDate: String?, format: String?): Long {
        return try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            val dateTimeFormat = SimpleDateFormat(format, Locale.CANADA)
            dateTimeFormat.parse(strDate).time
        } catch (ex: Exception) {
            ex.printStackTrace()
            // 0L is also the epoch instant itself, so a failed parse cannot be told apart from it.
            0L
        }
    }

    /**
     * 毫秒值按指定格式转成字符串形式的日期时间
     *
     * @param milliseconds 待转换的毫秒值
     * @param format       指定字符串形式的日期时间
     *
     * @return 转换的字符串形式的日期时间
     */
    fun getStringByFormat(milliseconds: Long, format: String?): String {
        return try {
            val dateTimeFormat = SimpleDateFormat(format, Locale.CANADA)
            dateTimeFormat.format(Date(milliseconds))
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }
}
