/*
 * Carries a message plus an exercise list that may be null.
 */
package com.lorlemex.android.model.response

data class FitbitResponse(
    val msg: String,
    val exercise: List<FitbitExercise>?
)
