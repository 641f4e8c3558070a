/*
 * Holds one immutable point: Value as a Double beside ValueInMgPerDl as an Int, timestamps as raw
 * strings, and isLow/isHigh flags.
 */
package com.lorlemex.android.model.response

data class GraphData(
    val FactoryTimestamp: String,
    val GlucoseUnits: Int,
    val MeasurementColor: Int,
    val Timestamp: String,
    val Value: Double,
    val TrendArrow: Int,
    val ValueInMgPerDl: Int,
    val isLow: Boolean,
    val isHigh: Boolean,
    val type: Int
)
