/*
 * Labels a chart's X axis by reading each value as epoch milliseconds and showing its two-digit
 * hour of day.
 */
package com.lorlemex.android.common.utils

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lorlemex.android.common.utils.DebugLog.log

import java.text.SimpleDateFormat
import java.util.Date

class MyXAxisValueFormatter : ValueFormatter() {

    /**
     * Uses the default locale and time zone, so a given instant is labelled with its local hour.
     */
    private val mFormat: SimpleDateFormat = SimpleDateFormat("HH")
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        log("XAxis formatter: $value - ${mFormat.format(Date(value.toLong()))}")
        return mFormat.format(Date(value.toLong()))
    }

}
