/*
 * Shows a Compose screen where the user picks which insulin is attached to a device. The screen
 * shows the sleeve's image and provider name, then lists the entries from
 * `SleeveSelection.getArrayInsulines`, each with a colour dot and a radio button. The chosen row's
 * index is kept in local remembered state. That index is passed to `onDoneClick` only when the
 * arrow button is pressed after a row has been chosen.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorlemex.android.ui.activities.ui.theme.dividerGray
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.activities.ui.theme.generalGrey
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel.SleeveSelection

@Composable
fun InsulinesInsulcheckScreen(
    name: String,
    insulinesInsulcheck: SleeveSelection,
    onDoneClick: (position: Int) -> Unit,
) {
    // A null value means no row is chosen yet. It holds a list position, not the insulin itself.
    val selectedRadioIndex = remember { mutableStateOf<Int?>(null) }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // `weight(1f)` gives this column whatever height the bottom Button leaves over, so the
        // Button stays pinned below the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = "Please select which insulin is attached to your $name to maximize its accurancy:", modifier =
                Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 32.dp
                ), color = generalBlue, style = MaterialTheme.typography.h5
            )
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 32.dp
                )
            ) {
                Image(
                    painter = painterResource(id = insulinesInsulcheck.image),
                    contentDescription = ""
                )
                Text(
                    text = insulinesInsulcheck.nameProvider,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(16.dp)
                )
            }


            // The weighted parent gives this list a bounded height, so it scrolls within the
            // remaining space instead of pushing the Button off screen.
            LazyColumn {
                // Each entry is a label and colour pair. `index` is its position in this array and
                // is the number later reported to `onDoneClick`; tapping the third row stores 2.
                itemsIndexed(SleeveSelection.getArrayInsulines(insulinesInsulcheck)) { index, insuline ->
                    val isSelected = selectedRadioIndex.value == index
                    InsulineCell(
                        insuline = insuline,
                        selected = isSelected,
                        onInsulineSelected = {
                            selectedRadioIndex.value = index
                        }
                    )
                    Divider(
                        color = dividerGray
                    )
                }

            }
        }
        Button(
            onClick = {
                selectedRadioIndex.value?.let {
                    onDoneClick(it)
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(32.dp)
                .width(100.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = generalBlue,
                contentColor = Color.White
            ),
            content = { Icon(Icons.Default.ArrowForward, "") }
        )
    }

}

/**
 * Stateless row showing a colour dot, a label that fills the free width, and a radio button. The
 * caller owns the selection and passes it in as `selected`.
 */
@Composable
fun InsulineCell(
    insuline: Pair<String, Color>,
    selected: Boolean,
    onInsulineSelected: () -> Unit,
) {
    Row(modifier = Modifier.padding(16.dp)) {
        // The pair's second value is the dot colour, and its first value is the label text.
        Circle(color = insuline.second, modifier = Modifier.align(Alignment.CenterVertically))
        Text(
            text = insuline.first,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(16.dp),
            color = generalGrey
        )
        // Only the radio button takes taps; tapping the label or the dot does not select the row.
        RadioButton(selected = selected, onClick = onInsulineSelected)
    }
}



/**
 * Draws a 20dp filled dot. `clip` comes before `background` so the fill is circular; the outer
 * Column carries the caller's modifier, such as vertical alignment.
 */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(color)
        )
    }
}


/**
 * Preview renders the screen with a fixed name and the `NOVOPEN5` sleeve, and its done callback
 * ignores the index.
 */
@Composable
@Preview
fun previewInsulinesInsulcheckScreen() {
    InsulinesInsulcheckScreen(
        "Insulcheck Dose",
        SleeveSelection.NOVOPEN5,
        onDoneClick = {}
    )
}
