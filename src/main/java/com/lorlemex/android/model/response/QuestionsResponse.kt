/*
 * Pairs a string response code with the single quiz it carries, questions included.
 */
package com.lorlemex.android.model.response

data class QuestionsResponse(
    val code: String,
    val quiz: QuizApi
)
