/*
 * Reports a card's status id and status text; unlike the other responses, errorid here is a
 * String.
 */
package com.lorlemex.android.model.response

data class CardStatusResponse(
        val cardnumber: String,
        val cardstatusid: String,
        val cardstatus: String,
        val errorid: String,
        val message: String
)
