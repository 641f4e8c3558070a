/*
 * Bundles DataFreestyle data, an Int status and a Ticket, all declared non-null.
 */
package com.lorlemex.android.model.response

data class FreestyleResponseData(
    val data: DataFreestyle,
    val status: Int,
    val ticket: Ticket
)
