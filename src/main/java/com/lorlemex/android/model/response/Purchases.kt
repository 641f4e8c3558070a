/*
 * Immutable record of one purchase, with all fields, current and total included, held as strings.
 */
package com.lorlemex.android.model.response

data class Purchases(
    val current: String,
    val id: String,
    val purchase_id: String,
    val total: String,
    val username: String
)
