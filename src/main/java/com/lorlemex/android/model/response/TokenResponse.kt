/*
 * Carries access_token, token_type and message strings, compared by value as a data class.
 */
package com.lorlemex.android.model.response

data class TokenResponse(
    val access_token: String,
    val token_type: String,
    val message: String
)
