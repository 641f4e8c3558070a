/*
 * Holds current, total, history and a warning flag together.
 */
package com.lorlemex.android.model

import java.io.Serializable

/**
 * Serializing succeeds only if each history element is serializable too.
 */
data class RetinaRiskPurchaseAndHistoric(val current: String?,
                                         val total: String?,
                                         val history: List<HistoricRetinaItem>?,
                                         val showWarning: Boolean) : Serializable
