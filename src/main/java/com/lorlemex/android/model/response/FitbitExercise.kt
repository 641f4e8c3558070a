/*
 * Holds one exercise record with day, timing, distance, step and calorie figures.
 */
package com.lorlemex.android.model.response

import java.io.Serializable

/**
 * Implements Serializable, so instances can be written to Java object streams.
 */
data class FitbitExercise(
    val id: Long,
    val username: String,
    val day: String,
    val activity: String,
    val startTime: String,
    val endTime: String,
    val source: String,
    val duration: Float,
    val distance: Float,
    val steps: Int,
    val calories: Float,
    val created: Long,
    val updated: Long
) : Serializable
