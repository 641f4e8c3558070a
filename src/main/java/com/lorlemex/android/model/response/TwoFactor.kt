/*
 * Groups two method and value string pairs, primary and secondary, in one immutable value.
 */
package com.lorlemex.android.model.response

data class TwoFactor(
    val primaryMethod: String,
    val primaryValue: String,
    val secondaryMethod: String,
    val secondaryValue: String
)
