/*
 * Holds a food entry with a name, percentage and a check flag that the UI can observe.
 */
package com.lorlemex.android.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Food(
    val id: Int,
    val name: String,
    initialChecked: Boolean = false,
    val percentage: String,
) {
    /**
     * Backed by Compose state, so composables that read it recompose when it is set; starts as
     * initialChecked.
     */
    var isChecked: Boolean by mutableStateOf(initialChecked)
}
