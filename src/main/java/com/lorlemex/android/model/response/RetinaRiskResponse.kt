/*
 * Carries a code and message, with nullable history list and purchases.
 */
package com.lorlemex.android.model.response

data class RetinaRiskResponse(
    val code: String,
    val history: List<History>?,
    val msg: String,
    val purchases: Purchases?
)
