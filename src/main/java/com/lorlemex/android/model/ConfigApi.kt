/*
 * Pairs an integer status with its ConfigData payload.
 */
package com.lorlemex.android.model

data class ConfigApi(
    val status: Int,
    val data: ConfigData)
