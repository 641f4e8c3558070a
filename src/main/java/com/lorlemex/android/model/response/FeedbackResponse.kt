/*
 * Pairs a string code with a Feedback object as a response.
 */
package com.lorlemex.android.model.response

data class FeedbackResponse(
    val code: String,
    val feedback: Feedback
)
