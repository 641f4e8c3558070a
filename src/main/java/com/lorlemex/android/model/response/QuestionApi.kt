/*
 * Immutable value for one quiz question; attach is the only nullable field, while active,
 * required, sort and type are plain Ints.
 */
package com.lorlemex.android.model.response

data class QuestionApi(
    val active: Int,
    val components: String,
    val created: Int,
    val id: Int,
    val question: String,
    val question_id: String,
    val quiz_id: String,
    val required: Int,
    val sort: Int,
    val type: Int,
    val attach: String?
)
