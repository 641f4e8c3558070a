/*
 * Carries the same fields as DocumentDetail plus doctor_name, but it is a separate class, so
 * converting between the two means copying each field.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

data class DocumentsDetail(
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
    val uploaded: String,
    val doctor_name: String
): Serializable
