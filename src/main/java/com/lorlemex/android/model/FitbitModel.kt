/*
 * Serializable wrapper around a nullable list of HistoricRetinaItem history entries.
 */
package com.lorlemex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FitbitModel(val history: List<HistoricRetinaItem>?): Serializable
