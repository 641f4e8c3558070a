/*
 * Has the same shape as the list response: a code plus meta records.
 */
package com.lorlemex.android.model.response

data class MetasHistoryResponse(
        val code: String,
        val metas: List<Meta>
)
