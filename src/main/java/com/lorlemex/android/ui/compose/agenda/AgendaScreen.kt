/*
 * Renders a scrolling agenda of events, grouped under sticky month headers, and jumps to today's
 * first event when the list arrives. AgendaScreen groups the flat list by month and lays out one
 * header item followed by one row item per event. AgendaEventDayCells builds each row: an optional
 * day column on the left, then the event card from AgendaEventCell and an optional footer. Taps on
 * a card pass the tapped AgendaEvent back up through each layer to the caller's onClick.
 */
package com.lorlemex.android.ui.compose.agenda

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt

import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter

import com.lorlemex.android.R
import com.lorlemex.android.database.model.AgendaEvent

import kotlinx.coroutines.launch

/**
 * The opt-in is required for stickyHeader, which keeps each month header pinned at the top while
 * that month's events scroll beneath it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AgendaScreen(
    agendaEventsList: List<AgendaEvent>,
    onClick: (AgendaEvent) -> Unit
){
    //Group by Month
    val groupedEvent = LinkedHashMap<String, MutableList<AgendaEvent>>()
    agendaEventsList.forEach{
        val key = it.month
        val temp = groupedEvent[key] ?: mutableListOf()
        temp.add(it)
        groupedEvent[key] = temp
    }

    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    // Scroll to today's first event, if the list contains one
    LaunchedEffect(agendaEventsList) {
        // Only an event that both is today and shows its day column is a target, so the jump lands
        // on the first row of today's block.
        val todayEvent = agendaEventsList.find { it.isToday && it.showDay }
        var todayIndex = -1
        var rowIndex = 0
        // Rebuilds the LazyColumn's flat item indices: each group takes one header slot plus one
        // slot per event. For example, with month A holding 3 events and month B holding 2, and
        // today at position 1 in B: rowIndex after A is 4, so todayIndex is 4 + 1 + 1 = 6 (0
        // header A, 1–3 A's events, 4 header B, 5 and 6 B's events).
        groupedEvent.forEach { (_, eventsList) ->
            val pos = eventsList.indexOf(todayEvent)
            // The todayIndex == -1 check keeps the first match. When todayEvent is null, indexOf
            // returns -1, so nothing is found.
            if (todayIndex == -1 && pos != -1) todayIndex = rowIndex + 1 + pos
            rowIndex += 1 + eventsList.size
        }
        // With no event for today, the list stays at its current position.
        if(todayIndex != -1){
            lazyListState.scrollToItem(todayIndex)
        }
    }

    LazyColumn(
        Modifier.padding(8.dp),
        state = lazyListState
    ){
        // Emission order here must match the index arithmetic in the LaunchedEffect above, with
        // one header before each month's events.
        groupedEvent.forEach { (month, eventsList) ->
            stickyHeader{
                Header(month)
            }
            items(eventsList) { anEvent ->
                AgendaEventDayCells(agendaEvent = anEvent){ onClick(it) }
            }

        }

    }
}

@Composable
fun AgendaEventDayCells(
    agendaEvent: AgendaEvent,
    onClick: (AgendaEvent) -> Unit
){

    // The 1.5 : 9 weights reserve the same left slot in every row, even when the day column is
    // empty. Later events of the same day therefore line up under the first one.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Column(Modifier.weight(1.5f)){
            if(agendaEvent.showDay){
                DayColum(agendaEvent = agendaEvent)
            }
        }
        Column(Modifier.weight(9f)){
            AgendaEventCell(
                modifier = Modifier.padding(top = 4.dp, end = 8.dp, bottom = 4.dp),
                agendaEvent = agendaEvent,
                onClick ={ onClick(it) }
            )
            // The footer appears only when getFooterText() returns non-null, and it is centered
            // under the card.
            if(agendaEvent.getFooterText() != null){
                Footer(
                    agendaEvent.getFooterText()!!,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(end = 16.dp, bottom = 8.dp))
            }
        }
    }
}

@ExperimentalCoilApi
@Composable
fun AgendaEventCell(
    modifier: Modifier = Modifier,
    agendaEvent: AgendaEvent,
    onClick:(AgendaEvent) -> Unit
){
    // Both txt_color and color must be strings that toColorInt can parse, such as "#RRGGBB";
    // otherwise it throws IllegalArgumentException during composition.
    val textColor = Color(agendaEvent.txt_color.toColorInt())
    Surface(
        modifier = modifier.clickable { onClick(agendaEvent) },
        shape = RoundedCornerShape(8.dp),
        color = Color(agendaEvent.color.toColorInt()),
        elevation = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            //Banner
            if(!agendaEvent.banner.isNullOrEmpty()) {
                val url = agendaEvent.banner
                val painter = rememberImagePainter(data = url)
                Image(
                    painter = painter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                //Icono
                if(agendaEvent.ico != null) {
                    val url = agendaEvent.ico
                    // The padding is applied after size, so the image draws in the remaining
                    // 24×24dp area, offset 16dp from the start and top.
                    val painter = rememberImagePainter(data = url)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = 16.dp, top = 16.dp)
                    )
                }
                // The text column's start padding is 8dp when an icon is shown, because the icon
                // already carries 16dp start padding; otherwise it is 16dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            if (agendaEvent.ico.isNullOrEmpty()) {
                                16.dp
                            } else {
                                8.dp
                            }, 16.dp, 16.dp, 16.dp
                        ),
                    verticalArrangement = Arrangement.Top
                ){
                    //Title
                    Text(
                        text = agendaEvent.title,
                        color = textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        //Event Columns
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // All-day events have no time line.
                            if (!agendaEvent.all_day){
                                Text(
                                    text = agendaEvent.hour,
                                    color = textColor,
                                    fontSize = 18.sp
                                )
                            }

                            // The doctor line is formatted through the k_with string resource with
                            // the doctor's name as its argument.
                            if (agendaEvent.doctor != null) {
                                Text(
                                    text = stringResource(
                                        id = R.string.k_with,
                                        agendaEvent.doctor.name
                                    ),
                                    color = textColor
                                )
                            }

                            if (agendaEvent.centro != null) {
                                Text(
                                    text = agendaEvent.centro.name,
                                    color = textColor
                                )
                            }

                            if (agendaEvent.equipo != null) {
                                Text(
                                    text = agendaEvent.equipo.name,
                                    color = textColor
                                )
                            }
                        }
                        // The round image takes only its natural width beside the weight(1f) text
                        // column, which fills the rest of the row.
                        agendaEvent.roundImage?.let { img ->

                            val painter = rememberImagePainter(data = img)

                            // Clipping comes before background and border, so the light-gray fill
                            // and the white ring both follow the circle. The gray also shows
                            // behind the image while it is still loading.
                            Image(
                                contentDescription = "",
                                painter = painter,
                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(CircleShape)
                                    .background(Color.LightGray)
                                    .border(2.dp, Color.White, CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    if (!agendaEvent.description.isNullOrEmpty()) {
                        Text(
                            text = agendaEvent.description,
                            color = textColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * The day column beside the first event of a day: the short weekday name over the day number.
 */
@Composable
fun DayColum(agendaEvent: AgendaEvent) {
    // The texts are centered inside the 1.5-weight slot that AgendaEventDayCells gives this
    // column.
    Column(
        modifier = Modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = agendaEvent.day, fontSize = 14.sp)
        Text(text = agendaEvent.numberDay, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
