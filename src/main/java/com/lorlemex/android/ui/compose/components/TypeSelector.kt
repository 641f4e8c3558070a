/*
 * Renders a tappable row with defaultOption and an arrow icon, and while its local expanded flag
 * is true also composes DialogOptionsSelector over options. A pick closes the picker and passes
 * the chosen index to onSelectOption. The shown text never changes here, so the caller must pass
 * in the new defaultOption.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorlemex.android.ui.activities.ui.theme.generalGrey
import com.lorlemex.android.ui.activities.ui.theme.neutro

@Composable
fun TypeSelector(
    fontSize: TextUnit = 18.sp,
    modifier: Modifier = Modifier,
    options: List<String>,
    defaultOption: String,
    onSelectOption: (Int) -> Unit
){
    // Remembered per call site, so the flag survives recomposition but resets to closed when the
    // selector leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // The arrow points up while the picker is open and down while it is closed.
    val iconAsCloseIcon = when(expanded){
        true -> Icons.Filled.KeyboardArrowUp
        else -> Icons.Filled.KeyboardArrowDown
    }
    Row (
        modifier = modifier.clickable { expanded = !expanded }
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // weight(1f) lets the text take all spare width, which pushes the icon to the row's end.
        Text(
            defaultOption,
            Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = neutro,
            fontSize = fontSize
        )
        // Taps on the icon go to this inner clickable, which toggles the same flag as the row.
        Icon(
            // Provide an ImageVector
            imageVector = iconAsCloseIcon,
            // Provide a content Description
            contentDescription = "contentDescription",
            modifier = Modifier.clickable { expanded = !expanded },
            tint = generalGrey
        )
    }
    // onDismiss flips the flag, which is true here, so the picker closes. Selecting sets it to
    // false before the index is reported.
    if(expanded) {
        DialogOptionsSelector(options = options, onDismiss = {expanded = !expanded}, onOptionSelected = { selectedOption -> expanded = false; onSelectOption(selectedOption) })
    }
}
