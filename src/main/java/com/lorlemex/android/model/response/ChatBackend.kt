/*
 * Holds one chat message record: doctor and patient details, sender, seen markers, status and
 * timing fields. Date and hour are typed Any, so they accept values of any type.
 */
package com.lorlemex.android.model.response

data class ChatBackend(
    val date: Any,
    val doctor: String,
    val doctor_img: String,
    val doctor_name: String,
    val doctorseen: String,
    val equipo_id: String,
    val hour: Any,
    val id: String,
    val message: String,
    val milliseconds: String,
    val msg_id: String,
    val patient: String,
    val patientseen: String,
    val sender: String,
    val status: String
)
