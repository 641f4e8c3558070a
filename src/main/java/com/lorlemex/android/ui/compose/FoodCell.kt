/*
 * Draws one food row: a blue radio button followed by the food's name and percentage. The cell
 * keeps no state of its own, so the caller must supply an updated Food for the button to change.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlemex.android.model.Food
import com.lorlemex.android.ui.activities.ui.theme.generalBlue

@Composable
fun FoodCell(onCheckedChange: (Boolean) -> Unit, food: Food = Food(1, "Pizza", false, "5%")) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // A click reports the opposite of food.isChecked, so an unchecked food sends true.
            RadioButton(
                selected = food.isChecked,
                onClick = { onCheckedChange(!food.isChecked) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = generalBlue
                )
            )
            // The name and percentage are joined by one space, for example "Pizza 5%" for the
            // default food. The text is centred vertically, overriding the row's Top alignment.
            Text(text = food.name + " " + food.percentage, modifier = Modifier.align(Alignment.CenterVertically), color = generalBlue, fontSize = 16.sp)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewFoodCell() {
    // The callback does nothing, so clicking in the preview never changes the button.
    FoodCell(onCheckedChange = {})
}
