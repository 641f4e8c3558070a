/*
 * Tracks one intermittent fasting session as display text for its start and end, kept in the
 * "intermittent_fasting" preferences. Callers get one shared instance from getInstance. Its init
 * either reloads the stored texts while IntermittentFastingService runs, or starts a session at
 * the current time, adds the fasting hours for fastingType, and stores both texts.
 * getStartDateTime and getEndDateTime split those texts and zero-pad the time. clear() wipes the
 * store and drops the instance, so the next getInstance starts over.
 */
package com.obveria.nutrition.domain.model

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import com.obveria.nutrition.R
import com.obveria.nutrition.framework.IntermittentFastingService
import java.util.Calendar

class CurrentIntermittentFasting(context: Context,val fastingType: String) {

    private val sp: SharedPreferences = context.getSharedPreferences("intermittent_fasting",Context.MODE_PRIVATE)

    private var currentCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()

    private var startDateTime: String
    private var endDateTime: String

    private var startDateTimeInMillis = 0L
    private var endDateTimeInMillis = 0L

    companion object {
        private var instance: CurrentIntermittentFasting? = null

        /**
         * Returns the existing instance while one exists, so a fastingType passed after the first
         * call is ignored until clear() resets it.
         */
        fun getInstance(context: Context, fastingType: String) :
                CurrentIntermittentFasting {
            if (instance == null) {
                instance = CurrentIntermittentFasting(context,fastingType)
            }
            return instance!!
        }

    }

    init {
        // If the service runs, the stored texts are reused as they are; both keys must exist,
        // since a missing one makes the !! throw. The millisecond fields stay 0 on this path.
        if(isMyServiceRunning(IntermittentFastingService::class.java,context)) {
            System.out.println("Debug: ACTIVE")
            startDateTime = sp.getString("start_date_time",null)!!
            endDateTime = sp.getString("end_date_time",null)!!

        } else {
            System.out.println("Debug: NOT ACTIVE")
            val day = currentCalendar.get(Calendar.DAY_OF_MONTH)
            val month = currentCalendar.get(Calendar.MONTH)
            val year = currentCalendar.get(Calendar.YEAR)
            val hour = currentCalendar.get(Calendar.HOUR_OF_DAY)

            // Hours and minutes are written unpadded, so 9:05 is stored as 9:5; getStartDateTime
            // depends on the two spaces after the comma.
            startDateTime = "${context.getString(R.string.today_title)},  ${currentCalendar.get(Calendar.HOUR_OF_DAY)}:${currentCalendar.get(Calendar.MINUTE)}"
            startDateTimeInMillis = currentCalendar.timeInMillis

            // A start earlier than the eating window's length in hours ends the same day.
            if(fastingType == "12/12" || fastingType == "16/8" || fastingType == "14/10") {
                // getConstant() is the eating window in milliseconds, so for 16/8 it is 28800000 /
                // 3600000 = 8: a start at 7:00 ends at 23:00 today, and a start at 20:30 ends
                // tomorrow.
                if(hour < (getConstant() / 3600000).toInt()) {
                    endDateTime = "${context.getString(R.string.today_title)}, "
                } else {
                    endDateTime = "${context.getString(R.string.tomorrow_title)}, "
                }
            } else {
                // Any other fastingType is labelled tomorrow and, having no branch in the when
                // below, keeps the start time as its end.
                endDateTime = "${context.getString(R.string.tomorrow_title)}, "
            }
            // Calendar.add rolls past midnight into the next day, so 20:30 plus 16 hours reads
            // back as 12:30.
            when(fastingType) {
                "16/8" -> {
                    currentCalendar.add(Calendar.HOUR, 16)
                }
                "12/12" -> {
                    currentCalendar.add(Calendar.HOUR, 12)
                }
                "14/10" -> {
                    currentCalendar.add(Calendar.HOUR, 14)
                }
            }
            endDateTime += "${currentCalendar.get(Calendar.HOUR_OF_DAY)}:${currentCalendar.get(Calendar.MINUTE)}"
            endDateTimeInMillis = currentCalendar.timeInMillis

            // Each key is written with its own asynchronous apply(); the service path above reads
            // these same keys.
            sp.edit().putString("start_date_time",startDateTime).apply()
            sp.edit().putString("end_date_time",endDateTime).apply()

        }

    }

    fun isActive(): Boolean {
        // Checks only that a start text is stored, not that the service runs; init stores one when
        // the service is not running, so this is then true until clear().
        return sp.getString("start_date_time",null) != null
    }

    fun clear() {
        sp.edit().clear().apply()
        instance = null
    }

    fun getStartDateTime(): String {
        // The start text holds two spaces after the day, so the time is the third part
        val startDateText = startDateTime.split(" ")
        return "${startDateText[0]} ${printableTime(startDateText[2])}"
    }

    private fun printableTime(time: String): String {
        val (hour, minute) = time.split(":")
        // Both parts must parse as Int; "9:5" becomes "09:05".
        return "${printableNumber(hour.toInt())}:${printableNumber(minute.toInt())}"
    }

    private fun printableNumber(number: Int): String {
        return if(number < 10) {
            "0$number"
        } else {
            "$number"
        }
    }

    fun getEndDateTime(): String {
        // The end text has one space after the comma, so the time is the second part.
        val endDateText = endDateTime.split(" ")
        return "${endDateText[0]} ${printableTime(endDateText[1])}"
    }

    fun getCountDownLimitInMillis(): Long {
        // Fasting length: 16, 12 or 14 hours times 3600000 ms; other types give 0.
        when(fastingType) {
            "16/8" -> {
                return 57600000
            }
            "12/12" -> {
                return 43200000
            }
            "14/10" -> {
                return 50400000
            }
        }
        return 0
    }

    fun getConstant(): Long {
        // Eating window, 24 hours minus the fasting length: 8, 12 or 10 hours in milliseconds;
        // other types give 0.
        when(fastingType) {
            "16/8" -> {
                return 28800000
            }
            "12/12" -> {
                return 43200000
            }
            "14/10" -> {
                return 36000000
            }
        }
        return 0
    }

    private fun isMyServiceRunning(
        serviceClass: Class<*>,
        context: Context
    ): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares the fully qualified class name of each service the ActivityManager reports with
        // the given class.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

}
