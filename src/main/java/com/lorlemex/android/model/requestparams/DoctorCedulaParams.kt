/*
 * Holds a card number and a key, plus a searchnumber string.
 */
package com.lorlemex.android.model.requestparams

data class DoctorCedulaParams(
    val cardnumber: String,
    val key: String,
    val searchnumber: String
)
