/*
 * Pairs a list of physicians with an integer error id and a message.
 */
package com.lorlemex.android.model.response

data class DoctorResponse(
    val errorid: Int,
    val message: String,
    val physician: List<PhysicianX>
)
