/*
 * Holds a result code, a message and a list of past quizzes.
 */
package com.lorlemex.android.model

import com.lorlemex.android.model.response.QuizApi

data class QuizHistoricResponse(
    val code: String,
    val msg: String,
    val quizzes: List<QuizApi>
)
