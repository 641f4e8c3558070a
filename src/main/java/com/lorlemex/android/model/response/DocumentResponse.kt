/*
 * Pairs one DocumentDetail with the response code and message strings.
 */
package com.lorlemex.android.model.response

data class DocumentResponse (
    val code: String,
    val msg: String,
    val document: DocumentDetail
)
