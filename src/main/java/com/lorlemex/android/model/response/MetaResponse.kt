/*
 * Pairs a response code with the single meta record it returns.
 */
package com.lorlemex.android.model.response

data class MetaResponse(
        val code: String,
        val meta: Meta
)
