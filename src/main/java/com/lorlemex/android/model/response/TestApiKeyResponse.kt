/*
 * Immutable value holding an apikey string plus code and msg strings.
 */
package com.lorlemex.android.model.response

data class TestApiKeyResponse(
    val apikey: String,
    val code: String,
    val msg: String
)
