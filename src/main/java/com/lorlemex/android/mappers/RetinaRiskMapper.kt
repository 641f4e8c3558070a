/*
 * Turns a retina risk server response into the screen model: purchase counts pass through, each
 * history entry gets a formatted date plus a string and a drawable resource chosen by risk band,
 * and the last entry's timestamp decides whether a warning shows. Both band functions use the same
 * two limits, so the text and the colour agree.
 */
package com.lorlemex.android.mappers

import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.model.HistoricRetinaItem
import com.lorlemex.android.model.RetinaRiskPurchaseAndHistoric
import com.lorlemex.android.model.response.RetinaRiskResponse
import java.util.Calendar

object RetinaRiskMapper {

    // Seconds to milliseconds
    private const val TO_UNIX_TIMESTAMP = 1000L
    private const val RETINA_RISK_LOW_LIMIT = 1.5
    private const val RETINA_RISK_HIGH_LIMIT = 3.0

    fun mapRiskResponse(retinaResponse: RetinaRiskResponse) =
        RetinaRiskPurchaseAndHistoric(retinaResponse.purchases?.current,
            retinaResponse.purchases?.total,
            retinaResponse.history?.map {
                // created is in seconds, so 1000 becomes 1,000,000 ms before formatting.
                HistoricRetinaItem(
                    Utils.getBeautyDate(it.created.toLong() * TO_UNIX_TIMESTAMP),
                    it.risk,
                    getRetinaRiskStringFromNumber(it.risk.toDouble()),
                    getRetinaRiskDrawableFromNumber(it.risk.toDouble()),
                    it.document_url
                )
            },
            retinaResponse.history?.lastOrNull()?.let {
                // An empty or null history gives false.
                getShowWarning(it.created.toLong() * TO_UNIX_TIMESTAMP)
            } ?: false
        )

    // True when the date lies within the last month
    fun getShowWarning(date: Long): Boolean {
        val calendar = Calendar.getInstance()
        // The cutoff is one calendar month before now; a date exactly at the cutoff gives false.
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis < date
    }

    /**
     * For example, risk 2.0 gives the orange circle and 3.0 gives the red one.
     */
    fun getRetinaRiskDrawableFromNumber(risk: Double): Int {
        return if (risk < RETINA_RISK_LOW_LIMIT){
            R.drawable.green_circle
        } else if (risk >= RETINA_RISK_LOW_LIMIT && risk < RETINA_RISK_HIGH_LIMIT ){
            R.drawable.orange_circle
        } else {
            R.drawable.red_circle
        }
    }

    /**
     * A NaN risk fails every comparison and falls through to the high-risk string.
     */
    fun getRetinaRiskStringFromNumber(risk: Double): Int {
        return if (risk < RETINA_RISK_LOW_LIMIT){
            R.string.kretinarisk_low_risk
        } else if (risk >= RETINA_RISK_LOW_LIMIT && risk < RETINA_RISK_HIGH_LIMIT ){
            R.string.kretinarisk_medium_risk
        } else {
            R.string.kretinarisk_high_risk
        }
    }
}
