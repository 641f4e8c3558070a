/*
 * Chart view set up once in init without a description, grid or right axis. setValues fills it
 * with two line sets and an x axis that names points through the given labels. Each call replaces
 * the chart data and redraws.
 */
package com.lorlemex.android.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.lorlemex.android.R
import com.lorlemex.android.common.TensionXAxisValueFormatter

/**
 * The home screen's blood pressure chart: a systolic and a diastolic line over the latest days,
 * one point per control, labelled with its date.
 */
class TensionHomeCombinedChart(context: Context, attrs: AttributeSet?) : CombinedChart(context, attrs) {

    init {
        description.isEnabled = false
        setDrawGridBackground(false)
        setPinchZoom(false)
        // Text the chart shows while it has no data set.
        setNoDataText(context.getString(R.string.chart_no_data))
        axisRight.isEnabled = false
        axisLeft.setDrawGridLines(false)
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            // Step 1 keeps the axis from labelling fractional x values between points.
            granularity = 1f
        }
    }

    /**
     * Point i of both lines is drawn at x = i under labels[i].
     */
    fun setValues(labels: List<String>, high: List<Entry>, low: List<Entry>) {
        val sistolica = LineDataSet(high, context.getString(R.string.sistolica)).apply {
            color = Color.rgb(102, 185, 232)
            setCircleColor(Color.rgb(102, 185, 232))
            lineWidth = 1f
            circleRadius = 3f
        }
        val diastolica = LineDataSet(low, context.getString(R.string.diastolica)).apply {
            color = Color.rgb(140, 234, 255)
            setCircleColor(Color.rgb(140, 234, 255))
            lineWidth = 1f
            circleRadius = 3f
        }
        xAxis.valueFormatter = TensionXAxisValueFormatter(labels.toTypedArray<String?>())
        // The label count follows the list without forcing it: 7 labels ask for up to 7 axis
        // labels.
        xAxis.setLabelCount(labels.size, false)
        val data = CombinedData()
        // Both lines go into one LineData inside the CombinedData, so they share the same axes.
        data.setData(LineData(sistolica, diastolica))
        setData(data)
        // setData swaps in the new data; invalidate then redraws the view with it.
        invalidate()
    }
}
