/*
 * Holds mutable tuning values that all have defaults, so an instance can be built with no
 * arguments; the bolus limits and night times are kept as strings.
 */
package com.lorlemex.android.model.response

data class MpcData (
        var bg_day_bolus: Int = 165,
        var bg_day_ch: Int = 110,
        var bg_night_bolus: Int = 200,
        var bg_night_ch: Int = 85,

        var bolus_minutes: Int = 45,
        var ch_minutes: Int = 15,

        var max_bolus: String = "4.0",
        var min_bolus: String = "0.5",

        var night_end: String = "6:00",
        var night_start: String = "00:00"
)
