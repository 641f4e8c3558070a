/*
 * One physician record whose id, name and number are all kept as strings.
 */
package com.lorlemex.android.model.response

data class Physician(
    val PhysicianId: String,
    val PhysicianName: String,
    val PhysicianNumber: String
)
