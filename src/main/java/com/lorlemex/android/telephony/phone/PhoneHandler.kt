/*
 * Wraps TelecomManager for the app. Construction registers a call-provider phone account that
 * points at PhoneConnectionService and is labelled with the app name. Both call methods reuse that
 * handle, so the framework routes the resulting connections to that service. Outgoing calls go to
 * a fixed list of tel numbers, either as one call or as a conference. Incoming calls carry the
 * CallInfo fields as extras. Permission failures open a settings screen instead of being thrown to
 * the caller.
 */
package com.lorlemex.android.telephony.phone

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import android.util.Log
import com.lorlemex.android.R
import com.lorlemex.android.telephony.model.CallInfo
import com.lorlemex.android.telephony.services.PhoneConnectionService

class PhoneHandler(private val context: Context) {
    private var telecomManager: TelecomManager
    private var phoneAccountHandle: PhoneAccountHandle

    /**
     * The account is registered as part of construction, so both call methods can rely on the
     * handle existing.
     */
    init {
        telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val componentName =
            ComponentName(context, PhoneConnectionService::class.java)
        phoneAccountHandle =
            PhoneAccountHandle(componentName, context.getString(R.string.app_name))
        telecomManager.registerPhoneAccount(
            PhoneAccount.builder(phoneAccountHandle, context.getString(R.string.app_name))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER)
                .build()
        )
    }

    fun startOutgoingCall(isConference: Boolean) {
        // For a conference, these extras are passed directly. placeCall instead receives them
        // nested under EXTRA_OUTGOING_CALL_EXTRAS in intentExtras.
        val extras = Bundle().apply {
            putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, true)
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
            putInt(
                TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE,
                VideoProfile.STATE_AUDIO_ONLY
            )
            putString("Name", "Joe")
        }

        val intentExtras = Bundle().apply {
            putParcelable(
                TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS,
                extras
            )
        }
        // All three numbers form the conference participant list; a single call only dials the
        // first one.
        val list = ArrayList<Uri>()
        list.add(Uri.fromParts(PhoneAccount.SCHEME_TEL, "5550100001", null))
        list.add(Uri.fromParts(PhoneAccount.SCHEME_TEL, "5550100002", null))
        list.add(Uri.fromParts(PhoneAccount.SCHEME_TEL, "5550100003", null))
        try {
            if (isConference) {
                // startConference exists only from API level 31 (S). On older versions a
                // conference request does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    telecomManager.startConference(list, extras)
                }
            } else {
                telecomManager.placeCall(
                    list[0], intentExtras
                )
            }

        } catch (e: SecurityException) {
            // Missing call permissions are logged and the user is sent to the app settings to grant
            // them. NEW_TASK is needed because the context may not be an Activity.
            Log.e("startOutgoingCall: ", "Call permission not granted", e)
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun startIncomingCall(call: CallInfo) {
        // Without MANAGE_OWN_CALLS, the call is only logged and never reported to the framework.
        if (context.checkSelfPermission(Manifest.permission.MANAGE_OWN_CALLS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val extras = Bundle()
            // The session id doubles as the tel address of the incoming call.
            val uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, call.sessionId, null)
            /* Providing a custom data to the phoneAccount */
            extras.putString("SessionId", call.sessionId)
            extras.putString("CallType", call.type)
            extras.putString("CallerId", call.callerId)
            extras.putParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, uri)
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
            extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, true)
            extras.putInt(
                TelecomManager.EXTRA_INCOMING_VIDEO_STATE,
                VideoProfile.STATE_AUDIO_ONLY
            )
            // The result is only logged. The call is added even when the framework reports that
            // incoming calls are not permitted.
            val check = telecomManager.isIncomingCallPermitted(phoneAccountHandle)
            try {
                Log.e("startIncomingCall: ", "$extras\n$check")
                telecomManager.addNewIncomingCall(
                    phoneAccountHandle,
                    extras
                )
            } catch (e: SecurityException) {
                // A SecurityException sends the user to the calling-accounts settings, where the
                // registered account can be enabled. NEW_TASK is set because the context may not
                // be an Activity.
                val intent = Intent()
                intent.action = TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any other failure is only printed, and the call is not retried.
                e.printStackTrace()
            }
        } else {
            Log.e("startIncomingCall: ", "Permission not granted")
        }
    }
}
