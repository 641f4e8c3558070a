/*
 * Holds a Long duration, an Int expires value and a token string.
 */
package com.lorlemex.android.model.response

data class Ticket(
    val duration: Long,
    val expires: Int,
    val token: String
)
