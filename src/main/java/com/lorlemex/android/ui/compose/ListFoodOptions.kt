/*
 * Shows a scrollable list of foods, each drawn as a FoodCell followed by a gray divider. Each
 * cell's check toggle is passed on to a callback from the caller, together with the food it
 * belongs to.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lorlemex.android.model.Food
import com.lorlemex.android.ui.activities.ui.theme.dividerGray

/**
 * The default onCheckFood does nothing, so the list can be shown without handling toggles.
 */
@Composable
fun ListFoodOptions(
    foodList: List<Food>,
    onCheckFood: (Food, Boolean) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        // Builds one row per list element. The remember block is keyed on both onCheckFood and
        // food, so a row gets a new wrapper lambda only when one of them changes.
        items(foodList) { food ->
            val onCheck = remember(onCheckFood, food) {
                { checked: Boolean -> onCheckFood(food, checked) }
            }

            // FoodCell reports only the checked flag, and the wrapper adds the row's food.
            FoodCell(onCheck, food)
            // Also drawn after the last row.
            Divider(color = dividerGray)
        }
    }
}


@Preview(showBackground = true)
@Composable
fun PreviewListFood(){
    // Only the list is passed, so toggles in the preview use the default callback.
    ListFoodOptions(
        listOf(
            Food(
                id = 1,
                name = "pizza",
                false,
                percentage = "3%"
            ),
            Food(
                id = 2,
                name = "bizcocho",
                false,
                percentage = "3%"
            ),
            Food(
                id = 3,
                name = "gyoza",
                false,
                percentage = "3%"
            ),
            Food(
                id = 4,
                name = "burrito",
                false,
                percentage = "3%"
            ),
            Food(
                id = 5,
                name = "pan",
                false,
                percentage = "3%"
            )
        )
    )
}
