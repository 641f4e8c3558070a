/*
 * Five non-null strings for receiver and sender names plus SenderCulture, compared by value.
 */
package com.lorlemex.android.model.response

data class InvitationDetails(
        val ReceiverFirstName: String,
        val ReceiverLastName: String,
        val SenderCulture: String,
        val SenderFirstName: String,
        val SenderLastName: String
    )
