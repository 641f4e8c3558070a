/*
 * Groups one user response: auth ticket, messages, notifications, device token and user, with
 * invitations left untyped as Any.
 */
package com.lorlemex.android.model.response

data class DataFreestyleUser(
    val authTicket: AuthTicket,
    val invitations: Any,
    val messages: Messages,
    val notifications: Notifications,
    val trustedDeviceToken: String,
    val user: UserX
)
