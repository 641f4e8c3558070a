/*
 * Data record of an integer id and a name.
 */
package com.lorlemex.android.logmeal

data class FoodFamilyX(
    val id: Int,
    val name: String
)
