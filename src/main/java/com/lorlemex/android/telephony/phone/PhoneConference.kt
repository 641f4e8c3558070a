/*
 * A conference bound to the given phone account. Adding participants only defers to the platform's
 * default handling.
 */
package com.lorlemex.android.telephony.phone

import android.net.Uri
import android.telecom.Conference
import android.telecom.PhoneAccountHandle

class PhoneConference(private val phoneAccount: PhoneAccountHandle) : Conference(phoneAccount) {
    override fun onAddConferenceParticipants(participants: MutableList<Uri>) {
        super.onAddConferenceParticipants(participants)
    }
}
