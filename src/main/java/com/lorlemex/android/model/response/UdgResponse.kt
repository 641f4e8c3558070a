/*
 * Wraps a list of HistoryX entries alongside code and msg strings.
 */
package com.lorlemex.android.model.response

data class UdgResponse(
    val code: String,
    val history: List<HistoryX>,
    val msg: String
)
