/*
 * Returns a card number together with an integer error id and a message.
 */
package com.lorlemex.android.model.response

data class AltaResponse(
    val cardnumber: String,
    val errorid: Int,
    val message: String
)
