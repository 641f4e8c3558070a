/*
 * Pairs a response code with exactly one non-null Target.
 */
package com.lorlemex.android.model.response

data class TargetResponse(
    val code: String,
    val target: Target
)
