/*
 * Shows a clock icon beside a time label. Tapping the label opens a 24-hour system time picker,
 * and the picked hour and minute are joined with a colon and passed to onValueChange. The label
 * only ever shows the mTime the caller passes in, so the caller must store the new value and
 * recompose for the label to change.
 */
package com.lorlemex.android.ui.compose.components

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.ui.theme.generalGrey
import androidx.compose.ui.res.painterResource
import java.util.Calendar

@Composable
fun HourPicker(
    modifier: Modifier = Modifier,
    mTime: String,
    onValueChange: (String) -> Unit
) {
    // The calendar is read again on each recomposition, so the dialog opens at the device's
    // current time, not at mTime. For example, with mTime "08:00" at 14:35 it opens at 14:35.
    val c = Calendar.getInstance()
    val mHour = c[Calendar.HOUR_OF_DAY]
    val mMinute = c[Calendar.MINUTE]
    val context = LocalContext.current

    // Formats the chosen time as HH:mm and passes it to the caller
    val onTimeListener = remember(onValueChange) {
        { _: TimePicker?, hourOfDay: Int, minute: Int ->
            val timeSel = Utils.pad(hourOfDay) + ":" + Utils.pad(minute)
            onValueChange(timeSel)
        }
    }

    // The dialog is built again on every recomposition. Only the listener is remembered, and only
    // while onValueChange stays the same instance. The final true selects the 24-hour view, which
    // matches HOUR_OF_DAY's 0–23 range.
    val timePickerDialog = TimePickerDialog(
        context,
        onTimeListener,
        mHour,
        mMinute,
        true
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_02_newtest_reloj),
            contentDescription = "",
            modifier = Modifier.padding(end = 8.dp)
        )

        ClickableText(
            text = AnnotatedString(mTime),
            style = TextStyle(color = generalGrey, fontSize = 18.sp),
            onClick = {
                timePickerDialog.show()
            }
        )
    }
}
