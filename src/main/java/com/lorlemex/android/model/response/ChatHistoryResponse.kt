/*
 * Pairs a read-only list of ChatBackend messages with a msg string.
 */
package com.lorlemex.android.model.response

data class ChatHistoryResponse(
    val chat: List<ChatBackend>,
    val msg: String
)
