/*
 * Pairs a center, contained_bbox, food_item_position and flat polygon Int list with
 * RecognitionResult entries.
 */
package com.lorlemex.android.logmeal

data class SegmentationResult(
    val center: Center,
    val contained_bbox: ContainedBbox,
    val food_item_position: Int,
    val polygon: List<Int>,
    val recognition_results: List<RecognitionResult>
)
