/*
 * Chart x-axis formatter that returns the label stored at an axis position's index, or an empty
 * string outside the array.
 */
package com.lorlemex.android.common

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class TensionXAxisValueFormatter(private val mValues: Array<String?>) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String? {
        if (mValues.size > 0) {
            if (value < mValues.size) {
                // toInt truncates toward zero: 2.7 shows mValues[2] and -0.5 shows mValues[0],
                // while -1.5 gives an empty string. A null entry is returned as null.
                val index = value.toInt()
                when {
                    index > -1 -> {
                        return mValues[index]
                    }
                    else -> return ""
                }
            }
        }
        return ""
    }

}
