/*
 * Bundles an errorid code, a message and an Item list into one immutable result.
 */
package com.lorlemex.android.model.response

data class GetItemsResponse(
    val errorid: Int,
    val items: List<Item>,
    val message: String
)
