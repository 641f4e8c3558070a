/*
 * Pairs a message string with a User in one data class.
 */
package com.lorlemex.android.model.response

data class LogmealUserResponse(
    val msg: String,
    val user: User
)
