/*
 * Holds the outcome of a config request as a code string and a message.
 */
package com.lorlemex.android.model.response

data class ConfigResponse(
    val code: String,
    val msg: String
)
