/*
 * Holds the preference file name and step-count keys StepCounterService reads and writes.
 */
@file:JvmName("StepCounterServiceKt")

package com.lorlemex.android.services

const val PREFS_NAME: String = "StepCounterPrefs"

const val PREFS_KEY_STEPS_AT_START_OF_DAY: String = "StepsAtStartOfDay"

const val PREFS_KEY_STEPS_AT_END_OF_DAY: String = "StepsAtEndOfDay"
