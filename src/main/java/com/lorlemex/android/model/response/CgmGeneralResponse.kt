/*
 * Pairs a code string with a list of database Cgm entities.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.database.model.Cgm

data class CgmGeneralResponse(
    val code: String,
    val data: List<Cgm>
)
