/*
 * Holds a list of country strings that make up one region.
 */
package com.lorlemex.android.model

data class Region(
    val countries: List<String>
)
