package com.lorlemex.android.common.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.repository.LorleMexRepository
import java.util.Calendar

/**
 * Books the user's medication and insulin alarms with AlarmManager: each one fires AlarmReceiver
 * daily at its "HH:mm". The action and request code come from the alarm id, so setting an alarm
 * again replaces it and cancelAlarm finds it.
 */
object AlarmHelper {

    @JvmStatic
    fun setAlarm(alarm: Alarma, context: Context) {
        val time = nextTime(alarm.chora) ?: return
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getPendingIntent(alarm, context)
        // Without the exact-alarm permission the alarm may come a little late, but it still comes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
        DebugLog.log("Alarma programada ID:" + alarm._id + " HORA:" + alarm.chora)
    }

    @JvmStatic
    fun cancelAlarm(alarm: Alarma, context: Context) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getPendingIntent(alarm, context)
        manager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Books every stored alarm again, as after a reboot.
     */
    @JvmStatic
    fun scheduleAlarms(context: Context, repository: LorleMexRepository) {
        try {
            repository.todasAlarmas.forEach {
                setAlarm(it, context)
            }
        } catch (e: Exception) {
            DebugLog.log("scheduleAlarms: " + e.message)
        }
    }

    private fun getPendingIntent(alarm: Alarma, context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "com.lorlemex.android.USER_ALARM_" + alarm._id
        intent.putExtra(AlarmReceiver.EXTRA_ALARM_ID, alarm._id)
        return PendingIntent.getBroadcast(
            context,
            alarm._id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The next moment at "HH:mm": today if it is still ahead, otherwise tomorrow. Null when the
     * time can't be read.
     */
    private fun nextTime(chora: String?): Long? {
        val parts = chora?.split(":") ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }
}
