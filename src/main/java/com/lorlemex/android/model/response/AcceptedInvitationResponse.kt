/*
 * Immutable record holding a DataAcceptedInvitation payload, an integer status and a Ticket.
 */
package com.lorlemex.android.model.response

data class AcceptedInvitationResponse(val data: DataAcceptedInvitation, val status: Int, val ticket: Ticket)
