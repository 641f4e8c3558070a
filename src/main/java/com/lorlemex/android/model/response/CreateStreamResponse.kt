/*
 * Holds a stream-creation response: the created chatroom plus a code string.
 */
package com.lorlemex.android.model.response

data class CreateStreamResponse(
    val chatroom: Chatroom,
    val code: String
)
