/*
 * Carries an integer error id, a message and the list of physicians.
 */
package com.lorlemex.android.model.response

data class PhysicianResponse(
    val errorid: Int,
    val message: String,
    val physician: List<Physician>
)
