/*
 * Holds one chat document's type, id, URL and file name.
 */
package com.lorlemex.android.model

data class DocumentChat(
    val type: String,
    val id: String,
    val url: String,
    val filename: String
)
