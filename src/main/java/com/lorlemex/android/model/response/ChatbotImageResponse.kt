/*
 * Pairs a message string with an image string; neither can be null.
 */
package com.lorlemex.android.model.response

data class ChatbotImageResponse(
    val message: String,
    val image: String
)
