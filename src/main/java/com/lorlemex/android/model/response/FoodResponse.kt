/*
 * Holds a code, a guid and a message, all as plain strings.
 */
package com.lorlemex.android.model.response

data class FoodResponse(
    val code: String,
    val guid: String,
    val msg: String
)
