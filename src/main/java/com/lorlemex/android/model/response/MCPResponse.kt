/*
 * Carries a code string together with its MpcData payload as a data class.
 */
package com.lorlemex.android.model.response

data class MCPResponse(
        val code: String,
        val mpc_data: MpcData
)
