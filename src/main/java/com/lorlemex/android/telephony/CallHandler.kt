package com.lorlemex.android.telephony

import android.content.Context
import com.lorlemex.android.telephony.model.CallInfo
import com.lorlemex.android.telephony.phone.PhoneHandler

/**
 * Answers a call announced by CallNotificationService: hands it to the Telecom framework as an
 * incoming self-managed call.
 */
class CallHandler(private val context: Context, private val call: CallInfo) {

    fun startIncomingCall() {
        PhoneHandler(context).startIncomingCall(call)
    }
}
