package com.lorlemex.android.ui.activities

import android.widget.TextView
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.interfaces.OnNavigationClickListener
import java.text.DecimalFormat
import kotlin.math.sqrt

abstract class BaseHomeActivity() : GAnalyticsActivity(), OnNavigationClickListener {
    private fun loadMonthData(data: List<Control>) {
        val datosDisponibles = ArrayList<Float>()
        val datosDesayuno: ArrayList<Float> = ArrayList<Float>()
        val datosAlmuerzo: ArrayList<Float> = ArrayList<Float>()
        val datosCena: ArrayList<Float> = ArrayList<Float>()
        var hipoDesayuno = 0f
        var hipoAlmuerzo = 0f
        var hipoCena = 0f

        with(data) {
            this.forEach {
                val valor = it.glucosa.toFloat()
                datosDisponibles.add(valor)
                // ingesta: 0 breakfast, 2 lunch, 4 dinner; cuando: 0 before, 1 after the meal
                when (it.ingesta) {
                    0 -> {
                        // Only before-meal readings feed the meal averages, but lows are counted
                        // both before and after the meal.
                        if (it.cuando == 0) datosDesayuno.add(valor)
                        // Zero readings are never counted as lows. Before-meal readings use
                        // gl_baja as the limit; after-meal readings use gl_post_baja.
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoDesayuno++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) {
                            hipoDesayuno++
                        }
                    }
                    2 -> {
                        if (it.cuando == 0) datosAlmuerzo.add(valor)
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoAlmuerzo++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) hipoAlmuerzo++
                    }
                    4 -> {
                        if (it.cuando == 0) datosCena.add(valor)
                        if (it.cuando == 0 && valor > 0 && valor < mConfig.gl_baja) hipoCena++
                        if (it.cuando == 1 && valor > 0 && valor < mConfig.gl_post_baja) hipoCena++
                    }
                }
            }
        }

        // Set values
        val mAvg = Utils.getAvg(datosDisponibles)
        // The standard deviation is truncated to a whole number before formatting.
        val mSd = sqrt(Utils.variance(datosDisponibles)).toInt()
        avgMonth.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, mAvg, mSd)
        avgMonthUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val breakfastSd = sqrt(Utils.variance(datosDesayuno)).toInt()
        val breakfastAvg = Utils.getAvg(datosDesayuno)
        avgMonthBreakFast.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, breakfastAvg, breakfastSd)
        avgMonthBreakfastUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val langSd = sqrt(Utils.variance(datosAlmuerzo)).toInt()
        val lunchAvg = Utils.getAvg(datosAlmuerzo)
        avgMonthLunch.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, lunchAvg, langSd)
        avgMonthLunchUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val dinnerSd = sqrt(Utils.variance(datosCena)).toInt()
        val dinnerAvg = Utils.getAvg(datosCena)
        avgMonthDinner.text = mHomeViewModel.formatAvgGlucose(mConfig.glucosa == 0, dinnerAvg, dinnerSd)
        avgMonthDinnerUnits.text = if (mConfig.glucosa == 0) {
            resources.getString(R.string.boarding_mgdl)
        } else resources.getString(R.string.boarding_mmol)

        val total = datosDisponibles.size.toFloat()
        // A count of zero leaves these views untouched, so they keep whatever text they already
        // had. A non-zero count means total is at least 1, so the division is defined.
        if (hipoDesayuno != 0f) {
            findViewById<TextView>(R.id.hipo_month_breakfast).text = hipoDesayuno.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_breakfast_percent)
                .text = "(${Math.round(hipoDesayuno * 100 / total)}%)"
        }
        if (hipoAlmuerzo != 0f) {
            findViewById<TextView>(R.id.hipo_month_lunch).text = hipoAlmuerzo.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_lunch_percent)
                .text = "(${Math.round(hipoAlmuerzo * 100 / total)}%)"
        }
        if (hipoCena != 0f) {
            findViewById<TextView>(R.id.hipo_month_dinner).text = hipoCena.toInt().toString()
            findViewById<TextView>(R.id.hipo_month_dinner_percent)
                .text = "(${Math.round(hipoCena * 100 / total)}%)"
        }
    }

    private fun calcularInsulinasResidual() {
        // The rapid and slow residual queries both look back 36 hours.
        val fechaVieja = DateUtils.formatDate(
            DateUtils.getDateHoursAgo(36)
        )
        // Each observer redraws only its own donut, so rapid and slow update independently.
        mHomeViewModel.getControlesRapidaDia(
            fechaVieja
        ).observe(this@BaseHomeActivity) {
            calcularResidual(it, true)
        }
        mHomeViewModel.getControlesLentaDia(
            fechaVieja
        ).observe(this@BaseHomeActivity) {
            calcularResidual(it, false)
        }
    }

    private fun calcularResidual(data: List<Control>, rapida: Boolean) {
        val resto = mHomeViewModel.getUnidadesInsulinaResidual(data, rapida).first
        val consumido = mHomeViewModel.getUnidadesInsulinaResidual(data, rapida).second

        var df = DecimalFormat("#")
        val mDonutInsulina = (if (rapida) mDonutRapida else mDonutLenta)
        val mInsulinaConsumedTv = (if (rapida) mRapidaConsumedTv else mLentaConsumedTv)
        if (resto > 0) {
            // Only rapid insulin switches to one decimal. Slow insulin keeps "#", so its consumed
            // units are rounded to whole numbers.
            if (rapida) df = if (mConfig.insulin_decimal > 0) {
                DecimalFormat("#0.0")
            } else {
                DecimalFormat("#")
            }
            // The slow donut shows resto unformatted, with no DecimalFormat applied.
            mDonutInsulina.prefixText = if (rapida) df.format(resto) else resto.toString()
            // The resto > 0 guard keeps this division defined. Example: resto 8 and consumido 2
            // give progress 25.
            mDonutInsulina.progress = (100 * consumido / resto).toInt()
            mInsulinaConsumedTv.text = getString(R.string.insulin_consumed, df.format(consumido))
        } else {
            mDonutInsulina.prefixText = "0"
            mDonutInsulina.progress = 0
            mInsulinaConsumedTv.text = ""
        }
    }

}
