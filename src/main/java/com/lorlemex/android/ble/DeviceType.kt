/*
 * Enumerates seven device categories, with ordinals from 0 (Glucometer) through 6 (OtherSources).
 */
package com.lorlemex.android.ble

/**
 * Device categories.
 */
enum class DeviceType {
    Glucometer,
    BloodPressure,
    Pump,
    PenCapBolus,
    PenCapBasal,
    GCM,
    OtherSources
}
