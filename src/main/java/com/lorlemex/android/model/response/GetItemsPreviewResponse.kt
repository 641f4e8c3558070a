/*
 * Holds an Int errorid, a non-null list of ItemPreview entries and a message.
 */
package com.lorlemex.android.model.response

data class GetItemsPreviewResponse(
    val errorid: Int,
    val items: List<ItemPreview>,
    val message: String
)
