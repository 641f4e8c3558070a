/*
 * Identifies one document by its id, together with a username and an HTTP_OAUTH value.
 */
package com.lorlemex.android.model.requestparams

data class DocumentParams(
    val username: String,
    val document_id: String,
    val HTTP_OAUTH : String)
