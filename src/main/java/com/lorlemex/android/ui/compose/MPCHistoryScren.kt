/*
 * Renders a scrollable history list with Jetpack Compose. MPCHistoryScren passes each HistoryItem
 * in the given list to HistoryCell, which draws the item's icon next to its date and text. A gray
 * divider separates the entries. HistoryCellPreview builds one sample item so the cell can be
 * viewed in the IDE preview.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlemex.android.R
import com.lorlemex.android.repository.HistoryItem
import com.lorlemex.android.ui.activities.ui.theme.dividerGray
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

@Composable
fun MPCHistoryScren(historyList: List<HistoryItem>) {
    LazyColumn {
        // LazyColumn composes only the cells in view, and an empty list draws nothing, not even a
        // divider.
        items(historyList) {
            HistoryCell(historyItem = it)
            // A divider follows every cell, including the last one, so the list ends with a line.
            Divider(color = dividerGray)
        }
    }
}

@Composable
fun HistoryCell(historyItem: HistoryItem){
    Row(modifier = Modifier.padding(16.dp)) {
        // The icon must be a drawable resource id for painterResource to load it, and the empty
        // contentDescription gives screen readers no label.
        Image(
            painter = painterResource(historyItem.icon),
            contentDescription = "",
            modifier = Modifier.size(30.dp)
        )
        // The start padding keeps the text 8dp away from the 30dp icon.
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = historyItem.date,
                color = generalGrey,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = historyItem.text,
                modifier = Modifier.padding(top = 8.dp),
                color = generalGrey
            )
        }
    }

}

@Preview
@Composable
fun HistoryCellPreview() {
    // The long repeated text shows how the second Text wraps over several lines below the bold
    // date.
    HistoryCell(
        HistoryItem(
            "23-04-2019 13:00",
            "Tienes que comer porque si no llegar\u00e1s a una hipoglucemia muy fuerte,Tienes que comer porque si no llegar\u00e1s a una hipoglucemia muy fuerte,Tienes que comer porque si no llegar\u00e1s a una hipoglucemia muy fuerte,Tienes que comer porque si no llegar\u00e1s a una hipoglucemia muy fuerte,Tienes que comer porque si no llegar\u00e1s a una hipoglucemia muy fuerte",
            R.drawable.nc_fab_glucosa
        )
    )
}
