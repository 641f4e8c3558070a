/*
 * Data record of an integer id and a name.
 */
package com.lorlemex.android.logmeal

data class FoodType(
    val id: Int,
    val name: String
)
