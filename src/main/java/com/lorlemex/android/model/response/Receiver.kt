/*
 * Holds a receiver's account, country, email and names; custom accepts any non-null value.
 */
package com.lorlemex.android.model.response

data class Receiver(
    val accountId: String,
    val country: String,
    val custom: Any,
    val email: String,
    val firstName: String,
    val lastName: String
)
