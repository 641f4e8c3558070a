package com.lorlemex.android.ui.activities

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.Utils.convertmmol
import com.lorlemex.android.common.utils.Utils.getA1cDCCT
import com.lorlemex.android.common.utils.Utils.getBooleanPreference
import com.lorlemex.android.common.utils.Utils.getIntPreference
import com.lorlemex.android.common.utils.Utils.getMedicacionName
import com.lorlemex.android.common.utils.Utils.getPreference
import com.lorlemex.android.common.utils.Utils.roundOffTo1DecPlaces
import com.lorlemex.android.common.utils.Utils.variance
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.menarini.nfc.GlucomenAero2
import com.lorlemex.android.menarini.nfc.GlucomenAero2Maxim
import com.lorlemex.android.menarini.nfc.GlucomenAero2ST
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    private var mCountControles = 0
    private var bolusConfigurado = false
    private var freestyle: String? = null

    @BindView(R.id.avg_week_units)
    lateinit var mAvgWeekUnits: TextView

    @BindView(R.id.avg_yesterday_units)
    lateinit var mAvgYesterdayUnits: TextView

    private fun loadDataFromCGM() {
        mHomeViewModel.lastCgm.observe(this) { cgm: Cgm? ->
            // Without sensor data the home screen falls back to capillary values
            if (cgm == null) {
                loadDataFromCapilarValues()
            } else {
                DebugLog.log("------------------------ loadDataFromCGM ------------------------")
                mDrawerLayout.closeDrawers()
                val today = Calendar.getInstance()
                val lastweek = Utils.getIntPreference(this, "hba1c_week")
                val currentweek = today[Calendar.WEEK_OF_YEAR]

                if (currentweek != lastweek) {
                    Utils.saveIntPreference(this, "hba1c_week", currentweek)
                }

                val nowPtn = DateUtils.formatDate(Date())
                DebugLog.log("Today: $nowPtn")
                val alta = mConfig.gl_alta
                val baja = mConfig.gl_baja
                val freestyle = getFreestyle()
                // For Dexcom, today's last manual control wins; the CGM reading is shown only when
                // today has no control.
                if (freestyle == "Dexcom") {
                    mHomeViewModel.lastControlToday.observe(this) { control: Control? ->
                        loadLastGlucose(control?.glucosa ?: cgm.glucose, alta!!, baja!!)
                    }
                } else {
                    loadLastGlucose(cgm.glucose, alta!!, baja!!)
                }
                // The A1c estimate averages CGM data from three months back, not one week.
                val lastWeekPtn = DateUtils.formatDate(DateUtils.getDateMonthAgo(3))
                DebugLog.log("from: $lastWeekPtn")
                val media = mHomeViewModel.mRepository.getAvgCgmDate(lastWeekPtn)
                DebugLog.log("media glucosa: $media")
                val a1cDCCT = getA1cDCCT(media)
                DebugLog.log("a1c: $a1cDCCT")
                hba1cTv.text = a1cDCCT
                val mediaHoy = mHomeViewModel.mRepository.mCgmDao.getAvgCgmDate(nowPtn)
                var mediaHoyStr: String
                if (mediaHoy > 0) {
                    // A null or any nonzero glucosa shows mmol/L; only glucosa == 0 shows mg/dL.
                    // The limit checks below use the unconverted value, so alta and baja must be
                    // in the stored unit.
                    if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                        mediaHoyStr = roundOffTo1DecPlaces(convertmmol(mediaHoy))
                        findViewById<TextView>(R.id.media_hoy_units).text =
                            resources.getString(R.string.boarding_mmol)
                    } else {
                        mediaHoyStr = Math.round(mediaHoy).toString()
                        findViewById<TextView>(R.id.media_hoy_units).text =
                            resources.getString(R.string.boarding_mgdl)
                    }
                    findViewById<TextView>(R.id.media_hoy).text = mediaHoyStr
                    // The colour is only set at or beyond a limit. Inside the range the view keeps
                    // its current colour, and if both checks match, low is applied last.
                    if (mediaHoy >= alta!!) {
                        mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_high))
                    }
                    if (mediaHoy <= baja!! && mediaHoy > 0) {
                        mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_low))
                    }
                } else {
                    // With no readings today, both values are greyed and the average reads "0".
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.dark_grey))
                    mMediaHoyTv.text = "0"
                    mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
                }
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DATE, -1)
                val textyesterday = DateUtils.formatDate(yesterday.time)
                val avgYesterday = mHomeViewModel.mRepository.getAvgCgmDate(textyesterday)
                mAvgYesterday.text = Math.round(avgYesterday).toString()
                mAvgYesterdayUnits.text =
                    if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                        resources.getString(R.string.boarding_mmol)
                    } else {
                        resources.getString(R.string.boarding_mgdl)
                    }
                // 168 hours is the last 7 days.
                val fromWeek = DateUtils.formatDate(DateUtils.getDateHoursAgo(168))
                DebugLog.log("fromWeek: $fromWeek")
                val mediaSemanalGlucose =
                    mHomeViewModel.cgmRepository.getCgmFromDate(fromWeek)
                var mediaSemanal = 0f
                val interval = ArrayList<Float>()
                var desviacionSemanal = 0f
                DebugLog.log("mediaSemanalGlucose: " + mediaSemanalGlucose.size)
                // Dividing only when readings exist avoids division by zero; an empty week shows
                // "0±0".
                if (mediaSemanalGlucose.size > 0) {
                    for (item in mediaSemanalGlucose) {
                        interval.add(item.glucose)
                        mediaSemanal += item.glucose
                    }
                    mediaSemanal /= mediaSemanalGlucose.size.toFloat()
                    // The SD is truncated to a whole number, e.g. a variance of 200 gives sqrt
                    // 14.14, shown as 14.
                    desviacionSemanal = Math.sqrt(variance(interval).toDouble()).toInt().toFloat()
                }
                DebugLog.log("mediaSemanal: $mediaSemanal")
                // The mean is truncated too, e.g. 143.8 with SD 14 shows "143±14".
                mAvgWeek.text = "${mediaSemanal.toInt()}±${desviacionSemanal.toInt()}"
                mAvgWeekUnits.text = if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                    resources.getString(R.string.boarding_mmol)
                } else {
                    resources.getString(R.string.boarding_mgdl)
                }

                val fromMonth = DateUtils.formatDate(DateUtils.getDateMonthAgo(1))
                DebugLog.log("fromMonth: $fromMonth")
                val mediaMensualGlucose = mHomeViewModel.cgmRepository.getCgmFromDate(fromMonth)
                var mediaMensual = 0f
                var desviacionMensual = 0f
                // The list is reused, so it must be emptied or the monthly SD would include the
                // weekly readings again.
                interval.clear()
                DebugLog.log("mediaMensualGlucose: " + mediaMensualGlucose.size)
                if (mediaMensualGlucose.size > 0) {
                    for (item in mediaMensualGlucose) {
                        interval.add(item.glucose)
                        mediaMensual += item.glucose
                    }
                    mediaMensual /= mediaMensualGlucose.size.toFloat()
                    desviacionMensual = Math.sqrt(variance(interval).toDouble()).toInt().toFloat()
                }
                DebugLog.log("mediaMensual: $mediaMensual")
                // Equal weekly and monthly means, including both 0 with no data, show "?±?"
                // instead of a number.
                if (mediaSemanal == mediaMensual) {
                    findViewById<TextView>(R.id.avg_month).text = "?±?"
                } else {
                    findViewById<TextView>(R.id.avg_month).text =
                        "${mediaMensual.toInt()}±${desviacionMensual.toInt()}"
                }

                if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                    findViewById<TextView>(R.id.avg_month_units).text =
                        resources.getString(R.string.boarding_mmol)
                } else {
                    findViewById<TextView>(R.id.avg_month_units).text =
                        resources.getString(R.string.boarding_mgdl)
                }
            }

        }
    }

    /**
     * galta and gbaja must be in the same unit as glucose. A value of 0 is never coloured low and
     * stays grey.
     */
    fun loadLastGlucose(glucose: Float, galta: Float, gbaja: Float) {
        val mediaHoasd: String = if (mConfig.glucosa == null || mConfig.glucosa != 0) {
            roundOffTo1DecPlaces(convertmmol(glucose))
        } else {
            Math.round(glucose).toString()
        }

        lasControlUnits.text =
            if (mConfig.glucosa == null || mConfig.glucosa != 0) {
                resources.getString(R.string.boarding_mmol)
            } else {
                resources.getString(R.string.boarding_mgdl)
            }
        mLastControlTv.text = mediaHoasd
        if (glucose >= galta) {
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.glucose_high));
        } else if (glucose <= gbaja && glucose > 0F) {
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.glucose_low));
        } else
            mLastControlTv.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
    }

    override fun onNewIntent(data: Intent) {
        super.onNewIntent(data)
        DebugLog.log("------------------------------------")
        DebugLog.log("onNewIntent")
        DebugLog.log("------------------------------------")
        // Null when the intent carries no NFC tag.
        val extraTag: Tag? = data.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        // An intent without a tag throws at the !! below. That failure, like any failure during
        // the download, is caught and ignored, so non-NFC intents pass through with no effect.
        try {
            val uidTag = extraTag!!.id
            // UIDs of 7 bytes or fewer are ignored, so index 6 is only read from UIDs of at least
            // 8 bytes.
            if (uidTag.size > 7) {
                // Byte 6 of the tag UID holds the chip manufacturer code
                val b = uidTag[6]
                // Only these two manufacturer codes start a download. 0x2B uses the Maxim reader
                // and 0x02 the ST reader; any other value leaves the tag unread.
                if (b == 0x2B.toByte()) {
                    DebugLog.log("-----------> Dallas Semiconductor")
                    val tocarGlucometro: GlucomenAero2 = GlucomenAero2Maxim(this)
                    tocarGlucometro.setTagAndroid(extraTag)
                    tocarGlucometro.descargar()
                } else if (b == 0x02.toByte()) {
                    DebugLog.log("-----------> ST Microelectronics")
                    val tocarGlucometro: GlucomenAero2 = GlucomenAero2ST(this)
                    tocarGlucometro.setTagAndroid(extraTag)
                    tocarGlucometro.descargar()
                }
            }
        } catch (e: Exception) {
        }
        super.onNewIntent(data)
    }
    /**
     * Tips are only handled for a user with a non-empty username.
     */
    open fun showTips() {
        if (mUser.username != "") {
            // Every tip starts hidden, so only the ones chosen below become visible.
            tipPrimerControl.visibility = View.GONE
            tipBolo.visibility = View.GONE
            tipGlucometro.visibility = View.GONE
            val tipTitrationLayout = findViewById<View>(R.id.tip_titration)
            tipTitrationLayout.visibility = View.GONE

            // A missing titration status defaults to -1. Like -3 or a closed titration tip, it
            // skips the titration tip and falls through to the other tips.
            val tipTitration = getSharedPreferences("lorlemex", 0).getInt("titration_status", -1)
            if (!getBooleanPreference(this, "titration_closed") && tipTitration != -1 && tipTitration != -3) {
                val textViewTip = findViewById<TextView>(R.id.tip_titration_TextView)
                val doseNumber = getIntPreference(this, "titration_dose")
                // The tip waits for the insulin list because it names the medication set as
                // desayuno_lenta_tipo. It is rewritten whenever that list changes.
                mHomeViewModel.insulines.observe(this) { liMedicamentos ->

                    val titrableName = getMedicacionName(liMedicamentos, mConfig.desayuno_lenta_tipo)
                    if (tipTitration == -2) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_error)
                    } else if (tipTitration == 0 && doseNumber > 0) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_nochange, doseNumber.toString(), titrableName)
                    } else if (tipTitration > 0) {
                        tipTitrationLayout.visibility = View.VISIBLE
                        textViewTip.text = getString(R.string.ktitration_newdose, doseNumber.toString(), titrableName)
                    }

                }

            } else {
                // avisado lets at most one tip show, in priority order: first control, then bolus,
                // then glucometer.
                var avisado = false
                if (!getBooleanPreference(this, "tip_control_close") && mCountControles == 0 && mConfig.patologia == 1) {
                    tipPrimerControl.visibility = View.VISIBLE
                    avisado = true
                }
                // The bolus tip is never shown for US, and the glucometer tip never for MX.
                if (mConfig.pais != "US") {
                    if (mConfig.use_rapida == 1 && mConfig.calcular == 0 && !bolusConfigurado && !avisado && !getBooleanPreference(this, "tip_bolo_close")) {
                        avisado = true
                        tipBolo.visibility = View.VISIBLE
                    }
                }
                if (mConfig.pais != "MX") {
                    if (getPreference(this, "glucometer") == "" && !avisado && !getBooleanPreference(this, "tip_glucometro_close")) {
                        tipGlucometro.visibility = View.VISIBLE
                    }
                }

            }
        }
    }
}
