/*
 * Holds one Boolean flag per external data source and one nullable string; all fields are mutable
 * and the class is Java-serializable.
 */
package com.lorlemex.android.model

import java.io.Serializable

data class ThirdParties(
    var Dexcom: Boolean,
    var Fitbit: Boolean,
    var FreeStyleLibre: Boolean,
    var GlucoLog_PUMP: Boolean,
    var GlucoLog_CGM: Boolean,
    var Nightscout: Boolean,
    var SYNC_FreeStyleLibre: String?
): Serializable
