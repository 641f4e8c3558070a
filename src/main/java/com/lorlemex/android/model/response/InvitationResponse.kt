/*
 * Bundles a list of DataInvitation, an integer status and a Ticket.
 */
package com.lorlemex.android.model.response

data class InvitationResponse(
        val data: List<DataInvitation>,
        val status: Int,
        val ticket: Ticket
)
