/*
 * Converts between Date and the "yyyyMMdd" strings, shifts dates back from now, and labels an
 * alarm time as today or tomorrow. Each call builds its own SimpleDateFormat, so no formatter is
 * shared across threads.
 */
package com.lorlemex.android.common.utils

import android.content.Context
import com.lorlemex.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers for the control dates, stored as "yyyyMMdd".
 */
object DateUtils {

    private const val FORMAT = "yyyyMMdd"

    fun formatDate(date: Date): String =
        SimpleDateFormat(FORMAT, Locale.getDefault()).format(date)

    /**
     * Returns null only for null input. Unreadable text makes parse throw ParseException.
     */
    fun parseDate(date: String?): Date? =
        if (date == null) null else SimpleDateFormat(FORMAT, Locale.getDefault()).parse(date)

    fun getDateFromFormatToOtherFormat(date: String, fromFormat: String, toFormat: String): String {
        val parsed = SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date)
        return SimpleDateFormat(toFormat, Locale.getDefault()).format(parsed!!)
    }

    fun addDay(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add carries into month and year, so one day past a year's last day lands in the
        // next year.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    fun getDateDaysAgo(days: Int): Date = addDay(Date(), -days)

    fun getDateHoursAgo(hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -hours)
        return calendar.time
    }

    fun getDateMonthAgo(months: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -months)
        return calendar.time
    }

    /**
     * Seven days ago, in milliseconds.
     */
    val date7daysAgo: Long
        get() = getDateDaysAgo(7).time

    /**
     * "Today" when the alarm at "HH:mm" is less than an hour past or still ahead, as getLastAlarm
     * picks it; "tomorrow" otherwise.
     */
    fun getTodayTomorrowLessOnehour(chora: String, context: Context): String {
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val oneHourAgo = format.format(Date(now - 3600 * 1000))
        // Zero-padded "HH:mm" strings sort like times. If one hour ago compares later than now,
        // the window crossed midnight: at 00:30, "23:30" > "00:30", so every alarm counts as
        // today.
        val hourAgoIsYesterday = oneHourAgo > format.format(Date(now))
        // Otherwise an alarm counts as today only after one hour ago. At 14:00, "13:30" > "13:00"
        // gives today, while "12:45" gives tomorrow.
        return if (hourAgoIsYesterday || chora > oneHourAgo) context.getString(R.string.today) else context.getString(R.string.tomorrow)
    }
}
