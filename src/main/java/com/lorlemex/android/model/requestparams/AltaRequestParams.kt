/*
 * Groups one request's fields into a data class, which gives it generated equals, hashCode, copy
 * and toString.
 */
package com.lorlemex.android.model.requestparams

/**
 * Only cardnumber is a var and can be reassigned after construction; key takes its default when a
 * caller omits it.
 */
data class AltaRequestParams(

    val addressstate: Int,
    val birthdate: String,
    var cardnumber: String,
    val cellphone: String,
    val doctorname: String,
    val doctornumber: String,
    val dosage: String,
    val email: String,
    val gender: Int,
    val itemid: Int,
    val key: String = "YOUR_API_KEY",
    val lastitem: Int,
    val lastname: String,
    val medicoinstitucion: String,
    val name: String,
    val permission: Int,
    val privacity: Int
)
