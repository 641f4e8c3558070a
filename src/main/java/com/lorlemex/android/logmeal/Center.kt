/*
 * A point given by whole-number x and y coordinates.
 */
package com.lorlemex.android.logmeal

data class Center(
    val x: Int,
    val y: Int
)
