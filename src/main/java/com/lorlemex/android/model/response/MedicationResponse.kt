/*
 * Holds a code string and a read-only list of Medicacion records.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.database.model.Medicacion

data class MedicationResponse(
        val code: String,
        val data: List<Medicacion>
)
