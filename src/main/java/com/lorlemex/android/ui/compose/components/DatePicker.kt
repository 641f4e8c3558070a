/*
 * Shows a calendar icon next to a date string. Tapping the text opens the platform date dialog,
 * and the chosen date is turned into a string and passed to onValueChange. The shown text changes
 * only if the caller stores that string and passes it back as mTime.
 */
package com.lorlemex.android.ui.compose.components

import android.app.DatePickerDialog
import android.widget.DatePicker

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.ui.theme.generalGrey

import java.util.Calendar

@Composable
fun DatePicker(
    minDateToday: Boolean = true,
    modifier: Modifier = Modifier,
    mTime: String,
    onValueChange: (String) -> Unit
) {
    // The dialog always opens on today's date, which is read again on each recomposition, not on
    // the date held in mTime.
    val mCal = Calendar.getInstance()
    val mYear = mCal.get(Calendar.YEAR)
    val mMonth = mCal.get(Calendar.MONTH)
    val mDay = mCal.get(Calendar.DAY_OF_MONTH)
    val context = LocalContext.current
    // Formats the picked date as dd-MM-yyyy
    val onDateListener = remember(onValueChange) {
        { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            val mTime = Utils.pad(dayOfMonth) + "-" + Utils.pad(month + 1) + "-" + Utils.pad(year)
            onValueChange(mTime)
        }
    }
    // A new dialog is built on every recomposition.
    val mDatePickerDialog = DatePickerDialog(
        context,
        onDateListener, mYear, mMonth, mDay
    )
    // With minDateToday set, the minimum is the current moment, so earlier days can't be picked.
    if (minDateToday) {
        mDatePickerDialog.datePicker.minDate = mCal.timeInMillis
    }

    Row(
        modifier = modifier,
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_calendario),
            contentDescription = "",
            modifier = Modifier.padding(end = 8.dp)
        )
        ClickableText(
            text = AnnotatedString(mTime),
            style = TextStyle(
                color= generalGrey,
                fontSize = 18.sp
            )
        ) {
            mDatePickerDialog.show()
        }
    }
}
