/*
 * Turns an incoming call's doctor, session and token extras into a foreground call notification.
 * onStartCommand copies the extras into fields and builds three PendingIntents that all carry
 * those values: answer and reject broadcasts to HeadsUpNotificationActionReceiver, and a
 * full-screen activity intent for VideoCall. It then makes sure the channel exists through
 * createChannel and promotes the service to the foreground with the built notification. The fields
 * outlive a single start, so a start without extras reuses the previous call's values.
 */
package com.lorlemex.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.lorlemex.android.R
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.opentok.VideoCall
import com.lorlemex.android.receivers.HeadsUpNotificationActionReceiver
import com.lorlemex.android.repository.LorleMexRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class HeadsUpNotificationService : Hilt_HeadsUpNotificationService() {

    @Inject
    lateinit var mRepository: LorleMexRepository

    private var TOKEN = ""
    private var SESSION = ""
    private var DOCTOR = ""

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // START_STICKY restarts deliver a null intent. In that case, or when there are no extras,
        // the earlier field values are kept, and any single missing extra becomes an empty string.
        if (intent != null && intent.extras != null) {
            DOCTOR = intent.getStringExtra("doctor") ?: ""
            SESSION = intent.getStringExtra("session") ?: ""
            TOKEN = intent.getStringExtra("token") ?: ""
        }

        DebugLog.log("HeadsUpNotificationService DOCTOR $DOCTOR")
        DebugLog.log("HeadsUpNotificationService TOKEN ${if (TOKEN.isEmpty()) "empty" else "present"}")
        DebugLog.log("HeadsUpNotificationService SESSION $SESSION")
        try {
            val receiveIntent = Intent(application, HeadsUpNotificationActionReceiver::class.java)
            // The answer intent carries CALL_RECEIVE_ACTION under CALL_RESPONSE_ACTION_KEY and the
            // reject intent carries CALL_CANCEL_ACTION, so the two differ by extra as well as by
            // action.
            receiveIntent.putExtra(BaseApplication.CALL_RESPONSE_ACTION_KEY, BaseApplication.CALL_RECEIVE_ACTION)
            receiveIntent.putExtra("doctor", DOCTOR)
            receiveIntent.putExtra("session", SESSION)
            receiveIntent.putExtra("token", TOKEN)
            receiveIntent.action = "RECEIVE_CALL"
            val cancelIntent = Intent(application, HeadsUpNotificationActionReceiver::class.java)

            cancelIntent.putExtra("doctor", DOCTOR)
            cancelIntent.putExtra("session", SESSION)
            cancelIntent.putExtra("token", TOKEN)
            cancelIntent.putExtra(BaseApplication.CALL_RESPONSE_ACTION_KEY, BaseApplication.CALL_CANCEL_ACTION)

            cancelIntent.action = "CANCEL_CALL"
            // pending intent for action
            val receivePendingIntent = PendingIntent.getBroadcast(
                application, 1200, receiveIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Request codes 1200 and 1201 and the distinct actions keep the two broadcast
            // PendingIntents separate. FLAG_UPDATE_CURRENT swaps in the new call's extras when a
            // matching PendingIntent already exists.
            val cancelPendingIntent = PendingIntent.getBroadcast(
                application, 1201, cancelIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val videoCallIntent = Intent(this, VideoCall::class.java)

            videoCallIntent.putExtra("doctor", DOCTOR)
            videoCallIntent.putExtra("session", SESSION)
            videoCallIntent.putExtra("token", TOKEN)
            // Used as the full-screen intent, so on a locked or idle device the system may open
            // VideoCall directly instead of only showing the heads-up. FLAG_UPDATE_CURRENT makes
            // each call overwrite the previous extras.
            val fullScreenIntent = PendingIntent.getActivity(
                this, 0,
                videoCallIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The channel must exist before startForeground posts on it on Android 8.0 and later.
            // Creating it again with the same ID on every start does not add a second channel.
            createChannel()

            val notificationText = getString(R.string.notification)
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, BaseApplication.CHANNEL_ID)
                    .setContentText(notificationText)
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(android.R.drawable.sym_call_incoming)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .addAction(android.R.drawable.sym_action_call, getString(R.string.answer), receivePendingIntent)
                    .addAction(
                        android.R.drawable.ic_menu_close_clear_cancel,
                        getString(R.string.reject),
                        cancelPendingIntent
                    )
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setFullScreenIntent(fullScreenIntent, true)

            val notification: Notification = builder.build()

            val pm = applicationContext
                .getSystemService(POWER_SERVICE) as PowerManager

            val isScreenOn: Boolean = pm.isInteractive

            DebugLog.log("screen on......." + isScreenOn)

            val powerManager: PowerManager =
                getSystemService(POWER_SERVICE) as PowerManager
            // The 30000 ms timeout bounds the lock even if an exception skips the release below.
            // On the normal path it is released as soon as startForeground returns.
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CallApp")
            wakeLock.acquire(30000L)
            // Every start posts under NOTIFICATION_ID_CALL, so a new call replaces the shown
            // notification rather than adding another.
            startForeground(BaseApplication.NOTIFICATION_ID_CALL, notification)
            wakeLock.release()


        } catch (e: Exception) {
            // Failures are only printed, and START_STICKY is still returned even when no
            // notification was posted.
            e.printStackTrace()
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Registers a high-importance, vibrating channel with public lock-screen visibility under
     * BaseApplication.CHANNEL_ID, the ID the builder in onStartCommand uses. The channel name also
     * serves as its description.
     */
    fun createChannel() {
        val nc = NotificationChannel(
            BaseApplication.CHANNEL_ID,
            BaseApplication.CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        nc.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        nc.description = BaseApplication.CHANNEL_NAME
        nc.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        nc.enableVibration(true)

        // Registers the new NotificationChannel object with the system
        val nm = Objects.requireNonNull(application.getSystemService(NotificationManager::class.java))
        nm.createNotificationChannel(nc)
    }
}
