/*
 * Selects which row layout and bind path AlarmsAdapter uses.
 */
package com.lorlemex.android.ui.adapters

enum class AlarmType {
    ALARM_SCREEN,
    TREATMENT_SCREEN
}
