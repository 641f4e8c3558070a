/*
 * Turns the call extras of its start intent into a high-priority, ongoing call notification and
 * moves itself to the foreground with it. Each of the two actions carries a broadcast to
 * CallNotificationActionReceiver, tagged RECEIVE_CALL or REJECT_CALL, plus the caller, session and
 * token. The service accepts no binding, and START_NOT_STICKY means the system does not recreate
 * it if it is killed.
 */
package com.lorlemex.android.telephony

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lorlemex.android.R
import com.lorlemex.android.common.BaseApplication

/**
 * Foreground service started by the "telephone" push: rings with a call notification whose
 * answer and reject actions go to CallNotificationActionReceiver, which stops this service.
 */
class CallNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras, or a null intent, fall back to empty text, so the notification still
        // builds.
        val initiator = intent?.getStringExtra("initiator") ?: ""
        val callType = intent?.getStringExtra("call_type") ?: ""

        val receiveIntent = Intent(applicationContext, CallNotificationActionReceiver::class.java)
        receiveIntent.putExtra("ACTION_TYPE", "RECEIVE_CALL")
        val rejectIntent = Intent(applicationContext, CallNotificationActionReceiver::class.java)
        rejectIntent.putExtra("ACTION_TYPE", "REJECT_CALL")
        // The receiver reads the call from these; the "telephone" push carries only the caller.
        for (action in listOf(receiveIntent, rejectIntent)) {
            action.putExtra("DOCTOR", initiator)
            action.putExtra("SESSION", intent?.getStringExtra("session") ?: "")
            action.putExtra("TOKEN", intent?.getStringExtra("token") ?: "")
        }
        // The distinct request codes 1300 and 1301 keep the two pending intents apart. Both
        // intents target the same receiver and differ only in extras, so with one shared code
        // FLAG_UPDATE_CURRENT would leave both buttons sending the last extras written.
        val receivePendingIntent = PendingIntent.getBroadcast(
            applicationContext, 1300, receiveIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val rejectPendingIntent = PendingIntent.getBroadcast(
            applicationContext, 1301, rejectIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Creating a channel whose id already exists changes at most its name and description, so
        // this runs on every start without resetting the channel's settings.
        val channel = NotificationChannel(
            BaseApplication.CHANNEL_ID,
            BaseApplication.CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, BaseApplication.CHANNEL_ID)
            .setContentTitle(initiator)
            .setContentText(callType)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .addAction(android.R.drawable.sym_action_call, getString(R.string.answer), receivePendingIntent)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.reject), rejectPendingIntent)
            .setOngoing(true)
            .build()
        // The notification stays up, and cannot be swiped away, for as long as the service runs in
        // the foreground.
        startForeground(BaseApplication.NOTIFICATION_ID_CALL, notification)
        return START_NOT_STICKY
    }
}
