/*
 * Body of the segmentation response, before it is mapped into LogMealResponseMapped.
 */
package com.lorlemex.android.logmeal

data class LogMealResponse(
    val foodFamily: List<FoodFamily>,
    val foodType: FoodType,
    val imageId: Int,
    val model_versions: ModelVersions,
    val segmentation_results: List<SegmentationResult>,
)
