/*
 * Groups a card's Balance list with its number, error id and message; the related and
 * ticketsoffline lists are untyped.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.model.Balance

data class CardRecordResponse(
    val balance: List<Balance>,
    val cardnumber: String,
    val errorid: Int,
    val message: String,
    val related: List<Any>,
    val ticketsoffline: List<Any>
)
