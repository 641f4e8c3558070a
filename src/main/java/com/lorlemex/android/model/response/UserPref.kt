/*
 * Holds a user's profile and contact values, all as non-null strings, including id and verified,
 * so any number or flag must be parsed by the caller.
 */
package com.lorlemex.android.model.response

data class UserPref(
    val cp: String,
    val email: String,
    val first_name: String,
    val id: String,
    val identity_card: String,
    val last_name: String,
    val second_last_name: String,
    val pais: String,
    val partner: String,
    val phone: String,
    val picture: String,
    val username: String,
    val verified: String
)
