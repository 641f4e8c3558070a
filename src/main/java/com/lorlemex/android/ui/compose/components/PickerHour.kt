/*
 * Shows a time string as grey clickable text, and opens a platform time picker in 24-hour mode
 * when it is tapped. The chosen hour and minute are each passed through Utils.pad, joined with a
 * colon and reported through onValueChange. The displayed text comes only from mTime, so it
 * changes only when the caller passes the new value back in.
 */
package com.lorlemex.android.ui.compose.components

import android.app.TimePickerDialog
import android.widget.TimePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.ui.theme.GeneralGrey

import java.util.Calendar

@Composable
fun PickerHour(
    modifier: Modifier = Modifier,
    mTime: String,
    onValueChange: (String) -> Unit,
) {

    // The calendar is read on every recomposition, so the dialog opens at the current clock time
    // rather than at the time in mTime.
    val mCalendar = Calendar.getInstance()
    val mHour = mCalendar[Calendar.HOUR_OF_DAY]
    val mMinute = mCalendar[Calendar.MINUTE]

    val context = LocalContext.current

    // Keying on onValueChange keeps the same listener until the caller supplies a different
    // callback.
    val onTimeListener = remember(onValueChange) {
        { _: TimePicker, hour: Int, minute: Int ->
            onValueChange("${Utils.pad(hour)}:${Utils.pad(minute)}")
        }
    }

    // A new dialog is built on each recomposition, and the final true selects the 24-hour view.
    // For example, picking 14 and 5 reports pad(14) and pad(5) joined as "hour:minute".
    val mTimePicker:TimePickerDialog = TimePickerDialog(context, onTimeListener, mHour, mMinute, true)

    Row(
        modifier = modifier.width(120.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {


        ClickableText(
            text = AnnotatedString(mTime),
            style = TextStyle(
                color = GeneralGrey,
                fontSize = 18.sp
            ),
            onClick = {
                mTimePicker.show()
            }
        )
    }
}
