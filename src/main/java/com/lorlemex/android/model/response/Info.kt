/*
 * Immutable value pairing two non-null strings, api_key and username.
 */
package com.lorlemex.android.model.response

data class Info(
    val api_key: String,
    val username: String
)
