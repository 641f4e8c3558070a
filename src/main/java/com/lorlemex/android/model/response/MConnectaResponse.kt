/*
 * Wraps a message and MConnectaParams community data in one data class.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.model.MConnectaParams

data class MConnectaResponse(
        val msg: String,
        val community_data: MConnectaParams
)
