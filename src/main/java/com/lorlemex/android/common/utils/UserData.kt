/*
 * Holds user, pwd and country strings as one immutable value.
 */
package com.lorlemex.android.common.utils

data class UserData(
    val user: String,
    val pwd: String,
    val country: String
)
