/*
 * Immutable device settings record; every field is non-null, so a nested FixedLowAlarmValues must
 * always be supplied when an instance is built.
 */
package com.lorlemex.android.model.response

data class PatientDevice(val alarms: Boolean,
                         val did: String,
                         val dtid: Int,
                         val fixedLowAlarmValues: FixedLowAlarmValues,
                         val fixedLowThreshold: Int,
                         val hl: Int,
                         val ll: Int,
                         val u: Int,
                         val v: String)
