/*
 * Bundles active sensors, one connection record and graph data points into a single payload.
 */
package com.lorlemex.android.model.response

data class DataFreestyle (

    val activeSensors: List<ActiveSensor>,
    val connection: Connection,
    val graphData: List<GraphData>

)
