/*
 * Groups the cart entries with a string code and status from one response.
 */
package com.lorlemex.android.model.response

data class FarmalistoCartResponse(
    val cart: List<Cart>,
    val code: String,
    val status: String
)
