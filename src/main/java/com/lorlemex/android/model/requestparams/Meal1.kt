/*
 * Holds a meal's description and its carbs value, both kept as text.
 */
package com.lorlemex.android.model.requestparams

data class Meal1(
    val description: String,
    val carbs: String
)
