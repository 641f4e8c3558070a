/*
 * Groups the ControlBatch entries with a code and titration values; titration_dose may be null,
 * while titration is always present.
 */
package com.lorlemex.android.model.response

data class ControlBatchResponse(
        val code: String,
        val list: List<ControlBatch>,
        val titration: Int,
        val titration_dose: Int?
)
