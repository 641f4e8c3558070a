/*
 * Holds a response string alongside a disclaimer string; neither can be null.
 */
package com.lorlemex.android.model.response

data class ChatResponse(
    val disclaimer: String,
    val response: String
)
