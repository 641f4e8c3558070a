/*
 * Maps a LogMealResponse to LogMealResponseMapped. Each segment's recognised foods are keyed by
 * food_item_position, segment centers are collected in order, and the segments are kept as a Gson
 * JSON string.
 */
package com.lorlemex.android.logmeal

import com.google.gson.Gson
import com.lorlemex.android.model.Food

object LogMealMapper {
    fun mapLogMealResponse(responseLogMealResponse: LogMealResponse) : LogMealResponseMapped {
        val dishes = HashMap<Int, List<Food>>()
        val position = mutableListOf<Pair<Int, Int>>()
        responseLogMealResponse.segmentation_results.forEach { result ->
            val foods = mutableListOf<Food>()
            // Each prob becomes a percent string with one decimal, so 0.874 gives "87.4%".
            result.recognition_results.forEach { result ->
                foods.add(Food(result.id, result.name, false, "${"%.1f".format(result.prob * 100)}%"))
            }
            // A repeated position replaces the earlier list, but position still gains a pair, so
            // the two can differ in size.
            dishes[result.food_item_position] = foods
            position.add(Pair(result.center.x, result.center.y))
        }
        return LogMealResponseMapped(
            responseLogMealResponse.imageId,
            Gson().toJson(responseLogMealResponse.segmentation_results),
                    dishes, position
        )
    }
}
