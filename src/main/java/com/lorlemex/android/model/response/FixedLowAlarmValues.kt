/*
 * Holds one fixed low alarm value as both an Int and a Double.
 */
package com.lorlemex.android.model.response

data class FixedLowAlarmValues(
    val mgdl: Int,
    val mmoll: Double
)
