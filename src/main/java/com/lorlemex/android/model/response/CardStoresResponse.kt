/*
 * Returns a list of Store entries along with an integer error id and a message.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.model.Store

data class CardStoresResponse(
    val errorid: Int,
    val message: String,
    val stores: List<Store>
)
