/*
 * Immutable value of an integer ItemId with string ItemSKU and ItemName.
 */
package com.lorlemex.android.model.response

data class Item(
    val ItemId: Int,
    val ItemSKU: String,
    val ItemName: String
)
