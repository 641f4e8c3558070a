/*
 * Handles one alarm broadcast. It finds the alarm by the id that AlarmHelper put in the intent,
 * posts a reminder that opens NewLogActivity with that alarm, and then books the alarm's next
 * firing.
 */
package com.lorlemex.android.common.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.lorlemex.android.R
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.ui.activities.NewLogActivity
import java.io.Serializable

/**
 * Fires for one of the user's alarms: shows a notification that opens a new control filled with
 * the alarm's medication and dose, and books the alarm again for the next day.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra gives -1; the method then ends unless a stored alarm has
        // that id.
        val id = intent.getLongExtra(EXTRA_ALARM_ID, -1L)
        // A failed repository read and a deleted alarm both end here: nothing is posted and
        // nothing is booked again, so a deleted alarm stops firing.
        val alarma = try {
            (context.applicationContext as BaseApplication).mRepository.todasAlarmas.find { it._id == id }
        } catch (e: Exception) {
            DebugLog.log("AlarmReceiver: " + e.message)
            null
        } ?: return

        Utils.initChannels(context)
        val newLog = Intent(context, NewLogActivity::class.java)
        newLog.putExtra("ARRIVING_FROM", "alarma")
        newLog.putExtra("alarma", alarma as Serializable)
        // The request code comes from the alarm id, and FLAG_UPDATE_CURRENT refreshes that alarm's
        // extras. toInt keeps only the low 32 bits of the id.
        val pendingIntent = PendingIntent.getActivity(
            context, alarma._id.toInt(), newLog,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "default")
            .setSmallIcon(R.drawable.sd_white_ic)
            .setContentTitle(context.getString(R.string.reminder))
            .setContentText(alarma.name + " " + alarma.chora)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is 20000 plus the alarm id, so alarm 7 posts as 20007, and a repeat replaces that
        // alarm's earlier reminder.
        notificationManager.notify(NOTIFICATION_ID_BASE + alarma._id.toInt(), notification)

        // setAlarm books a single firing, so each firing books the next one. Once "HH:mm" has
        // passed, nextTime moves it to tomorrow.
        AlarmHelper.setAlarm(alarma, context)
    }

    companion object {
        const val EXTRA_ALARM_ID = "alarm_id"
        private const val NOTIFICATION_ID_BASE = 20000
    }
}
