/*
 * Represents one call to the telecom framework. Most callbacks log at error level before or after
 * deferring to the base class. Two callbacks end the call: a disconnect request, and the plain
 * reject. Each marks the connection disconnected and then destroys it. The reject overloads that
 * take a message or a reason do not end the call themselves; they only pass on to the base class.
 */
package com.lorlemex.android.telephony.phone

import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.util.Log

class PhoneConnection : Connection() {
    companion object {
        private val TAG by lazy {
            "PhoneConnection"
        }
    }

    override fun onCallAudioStateChanged(state: CallAudioState?) {
        Log.e(TAG, "onCallAudioStateChange:$state")
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        Log.e(TAG, "onStateChanged: $state")
    }

    override fun onDisconnect() {
        super.onDisconnect()
        Log.e(TAG, "onDisconnect")
        // Two causes are set one after the other before the connection is destroyed.
        setDisconnected(DisconnectCause(DisconnectCause.REMOTE, "Rejected"))
        setDisconnected(DisconnectCause(DisconnectCause.LOCAL, "Missed"))
        // destroy comes after setDisconnected, so the final state is reported before the
        // connection is released.
        destroy()
    }

    override fun onHold() {
        super.onHold()
        Log.e(TAG, "onHold: ")
    }

    override fun onAnswer(videoState: Int) {
        super.onAnswer(videoState)
        Log.e(TAG, "onAnswer: ")
    }

    override fun onStopDtmfTone() {
        super.onStopDtmfTone()
        Log.e(TAG, "onStopDtmfTone: ")
    }

    override fun onCallEvent(event: String?, extras: Bundle?) {
        super.onCallEvent(event, extras)
        Log.e(TAG, "onCallEvent: $event")
    }

    override fun onShowIncomingCallUi() {
        Log.e(TAG, "onShowIncomingCallUi: ")
        super.onShowIncomingCallUi()
    }

    override fun onAnswer() {
        super.onAnswer()
        Log.e(TAG, "onAnswer: ")
    }

    override fun onReject() {
        Log.e(TAG, "onReject: ")
        // Unlike the other reject overloads, this one does not call super. It ends the call itself
        // through dropCall.
        dropCall()
    }

    override fun onAbort() {
        super.onAbort()
        Log.e(TAG, "OnAbort")
    }

    override fun onReject(replyMessage: String?) {
        Log.e(TAG, "onReject: $replyMessage")
        super.onReject(replyMessage)
    }

    override fun onReject(rejectReason: Int) {
        Log.e(TAG, "onReject: $rejectReason")
        super.onReject(rejectReason)
    }


    /**
     * Marks the call as ended locally, then releases the connection. This is the same order that
     * onDisconnect follows.
     */
    private fun dropCall() {
        setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
        destroy()
    }

}
