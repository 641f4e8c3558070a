/*
 * Stacks the plate photo and its section coordinates, one checkable food list per section, and a
 * confirm button in a column. Each list passes checks up with its section key added.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorlemex.android.model.Food

/** The recognised plate: the photo with the sections marked, each section's food list to check, and OK. */
@Composable
fun LogMealScreen(
    sections: HashMap<Int, List<Food>>,
    changeFoodChecked: (Food, Boolean, Int) -> Unit,
    imagePath: String?,
    setPlato: () -> Unit,
    coordinatesSections: List<Pair<Int, Int>>
) {
    Column {
        ImageFood(imagePath, coordinatesSections)
        if (sections.isEmpty()) LazyColumn { item(content = logMealScreenLambda1) }
        // Lists come in HashMap order, not key order, and weight 1 gives each an equal share of
        // the leftover height. A check in section 3 calls changeFoodChecked(food, checked, 3).
        sections.forEach { (position, foods) ->
            ListFoodOptions(foods, { food, checked -> changeFoodChecked(food, checked, position) }, Modifier.weight(1f))
        }
        Button(onClick = setPlato, content = logMealScreenLambda2)
    }
}
