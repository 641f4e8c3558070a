/*
 * Shows a modal dialog that lists string options as clickable rows, each followed by a divider,
 * and reports the tapped option by its position. DialogOptionsSelector puts a LazyColumn inside a
 * rounded white Surface, and OptionCell draws each row. Choosing an option does not close the
 * dialog, so the caller must hide it.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lorlemex.android.ui.activities.ui.theme.dividerGray
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

@Composable
fun DialogOptionsSelector(
    options: List<String>?,
    onDismiss: () -> Unit,
    onOptionSelected: (index: Int) -> Unit
) {
    // onDismiss runs when the dialog asks to close, such as on a back press or a tap outside it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
            // A null list leaves the surface empty, so only a blank rounded card appears.
            options?.let {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    content = {
                        itemsIndexed(it) { index, option ->
                            OptionCell(option, { onOptionSelected(index) })
                            // Every row gets a divider, including the last.
                            Divider(color = dividerGray)
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun OptionCell(insuline: String, onOptionSelected: () -> Unit) {
    // Because clickable comes after padding, the outer 16dp margin does not respond to taps.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .clickable(onClick = onOptionSelected)
    ) {
        Text(
            text = insuline,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(1f),
            color = generalGrey,
            fontSize = 18.sp
        )
    }
}
