/*
 * Carries calories, steps and distance; HealthHelper fills them in kilocalories and meters.
 */
package com.lorlemex.android.repository

data class HealthData(val caloriesBurned: Double, val steps: Long, val distance: Double)
