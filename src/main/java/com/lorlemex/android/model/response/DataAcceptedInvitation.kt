/*
 * Describes a patient reached through an accepted invitation, with device, sensor, glucose targets
 * and a unit setting.
 */
package com.lorlemex.android.model.response

data class DataAcceptedInvitation(
    val country: String,
    val created: Int,
    val firstName: String,
    val glucoseAlarm: Any,
    val glucoseItem: Any,
    val glucoseMeasurement: Any,
    val id: String,
    val lastName: String,
    val patientDevice: PatientDevice,
    val patientId: String,
    val sensor: Sensor,
    val status: Int,
    val targetHigh: Int,
    val targetLow: Int,
    val uom: Int
)
