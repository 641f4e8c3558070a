/*
 * Groups invitation metadata: sender account, country and region, receiver email, gateway and
 * invitation types, and nested InvitationDetails.
 */
package com.lorlemex.android.model.response

data class Custom(
    val GatewayType: String,
    val InvitationDetails: InvitationDetails,
    val InvitationType: String,
    val Product: String,
    val ReceiverEmail: String,
    val SenderAccountId: String,
    val SenderCountry: String,
    val SenderRegion: String
)
