/*
 * Data record of an id, a name and a Double prob.
 */
package com.lorlemex.android.logmeal

data class FoodFamily(
    val id: Int,
    val name: String,
    val prob: Double
)
