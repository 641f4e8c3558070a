/*
 * Pairs a list of DocumentsDetail items with the response code and message strings.
 */
package com.lorlemex.android.model.response

data class DocumentsResponse(
    val code: String,
    val msg: String,
    val documents: List<DocumentsDetail>
)
