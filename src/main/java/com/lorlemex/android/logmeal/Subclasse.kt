/*
 * Mirrors RecognitionResult without a subclasses field, so the nesting ends at this level.
 */
package com.lorlemex.android.logmeal

data class Subclasse(
    val foodFamily: List<FoodFamilyXX>,
    val foodType: FoodTypeXX,
    val id: Int,
    val name: String,
    val prob: Double
)
