/*
 * Same shape as Item minus ItemSKU: an integer ItemId and ItemName.
 */
package com.lorlemex.android.model.response

data class ItemPreview(
    val ItemId: Int,
    val ItemName: String
)
