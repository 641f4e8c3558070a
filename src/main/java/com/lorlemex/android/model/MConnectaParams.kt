/*
 * Pairs an identity card value with a health card value.
 */
package com.lorlemex.android.model

data class MConnectaParams(
    val identity_card: String,
    val health_card: String
)
