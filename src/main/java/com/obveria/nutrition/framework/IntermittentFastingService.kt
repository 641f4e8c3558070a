/*
 * Keeps an intermittent fast running as a foreground service. Each start command picks a fasting
 * profile from the "fasting_type" extra, replaces any running countdown and starts a new one
 * lasting just over a day. On every one-second tick, the time left is turned into elapsed fasting
 * progress and sent as a local broadcast. The first tick that reaches the profile's limit also
 * posts a separate alert notification, and a finish broadcast follows when the countdown runs out.
 * The timer and progress field belong to the service instance, so one fast is tracked at a time.
 */
package com.obveria.nutrition.framework

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting

class IntermittentFastingService: Service() {

    companion object {
        /**
         * These strings are the values the "fasting_type" extra is expected to carry; "12/12" is
         * the fallback whenever the extra or the whole intent is missing.
         */
        const val TWELVE_TWELVE_FASTING_TYPE_STRING = "12/12"
        const val FOURTEEN_TEN_FASTING_TYPE_STRING = "14/10"
        const val SIXTEEN_EIGHT_FASTING_TYPE_STRING = "16/8"

        const val TWELVE_TWELVE_FASTING_TYPE = 1
        const val FOURTEEN_TEN_FASTING_TYPE = 2
        const val SIXTEEN_EIGHT_FASTING_TYPE = 3

        const val INCREMENT_GLUCOSE_FASE = 1
        const val DECREMENT_GLUCOSE_FASE = 2
        const val ESTABILIZATION_FASE = 3
        const val BURNING_FATS_FASE = 4
        const val CETOSIS_FASE = 5
        const val AUTOFAGIA_FASE = 6
    }

    /**
     * Elapsed fasting time, recomputed on each tick and shipped in the tick broadcast; it is held
     * only in memory, so it starts over with a new service instance.
     */
    private var intermittentFastingProgressInMillis:Long = 0
    private lateinit var timer: CountDownTimer
    private lateinit var localBroadcast: LocalBroadcastManager

    override fun onCreate() {
        super.onCreate()

        // A service started as foreground must call startForeground promptly, so a placeholder
        // notification with empty texts is posted here before any fast begins.
        val notificationChannel = NotificationChannel(
            "my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
        )
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            notificationChannel
        )

        val notification = NotificationCompat.Builder(this, "my_channel_01")
            .setSmallIcon(NutritionVisualConfig.notificationIcon.takeIf { it != 0 } ?: applicationInfo.icon)
            .setContentTitle("")
            .setContentText("")
            .build()

        // Android 10 and later accept an explicit foreground service type; older versions use the
        // two-argument overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(1, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY the system may restart the service with a null intent, in which case
        // both fallbacks select the 12/12 profile.
        val type = intent?.extras?.getString("fasting_type", TWELVE_TWELVE_FASTING_TYPE_STRING)
        val currentFasting = CurrentIntermittentFasting.getInstance(this, type ?: TWELVE_TWELVE_FASTING_TYPE_STRING)

        localBroadcast = LocalBroadcastManager.getInstance(this)

        // Cancelling first keeps a repeated start command from leaving two timers broadcasting at
        // once.
        if (::timer.isInitialized) timer.cancel()
        // This flag is local to this call and captured by the timer, so each new start command can
        // post the alert again.
        var alertPosted = false

        // Counts down a little over 24 hours, ticking every second
        timer = object: CountDownTimer(86401000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with a constant of 3,600,000 ms, a tick at 3,600,000 ms remaining gives
                // progress exactly equal to the limit, and every later tick pushes progress past
                // it.
                intermittentFastingProgressInMillis = currentFasting.getCountDownLimitInMillis() - (millisUntilFinished - currentFasting.getConstant())

                // This reduces to millisUntilFinished <= constant, so the alert is posted once on
                // the first tick whose remaining time reaches constant.
                if (!alertPosted && currentFasting.getCountDownLimitInMillis() - intermittentFastingProgressInMillis <= 0L) {
                    alertPosted = true
                    makeNotification()
                }

                // Receivers registered with the same LocalBroadcastManager for this action get the
                // elapsed milliseconds under "intermittent_fasting_progress_in_millis".
                val tickIntent = Intent("intermittent_fasting_tick_event")
                tickIntent.putExtra("intermittent_fasting_progress_in_millis", intermittentFastingProgressInMillis)
                localBroadcast.sendBroadcast(tickIntent)
            }

            override fun onFinish() {
                println("CountDownTimer: Finished")
                val finishIntent = Intent("intermittent_fasting_finish_event")
                localBroadcast.sendBroadcast(finishIntent)
            }
        }

        timer.start()
        return START_STICKY
    }

    /**
     * Returning null makes this a started-only service, so clients follow the fast through the
     * broadcasts rather than by binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    private fun makeNotification() {
        // Registering a channel ID that already exists does not create a second channel, so this
        // can run before every alert.
        createNotificationChannel()

        val builder = NotificationCompat.Builder(
            this,
            getString(R.string.intermittent_fasting_notification_channel_id)
        )
            .setSmallIcon(NutritionVisualConfig.notificationIcon.takeIf { it != 0 } ?: applicationInfo.icon)
            .setContentTitle(getString(R.string.intermittent_fasting_notification_title))
            .setContentText(getString(R.string.intermittent_fasting_notification_content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(NotificationManagerCompat.from(this)) {
            // ID 1234 differs from the foreground notification's ID 1, so the alert appears
            // alongside the ongoing notification instead of replacing it.
            notify(1234, builder.build())
        }
    }

    private fun createNotificationChannel() {
        val name = getString(R.string.intermittent_fasting_notification_channel_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(
            getString(R.string.intermittent_fasting_notification_channel_id),
            name,
            importance
        )

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
