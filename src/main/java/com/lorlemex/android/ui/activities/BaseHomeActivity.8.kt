package com.lorlemex.android.ui.activities

import android.view.GestureDetector
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import butterknife.BindView
import com.lorlemex.android.R
import com.lorlemex.android.common.CustomGestureDetectorListener
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.interfaces.OnNavigationClickListener
import java.util.Calendar
import java.util.Date

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    @BindView(R.id.last_control)
    lateinit var mLastControlTv: TextView
    @BindView(R.id.avg_yesterday)
    lateinit var mAvgYesterday: TextView
    @BindView(R.id.avg_yesterday_units)
    lateinit var mAvgYesterdayUnits: TextView
    @BindView(R.id.alarm_medication_time_tv)
    lateinit var alarmMedicationeTimeTv: TextView
    @BindView(R.id.alarm_medication_checkBox)
    lateinit var alarmMedicationeCheckbox: CheckBox
    @BindView(R.id.alarm_insulin_time_tv)
    lateinit var alarmInsulineTimeTv: TextView
    @BindView(R.id.alarm_insulin_checkBox)
    lateinit var alarmInsulineCheckbox: CheckBox

    private var mFirstControl: Boolean = false
    private var mCountControles: Int = 0
    private var mGestureDetector: GestureDetector? = null
    private var freestyle: String? = null
    private var source: String? = null



    private fun loadAlarms(){
        val medicationAlarm = mHomeViewModel.lastMedicationAlarm
        medicationAlarm.observe(this, { lastMedicationAlarm ->

            if (lastMedicationAlarm != null) {
                // The layout is only ever made visible here; a null alarm leaves it as it was.
                alarmMedicationLayout.visibility = View.VISIBLE

                alarmMedicationDose.text = "${lastMedicationAlarm.dose} " + this.getString(R.string.units)
                alarmMedicationTv.text = lastMedicationAlarm.name
                alarmMedicationeTimeTv.text = DateUtils.getTodayTomorrowLessOnehour(lastMedicationAlarm.chora, this) + " " + lastMedicationAlarm.chora
                alarmMedicationeCheckbox.isChecked = lastMedicationAlarm.isControlDone

                // A completed alarm stays checked and locked; otherwise checking the box disables
                // it before saving so the same alarm is not saved twice, and unchecking does
                // nothing.
                if (lastMedicationAlarm.isControlDone) {
                    alarmMedicationeCheckbox.isChecked = true
                    alarmMedicationeCheckbox.isEnabled = false
                } else {
                    alarmMedicationeCheckbox.isEnabled = true
                    alarmMedicationeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            alarmMedicationeCheckbox.isEnabled = false
                            mHomeViewModel.saveControlAlarm(lastMedicationAlarm)
                        }
                    }
                }
            }
        })

        val insulineAlarm = mHomeViewModel.lastInsulineAlarm
        insulineAlarm.observe(this, { lastInsulineAlarm ->

            if (lastInsulineAlarm != null) {
                alarmInsulineLayout.visibility = View.VISIBLE

                alarmInsulinDose.text = "${lastInsulineAlarm.dose} " + this.getString(R.string.units)
                alarmInsulineTv.text = lastInsulineAlarm.name
                alarmInsulineTimeTv.text = DateUtils.getTodayTomorrowLessOnehour(lastInsulineAlarm.chora, this) + " " + lastInsulineAlarm.chora

                if (lastInsulineAlarm.isControlDone) {
                    alarmInsulineCheckbox.isChecked = true
                    alarmInsulineCheckbox.isEnabled = false
                } else {
                    alarmInsulineCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            alarmInsulineCheckbox.isEnabled = false
                            mHomeViewModel.saveControlAlarm(lastInsulineAlarm)
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads the data on screen
     */
    private fun loadData() {
        // Tips refresh on every emission of today's last glucose, in both views.
        mHomeViewModel.lastGlucoseToday.observe(this, {
            showTips()
        })
        //Cargamos datos si hay medicion de Libre
        if (source == "" && freestyle.isNullOrEmpty()) {
            // The capillary view is used only when source is exactly empty and freestyle is null
            // or empty; a null source or any freestyle value selects the CGM view.
            mHeadefreeStyle.visibility = View.GONE
            mChartBox.visibility = View.GONE
            loadDataFromCapilarValues()
        } else {
            // The CGM view hides the bolitas indicator that the capillary view shows.
            bolitasP1Iv.visibility = View.GONE
            bolitasP1Line.visibility = View.GONE
            mHeadefreeStyle.visibility = View.VISIBLE
            mChartBox.visibility = View.VISIBLE

            loadDataFromCGM()
            cgmchart()
        }


    }

    private fun loadDataFromCapilarValues() {

        // Only the capillary view gets a swipe detector, bound to mPaginador.
        mGestureDetector = GestureDetector(this, CustomGestureDetectorListener(mPaginador))
        bolitasP1Iv.visibility = View.VISIBLE
        bolitasP1Line.visibility = View.VISIBLE
        mDrawerLayout.closeDrawers()

        val gl_alta = mConfig.gl_alta
        val gl_baja = mConfig.gl_baja
        mHomeViewModel.countControles.observe(this, Observer<Int> { integer ->
            mFirstControl = integer != null && integer == 0
            mCountControles = integer

            //Comprobemos si han pasado más de 4 días desde el primer uso y hay más de 5 controles
            val now = Date().time
            val firstRun = Utils.getLongPreference(this, "first_run_date")
            val dias = Utils.getDifferenceDays(now, firstRun)
            // The survey flag needs both more than 5 controls and more than 4 days since
            // first_run_date (e.g. 6 controls on day 5), plus a non-empty email.
            if (mCountControles > 5 && dias > 4) {
                if (mUser.email != null && mUser.email.isNotEmpty()) {
                    Utils.saveBooleanPreference(this, "survey_shown", true)
                }
            }

            //Cargar alarmas
            loadAlarms()
        })

        //Cargamos el último control
        mHomeViewModel.lastGlucoseToday.observe(this, { lastGlucocitoday ->
            if (lastGlucocitoday != null) {
                var lastControl: String? = null
                val mglucosa = mConfig.glucosa
                // A glucosa setting of 0 shows whole mg/dL values; any other value shows mmol/L
                // with one decimal, matching the unit label set below.
                if (mglucosa == 0) {
                    lastControl = Math.round(lastGlucocitoday).toString()
                } else {
                    lastControl = Utils.roundOffTo1DecPlaces(Utils.convertmmol(lastGlucocitoday))
                }

                mLastControlTv.text = lastControl

                // Zero counts as no reading, so a value of 0 is never coloured low even when at or
                // below gl_baja.
                if (lastGlucocitoday >= gl_alta!!) {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.glucose_high))
                } else if (lastGlucocitoday <= gl_baja!! && lastGlucocitoday > 0) {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.glucose_low))
                } else {
                    mLastControlTv.setTextColor(this.resources.getColor(R.color.dark_grey))
                }
            } else {
                mLastControlTv.text = "0"
                mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
            }
        })

        //Cargamos la media de hoy
        mHomeViewModel.glucosaAvgToday.observe(this, { aFloat ->
            if (aFloat != null) {
                var avg: String? = null
                val mglucosa = mConfig.glucosa
                if (mglucosa == 0) {
                    avg = Math.round(aFloat).toString()

                } else {
                    avg = Utils.roundOffTo1DecPlaces(Utils.convertmmol(aFloat))
                }
                val mediaHoy = findViewById<TextView>(R.id.media_hoy)
                mediaHoy.setText(avg)

                // These two checks are independent and neither resets the colour, so a normal
                // average keeps the colour from an earlier emission.
                if (aFloat >= gl_alta!!) {
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_high))
                }
                if (aFloat <= gl_baja!! && aFloat > 0) {
                    mMediaHoyTv.setTextColor(resources.getColor(R.color.glucose_low))
                }
            } else {
                mMediaHoyTv.setTextColor(resources.getColor(R.color.dark_grey))
                mMediaHoyTv.setText("0")
                mLastControlTv.setTextColor(resources.getColor(R.color.dark_grey))
            }
        })

        //Cargamos la media de ayer
        val yesterday = Calendar.getInstance()
        // Subtracting 24 hours keeps the current clock time, so at 10:30 the date passed is
        // yesterday's date; the query key is whatever DateUtils.formatDate makes of it.
        yesterday.add(Calendar.HOUR, -24)
        val time = yesterday.time
        val sayerDate = DateUtils.formatDate(time)
        mHomeViewModel.getGlucosaAvgYesterday(sayerDate).observe(this, Observer<Float> { aFloat ->
            if (aFloat != null) {
                mAvgYesterday.text =
                    if (mConfig.glucosa == 0) Math.round(aFloat).toString() else Utils.roundOffTo1DecPlaces(
                        Utils.convertmmol(aFloat)
                    )
                mAvgYesterdayUnits.text =
                    if (mConfig.glucosa == 0) this.resources.getString(R.string.boarding_mgdl) else this.resources.getString(R.string.boarding_mmol)
            }
        })


        //Cargamos la media semanal y los datos del chart
        val weekDate = Calendar.getInstance()
        // Goes back 24 * 7 = 168 hours, so the weekly average and chart start exactly seven days
        // before now.
        weekDate.add(Calendar.HOUR, -24 * 7)
        val time1 = weekDate.time
        val weekday = DateUtils.formatDate(time1)
        mHomeViewModel.getGlucosaAvgFromDate(weekday).observe(this, Observer { aFloat ->
            if (aFloat != null) {
                // The weekly average is rounded to a whole value (123.6 becomes 124.0), and the
                // week's glucose list is observed only after an average exists.
                val glucosaAvg = Math.round(aFloat).toFloat()
                mHomeViewModel.getGlucosasFromDate(weekday).observe(this, weekGlucoseObserver(this, glucosaAvg))

            }
        })

        //-------------------------  MES  --------------------------/
        //Cargamos la media mensual y los datos del chart
        val monthDate = Calendar.getInstance()
        // Calendar clamps the day when the previous month is shorter, so on March 31 this gives
        // the last day of February.
        monthDate.add(Calendar.MONTH, -1)
        val time2 = monthDate.time
        val monthday = DateUtils.formatDate(time2)
        val monthDateLiveData = mHomeViewModel.getControlsFromDate(monthday)
        monthDateLiveData.observe(this, { controls -> loadMonthData(controls) })




        //Send Country
        val profile_not_configured = Utils.getBooleanPreference(this, "profile_not_configured")
        // The country is sent once: country_sent is stored when sendCountry emits, which blocks
        // later sends.
        if (profile_not_configured && !Utils.getBooleanPreference(this, "country_sent")) {
            val country = mConfig.pais
            mHomeViewModel.sendCountry(country, mUser).observe(this, { Utils.saveBooleanPreference(this@BaseHomeActivity, "country_sent", true) })
        }





    }

}
