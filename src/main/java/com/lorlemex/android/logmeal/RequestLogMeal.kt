/*
 * Holds one Url0 and one Url2; @Keep preserves its names under code shrinking.
 */
package com.lorlemex.android.logmeal

import androidx.annotation.Keep

@Keep
data class RequestLogMeal(
    var url0: Url0,
    var url2: Url2
)
