/*
 * Carries a user's details; first_name and last_name are required, all other fields accept null.
 */
package com.lorlemex.android.model.requestparams

data class UserToSend(
    val first_name: String,
    val last_name: String,
    val second_last_name: String?,
    val phone: String?,
    val cp: String?,
    val identity_card: String?
)
