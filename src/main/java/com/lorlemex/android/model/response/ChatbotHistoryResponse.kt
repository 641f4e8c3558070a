/*
 * Wraps a read-only list of Chatbot entries under the result field.
 */
package com.lorlemex.android.model.response

data class ChatbotHistoryResponse(
    val result: List<Chatbot>
)
