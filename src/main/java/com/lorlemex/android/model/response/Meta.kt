/*
 * Holds one meta record, with a nullable targets list and an untyped, nullable updated field.
 */
package com.lorlemex.android.model.response

data class Meta(
        val created: Int,
        val id: Int,
        val meta_id: String,
        val status: Int,
        val targets: List<Target>?,
        val title: String,
        val updated: Any?,
        val username: String
)
