/*
 * Plain value holder for a user's names, gender, birth year as text, height and weight.
 */
package com.ralleno.healthbird.sdk.data.repository

data class UserProfilingData(
    val username: String,
    val userLastname: String,
    val gender: String,
    val birthYear: String,
    val height: Int,
    val weight: Float
)
