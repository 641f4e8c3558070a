/*
 * Holds a card number and a key, plus a searchname string.
 */
package com.lorlemex.android.model.requestparams

data class DoctorParams(
    val cardnumber: String,
    val key: String,
    val searchname: String
)
