/*
 * Wraps a list of Affiliation records together with an integer error id and a message.
 */
package com.lorlemex.android.model.response

data class AffiliationResponse(
    val affiliation: List<Affiliation>,
    val errorid: Int,
    val message: String
)
