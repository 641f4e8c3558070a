/*
 * Data record of four integers named h, w, x and y.
 */
package com.lorlemex.android.logmeal

data class ContainedBbox(
    val h: Int,
    val w: Int,
    val x: Int,
    val y: Int
)
