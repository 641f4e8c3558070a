/*
 * A line chart view preset to show one series of readings. Construction sets the look: no grid,
 * border, description or right axis, and a left axis that starts at zero. setMaxMinGlucoses draws
 * two horizontal reference lines and caps the left axis. setValues loads the points, styles the
 * bottom axis, hides the legend, attaches a value marker and redraws.
 */
package com.lorlemex.android.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.MyXAxisValueFormatter
import java.util.ArrayList

class CgmLineChart : LineChart {

    /**
     * Direct handle to axisLeft, assigned once in the init block. The init settings and
     * setMaxMinGlucoses both act on it.
     */
    var leftAxis : YAxis

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setNoDataTextColor(Color.parseColor("#888888"))
        setDrawBorders(false)
        description.isEnabled = false
        setDrawGridBackground(false)
        isDragEnabled = false
        setPinchZoom(true)
        setBackgroundColor(resources.getColor(R.color.background))
        setNoDataText(context.getString(R.string.chart_no_data))


        axisRight.apply {
            isEnabled = false
            setDrawAxisLine(false)
            setDrawGridLines(false)
            axisMinimum = 0f
        }

        leftAxis = axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            isEnabled = true
            // Left-axis labels step by at least 20 units. The count of 12 is a hint, not forced,
            // and a later setMaxMinGlucoses call lowers it to 4.
            granularity = 20f
            setLabelCount(12, false)
            isGranularityEnabled = true
            axisMinimum = 0f
        }
    }

    /**
     * Replaces any earlier limit lines with two grey lines at maxValue and minValue, then sets the
     * axis top from units: 0 gives 300 and any other value gives 18. Neither line has a label, so
     * passing the two values swapped draws the same picture.
     */
    fun setMaxMinGlucoses(maxValue: Float, minValue: Float, units: Int) {
        val ll1 = LimitLine(maxValue).apply {
            lineColor = Color.rgb(178, 178, 178)
            lineWidth = 0.5f
        }

        val ll2 = LimitLine(minValue).apply {
            lineColor = Color.rgb(178, 178, 178)
            lineWidth = 0.5f
        }

        leftAxis.run {
            removeAllLimitLines()
            addLimitLine(ll1)
            addLimitLine(ll2)
            labelCount = 4
            axisMaximum = if (units == 0) 300f else 18f
        }
    }

    /**
     * Builds one smoothed, unfilled data set with no circles or point labels, replaces the chart
     * data with it and creates a new marker on each call. units is used as an index into the
     * glucosa_array string array, so it must be within that array's bounds or the lookup throws.
     */
    fun setValues(values: ArrayList<Entry>, units: Int) {

        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        val set1 = LineDataSet(values, "").apply {
            color = Color.rgb(102, 185, 232)
            setCircleColor(Color.rgb(140, 234, 255))
            lineWidth = 1f
            fillAlpha = 95
            fillColor = (Color.rgb(140, 234, 255))
            setDrawFilled(false)
            setDrawCircles(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawValues(false)
        }

        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        axisRight.isEnabled = false

        xAxis.apply {
            setLabelCount(12, true)
            granularity = 1f
            valueFormatter = MyXAxisValueFormatter()
            isEnabled = true
            setDrawAxisLine(false)
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
        }

        legend.isEnabled = false

        // set data
        setData(data)
        // Marker showing the selected value with the glucose unit
        val mv = MyMarkerView(context, R.layout.custom_marker_view, resources.getStringArray(R.array.glucosa_array)[units], false)

        mv.chartView = this // For bounds control
        marker = mv as IMarker? // Set the marker to the chart

        invalidate()
    }
}
