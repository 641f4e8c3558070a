/*
 * Pairs a response code with the list of meta records it returns.
 */
package com.lorlemex.android.model.response

data class MetaListResponse(
        val code: String,
        val metas: List<Meta>
)
