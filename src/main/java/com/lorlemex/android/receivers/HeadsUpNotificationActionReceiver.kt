/*
 * Handles the buttons of the incoming-call heads-up notification. onReceive copies the action,
 * token, session and doctor extras into fields and passes them to performClickAction. It then
 * closes system dialogs below Android 12 and stops HeadsUpNotificationService. Accepting the call
 * clears the notification and opens VideoCall with the same three values. Cancelling also joins
 * the OpenTok session briefly, only to send a rejection signal and leave.
 */
package com.lorlemex.android.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.opentok.VideoCall
import com.lorlemex.android.services.HeadsUpNotificationService

class HeadsUpNotificationActionReceiver : BroadcastReceiver() {
    private var mSessionListener: Session.SessionListener? = null
    private var DOCTOR = ""
    private var TOKEN = ""
    private var SESSION = ""

    override fun onReceive(context: Context, intent: Intent?) {
        // Intents without extras are ignored completely: no action runs, no dialogs close, and the
        // notification service keeps running.
        if (intent != null && intent.extras != null) {
            val action = intent.getStringExtra(BaseApplication.CALL_RESPONSE_ACTION_KEY)
            // Missing extras become empty strings so they can be passed as non-null parameters,
            // and the token is masked in the log below.
            TOKEN = intent.getStringExtra("token") ?: ""
            SESSION = intent.getStringExtra("session") ?: ""
            DOCTOR = intent.getStringExtra("doctor") ?: ""
            DebugLog.log("HeadsUpNotificationActionReceiver DOCTOR $DOCTOR")
            DebugLog.log("HeadsUpNotificationActionReceiver TOKEN " + if (TOKEN.isEmpty()) "" else "***")
            DebugLog.log("HeadsUpNotificationActionReceiver SESSION $SESSION")
            // An intent that has extras but no action still closes dialogs and stops the service
            // below.
            if (action != null) {
                performClickAction(context, action, TOKEN, SESSION, DOCTOR)
            }
            // Android 12 (S) and later no longer let apps send this broadcast, so it is only sent
            // on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
            // This runs after performClickAction, so on cancel the service is stopped twice;
            // stopping a service that is already stopped has no effect.
            context.stopService(Intent(context, HeadsUpNotificationService::class.java))
        }
    }

    /**
     * An action that matches neither constant does nothing.
     */
    private fun performClickAction(context: Context, action: String, token: String, session: String, doctor: String) {
        // When the receive button is clicked, go to the call page
        if (action == BaseApplication.CALL_RECEIVE_ACTION) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(BaseApplication.NOTIFICATION_ID_CALL)

            val intent = Intent(context, VideoCall::class.java)
            intent.putExtra("doctor", doctor)
            intent.putExtra("session", session)
            intent.putExtra("token", token)
            intent.putExtra("showcall", false)
            // The new-task flag is required because the activity is started from a receiver
            // context, not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // If cancel button is clicked, then stop the call service
        else if (action == BaseApplication.CALL_CANCEL_ACTION) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(BaseApplication.NOTIFICATION_ID_CALL)
            // Stops the ringing service right away, before the slower session work below.
            context.stopService(Intent(context, HeadsUpNotificationService::class.java))
            DebugLog.log("cancelar la llamada")
            try {
                // Builds a separate session with the received session id only to send the
                // rejection; nothing happens until connect succeeds and onConnected fires.
                val mSession = Session.Builder(context, "YOUR_OPENTOK_API_KEY", session).build()
                mSession.setSessionListener(object : Session.SessionListener {
                    override fun onConnected(session: Session) {
                        // The signal has to go out before disconnect, because once disconnected
                        // the session can no longer send signals.
                        session.sendSignal("videocall", "reject")
                        session.disconnect()
                    }

                    // These callbacks do nothing, so a failed connection or a session error leaves
                    // no log and is not retried.
                    override fun onDisconnected(session: Session) {

                    }

                    override fun onStreamReceived(session: Session, stream: Stream) {

                    }

                    override fun onStreamDropped(session: Session, stream: Stream) {

                    }

                    override fun onError(session: Session, opentokError: OpentokError) {

                    }
                })
                // connect returns at once and onConnected is called later, possibly after
                // onReceive has already returned.
                mSession.connect(token)
            } catch (exception: Exception) {

            }

            // Dismiss the notification after the user interacts with it
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }

        }
    }
}
