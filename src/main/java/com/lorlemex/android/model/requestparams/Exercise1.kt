/*
 * Describes one exercise entry as a type and a duration, both kept as plain strings.
 */
package com.lorlemex.android.model.requestparams

data class Exercise1(
    val type: String,
    val duration: String
)
