/*
 * Handles the actions of an incoming-call notification. onReceive stores the context and the
 * DOCTOR, SESSION and TOKEN extras in fields, then passes ACTION_TYPE to performClickAction.
 * RECEIVE_CALL opens VideoCall only after the permission checks pass. DIALOG_CALL opens it with no
 * check. Any other value rejects the call. After any dispatch, onReceive closes system dialogs and
 * stops CallNotificationService.
 */
package com.lorlemex.android.telephony

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.lorlemex.android.opentok.VideoCall

class CallNotificationActionReceiver : BroadcastReceiver() {
    /**
     * Set at the start of each onReceive; the permission helpers and performClickAction
     * dereference it with !!, so they must only run after that assignment.
     */
    private var mContext: Context? = null
    private var DOCTOR: String = ""
    private var SESSION: String = ""
    private var TOKEN: String = ""

    override fun onReceive(context: Context, intent: Intent) {
        mContext = context

        // With no extras the receiver returns before dispatching, so it neither closes dialogs nor
        // stops the service.
        intent.extras ?: return
        Log.d(TAG, "onReceive")

        val actionType = intent.getStringExtra("ACTION_TYPE")

        // A missing extra becomes the text "null" through toString, not a Kotlin null, and
        // VideoCall receives that text.
        DOCTOR = intent.getStringExtra("DOCTOR").toString()
        SESSION = intent.getStringExtra("SESSION").toString()
        TOKEN = intent.getStringExtra("TOKEN").toString()

        Log.d(TAG, "onReceive = $actionType")

        // A null or empty action skips dispatch, but the cleanup below still runs.
        if (actionType != null && !actionType.equals("", ignoreCase = true)) {
            performClickAction(context, actionType)
        }

        // This runs after every action type, so the service is stopped even when permissions were
        // denied.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        context.stopService(Intent(context, CallNotificationService::class.java))
    }

    private fun performClickAction(context: Context, actionType: String) {
        if (actionType.equals("RECEIVE_CALL", ignoreCase = true)){
            // receive call
            if (!checkAppPermissions()) {
                // without the required permissions the call is not opened
                return
            } else {
                Log.d(TAG, "RECEIVE_CALL")
                val applicationContext: Context? = mContext!!.applicationContext
                val activityIntent = Intent(applicationContext, VideoCall::class.java)
                activityIntent.putExtra("doctor",  DOCTOR)
                activityIntent.putExtra("session", SESSION)
                activityIntent.putExtra("token", TOKEN)
                // CLEAR_TASK together with NEW_TASK starts VideoCall in a freshly cleared task.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext!!.startActivity(activityIntent)
            }

        } else if (actionType.equals("DIALOG_CALL", ignoreCase = true)){
            // open the call from the dialog
            val applicationContext = mContext!!.applicationContext
            val activityIntent = Intent(applicationContext, VideoCall::class.java)
            activityIntent.putExtra("doctor", DOCTOR)
            activityIntent.putExtra("session", SESSION)
            activityIntent.putExtra("token", TOKEN)
            // Unlike the RECEIVE_CALL path, CLEAR_TASK is absent here, so any existing task is
            // kept.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext!!.startActivity(activityIntent)

        } else {
            // Reached by any action other than the two above, including unknown values.
            Log.d(TAG, "REJECT_CALL")
            // Reject Call
            context.stopService(Intent(context, CallNotificationService::class.java))
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }




    /**
     * On API 29 and above the write check is skipped. On API 28, all three permissions must be
     * granted.
     */
    private fun checkAppPermissions(): Boolean {
        // Camera and audio must be granted before the call opens; write storage only on versions that still grant it.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasWritePermissions()) && hasCameraPermissions() && hasAudioPermissions()
    }


    private fun hasAudioPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasWritePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Class.toString gives "class " followed by the fully qualified name.
         */
        private val TAG = CallNotificationActionReceiver::class.java.toString()
    }
}
