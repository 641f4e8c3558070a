/*
 * Describes one entry of a control batch result: its error text, guid, numeric id and message.
 */
package com.lorlemex.android.model.response

data class ControlBatch(
    val error: String,
    val guid: String,
    val id: Int,
    val msg: String
)
