/*
 * Chat message body; the glucose level, meal and exercise details are optional and default to
 * null.
 */
package com.lorlemex.android.model.requestparams

data class ChatRequest(
    val user_id: String,
    val message: String,
    var glucose_level : String? = null,
    var meal : Meal1? = null,
    var exercise: Exercise1? = null
)
