/*
 * Pairs a response code string with one non-null Outcomes record.
 */
package com.lorlemex.android.model.response

data class OutcomesResponse(val code: String,
                            val outcomes: Outcomes)
