/*
 * Handles a broadcast by reading the start-of-day step baseline from StepCounterPrefs and writing
 * it back under the same key, storing 0 when none exists yet. The file and key strings match the
 * ones StepCounterService uses.
 */
package com.lorlemex.android.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ResetStepsReceiver: BroadcastReceiver() {

    companion object {
        private const val PREFS_NAME = "StepCounterPrefs"
        private const val PREFS_KEY_STEPS_AT_START_OF_DAY = "StepsAtStartOfDay"

    }
    override fun onReceive(context: Context, intent: Intent?) {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val stepsAtStartOfDay = sharedPreferences.getInt(PREFS_KEY_STEPS_AT_START_OF_DAY, 0)
        sharedPreferences.edit().putInt(PREFS_KEY_STEPS_AT_START_OF_DAY, stepsAtStartOfDay).apply()
    }
}
