/*
 * Carries the session id, call type and caller id of one call.
 */
package com.lorlemex.android.telephony.model

data class CallInfo(
    val sessionId: String,
    val type: String,
    val callerId: String
)
