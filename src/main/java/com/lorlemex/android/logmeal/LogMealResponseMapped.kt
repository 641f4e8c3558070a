package com.lorlemex.android.logmeal

import com.lorlemex.android.model.Food

/**
 * Built by LogMealMapper, or with fixed sample values by getFakeListOfFoodRecognition.
 */
data class LogMealResponseMapped(
    val imageId: Int, val segmentationString: String,
    val sections: HashMap<Int, List<Food>>,
    /*
      coordinates x y to position pointer in picture
     */
    val coordinatesSections: List<Pair<Int, Int>>
)
