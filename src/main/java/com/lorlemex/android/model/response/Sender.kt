/*
 * Holds a sender's account id, country, email, names and untyped custom value.
 */
package com.lorlemex.android.model.response

data class Sender(
    val accountId: String,
    val country: String,
    val custom: Any,
    val email: String,
    val firstName: String,
    val lastName: String
)
