/*
 * Code, level, steps and week are all kept as strings, alongside a Calendar list.
 */
package com.lorlemex.android.model.response

import com.lorlemex.android.model.Calendar

data class IpaqResponse(
    val calendar: List<Calendar>,
    val code: String,
    val level: String,
    val steps: String,
    val week: String
)
