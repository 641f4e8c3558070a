/*
 * Holds one blood pressure reading. It can be passed around as Serializable and sorted by when it
 * was taken.
 */
package com.lorlemex.android.ble.tensiometro

import java.io.Serializable
import java.util.Date

data class BloodPressureMeasurement(
        val systolic: Float = 0f,
        val diastolic: Float = 0f,
        val timestamp: Date? = null,
        val pulseRate: Float = 0f
) : Comparable<BloodPressureMeasurement>, Serializable {

    override fun compareTo(other: BloodPressureMeasurement): Int {
        // A null timestamp counts as 0, so undated readings sort before dated ones. Two readings
        // taken at the same time compare as 0 even if their values differ.
        val created = timestamp?.time ?: 0L
        val otherCreated = other.timestamp?.time ?: 0L
        return created.compareTo(otherCreated)
    }
}
