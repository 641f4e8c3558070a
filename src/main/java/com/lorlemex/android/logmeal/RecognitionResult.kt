/*
 * Groups an id, name and prob with FoodFamilyX entries, a FoodTypeX and nested Subclasse entries.
 */
package com.lorlemex.android.logmeal

data class RecognitionResult(
    val foodFamily: List<FoodFamilyX>,
    val foodType: FoodTypeX,
    val id: Int,
    val name: String,
    val prob: Double,
    val subclasses: List<Subclasse>
)
