/*
 * Wraps a single glucose reading as GraphData, which is nullable, so callers must handle a
 * response without one.
 */
package com.lorlemex.android.model.response

data class Connection(
    val glucoseMeasurement: GraphData?
)
