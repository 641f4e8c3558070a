/*
 * Holds a user's account details and display settings, with a nested TwoFactor value; created,
 * dateOfBirth and lastLogin are stored as Int.
 */
package com.lorlemex.android.model.response

data class UserX(
    val accountType: String,
    val communicationLanguage: String,
    val country: String,
    val created: Int,
    val dateFormat: String,
    val dateOfBirth: Int,
    val email: String,
    val emailDay: Any,
    val firstName: String,
    val id: String,
    val lastLogin: Int,
    val lastName: String,
    val timeFormat: String,
    val twoFactor: TwoFactor,
    val uiLanguage: String,
    val uom: String
)
