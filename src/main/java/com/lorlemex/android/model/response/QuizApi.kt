/*
 * Holds one quiz with its ordered list of QuestionApi entries; expired_in is a Long, while the
 * other numeric fields are Ints.
 */
package com.lorlemex.android.model.response

data class QuizApi(
    val created: Int,
    val done: Int,
    val id: Int,
    val questions: List<QuestionApi>,
    val quiz_id: String,
    val username: String,
    val name: String,
    val welcome: String,
    val feedback: Int,
    val expired_in: Long
)
