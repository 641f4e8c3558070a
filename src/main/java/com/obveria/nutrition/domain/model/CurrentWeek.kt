/*
 * Lists today and the next six days, pairing each day's weekday name from the context's string
 * resources with its date in dd/MM/yyyy form; getDays builds the list and calls getDayName for
 * each entry.
 */
package com.obveria.nutrition.domain.model

import android.content.Context
import com.obveria.nutrition.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.Pair

class CurrentWeek(private val context: Context) {

    fun getDays(): List<Pair<String, String>> {
        val calendarList = mutableListOf<Pair<String, String>>()
        val format = SimpleDateFormat("dd/MM/yyyy")

        val initialCalendar = Calendar.getInstance()
        val currentDate =  format.format(initialCalendar.timeInMillis)
        // Today goes first, so the entries run in order from today to six days ahead.
        calendarList.add(Pair(getDayName(context, initialCalendar.get(Calendar.DAY_OF_WEEK)), currentDate))
        for (i in 1..6) {
            val nextCalendar = Calendar.getInstance().apply {
                // Adding to DAY_OF_YEAR rolls over month and year ends; for example, 31/12 plus 1
                // gives 01/01 of the next year.
                add(Calendar.DAY_OF_YEAR, i)
            }
            val nextDate = format.format(Date(nextCalendar.timeInMillis))
            calendarList.add(Pair(getDayName(context, nextCalendar.get(Calendar.DAY_OF_WEEK)), nextDate))
            println("CurrentWeek: Calendar Next day: Week day: ${nextCalendar.get(Calendar.DAY_OF_WEEK)}: Date: ${nextDate}")
        }
        return calendarList
    }

    private fun getDayName(context: Context, intDay: Int): String {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and any other value
        // returns "Error".
        return when (intDay) {
            1 -> context.getString(R.string.week_sunday)
            2 -> context.getString(R.string.week_monday)
            3 -> context.getString(R.string.week_thuesday)
            4 -> context.getString(R.string.week_wednesday)
            5 -> context.getString(R.string.week_thursday)
            6 -> context.getString(R.string.week_friday)
            7 -> context.getString(R.string.week_saturday)
            else -> "Error"
        }
    }
}
