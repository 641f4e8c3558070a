/*
 * Carries an error string and a message, both declared non-null strings.
 */
package com.lorlemex.android.model.response

data class GeneralResponse(
    val error: String,
    val msg: String
)
