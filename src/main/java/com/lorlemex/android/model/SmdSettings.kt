/*
 * Holds four string lists, only the last of which may contain null entries.
 */
package com.lorlemex.android.model

data class SmdSettings(val enabled_frailstop: List<String>,
                       val enabled_mvt: List<String>,
                       val forced_darkmode: List<String>,
                       val all_centers: List<String?>) {
}
