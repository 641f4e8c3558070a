/*
 * Immutable record pairing an integer value with trend, date and time strings.
 */
package com.lorlemex.android.model.response

data class CgmApi(
    val cfecha: String,
    val chora: String,
    val guid: String,
    val trend: String,
    val trendrate: String,
    val value: Int,
    val sequence: Long,
    val timestamp: Long
)
