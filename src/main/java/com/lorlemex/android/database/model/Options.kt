/*
 * Wraps a list of option strings in one data object.
 */
package com.lorlemex.android.database.model

data class Options(
    val options: List<String>
)
