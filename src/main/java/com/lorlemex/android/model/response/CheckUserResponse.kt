/*
 * Carries the result of a user check: a code, email, first and last name, a verified flag and
 * token_pass.
 */
package com.lorlemex.android.model.response

data class CheckUserResponse(
    val code: String,
    val email: String,
    val first_name: String,
    val last_name: String,
    val verified: Boolean,
    val token_pass:String
)
