/*
 * Describes one past retina result: date, risk values, image and URL; implements
 * java.io.Serializable.
 */
package com.lorlemex.android.model

import java.io.Serializable

data class HistoricRetinaItem(
    val date: String,
    val riskNumber: String,
    val riskResourceString: Int,
    val imageRisk: Int,
    val url: String
): Serializable
