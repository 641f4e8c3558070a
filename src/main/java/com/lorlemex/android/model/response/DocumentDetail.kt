/*
 * Holds one document record and its file metadata; because it implements Serializable, it can go
 * into an Android Intent extra.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

data class DocumentDetail(
    val id: Long,
    val guid: String,
    val username: String,
    val doctor: String,
    val private: String,
    val title: String,
    val description: String,
    val url: String,
    val filename: String,
    val filename_original: String,
    val filename_type: String,
    val filename_size: Long,
    val created: Long,
    val uploaded: String
): Serializable
