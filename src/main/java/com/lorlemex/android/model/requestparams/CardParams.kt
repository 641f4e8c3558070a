/*
 * Pairs a card number with a key as one immutable request value.
 */
package com.lorlemex.android.model.requestparams

data class CardParams(
    val cardnumber: String,
    val key: String
)
