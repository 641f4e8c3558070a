/*
 * Describes one chatbot entry; message and image are nullable and default to null, so either may
 * be absent.
 */
package com.lorlemex.android.model.response

data class Chatbot(
    val action: String,
    val guid: String,
    val message: String? = null,
    val source: String,
    val timestamp: Long,
    val image: String? = null
)
