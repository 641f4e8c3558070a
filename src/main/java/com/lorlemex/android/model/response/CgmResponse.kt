/*
 * Pairs code and status strings with a list of CgmApi records.
 */
package com.lorlemex.android.model.response

data class CgmResponse(
    val code: String,
    val data: List<CgmApi>,
    val status: String
)
