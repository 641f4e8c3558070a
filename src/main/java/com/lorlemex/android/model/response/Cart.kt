/*
 * One cart entry tying a medication to a provider, all fields stored as strings.
 */
package com.lorlemex.android.model.response

data class Cart(
    val created: String,
    val id: String,
    val medication_id: String,
    val name: String,
    val provider: String,
    val provider_id: String
)
