/*
 * Holds one immutable entry; cho_type and insulin_type are typed Any, so callers must check their
 * runtime type before use.
 */
package com.lorlemex.android.model.response

data class HistoryX(
    val cgm_interval: Int,
    val cgm_interval_units: String,
    val cgm_prediction: Int,
    val cho_type: Any,
    val cho_units: String,
    val cho_value: Int,
    val date: Int,
    val insulin: Int,
    val insulin_type: Any,
    val insulin_units: String
)
