/*
 * Holds one device entry: alarm flag, fixed low alarm values and threshold, plus short-named
 * fields kept as given.
 */
package com.lorlemex.android.model.response

data class Device(
    val alarms: Boolean,
    val did: String,
    val dtid: Int,
    val fixedLowAlarmValues: FixedLowAlarmValues,
    val fixedLowThreshold: Int,
    val hl: Int,
    val l: Boolean,
    val ll: Int,
    val u: Int,
    val v: String
)
