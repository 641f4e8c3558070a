/*
 * Holds one exercise record; numeric fields default to zero and the source defaults to GoogleFit.
 */
package com.lorlemex.android.database.model

data class Exercise(
    var day: String? = null,
    var activity: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var duration: Float = 0f,
    var distance: Float = 0f,
    var steps: Int = 0,
    var calories: Float = 0f,
    var source: String = "GoogleFit"
)
