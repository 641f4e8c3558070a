/*
 * Pairs a string response code with the quiz_id it refers to.
 */
package com.lorlemex.android.model.response

data class QuizSentResponse(
    val code: String,
    val quiz_id: String
)
