package com.lorlemex.android.ui.activities

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.lorlemex.android.R
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.ui.views.CgmLineChart
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Abstract base for home screens. Each subclass's layout must contain every id bound here.
 * ButterKnife fails the bind when a required view is missing or isn't assignable to the declared
 * field type.
 */
abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {

    /**
     * These lateinit fields stay unset until ButterKnife binds this activity, and reading one
     * earlier throws UninitializedPropertyAccessException. They can't be private because the
     * generated binder assigns them directly.
     */
    @BindView(R.id.info_app)
    lateinit var infoApp: View

    @BindView(R.id.info_app2)
    lateinit var infoApp2Layout: LinearLayout

    @BindView(R.id.info_bolo)
    lateinit var infoBolo: View

    @BindView(R.id.info_bolus)
    lateinit var infoBolusLayout: LinearLayout

    @BindView(R.id.konfettiView)
    lateinit var viewKonfetti: KonfettiView

    @BindView(R.id.chartbox)
    lateinit var mChartBox: LinearLayout

    /**
     * The view under this id must be a CgmLineChart (or a subclass of it), not a plain chart, or
     * the bind fails.
     */
    @BindView(R.id.cgmchart)
    lateinit var mChart: CgmLineChart

    @BindView(R.id.cgm_time)
    lateinit var mCGMTime: TextView

    @BindView(R.id.cgm_name)
    lateinit var mCGMName: TextView

    @BindView(R.id.cgm_trend)
    lateinit var mCGMTrend: TextView

    @BindView(R.id.cgm_delta)
    lateinit var mCGMDelta: TextView

    @BindView(R.id.header_freestyle)
    lateinit var mHeadefreeStyle: LinearLayout

    @BindView(R.id.text_not_ce)
    lateinit var textNoCe: TextView

    @BindView(R.id.last_cgm)
    lateinit var mLastCGM: TextView

    @BindView(R.id.alarm_insuline_layout)
    lateinit var alarmInsulineLayout: ConstraintLayout

    @BindView(R.id.alarm_insulin_dose_tv)
    lateinit var alarmInsulinDose: TextView

    @BindView(R.id.alarm_insulin_time_tv)
    lateinit var alarmInsulineTimeTv: TextView

    @BindView(R.id.alarm_medication_layout)
    lateinit var alarmMedicationLayout: ConstraintLayout

    @BindView(R.id.alarm_medicatione_tv)
    lateinit var alarmMedicationTv: TextView

    @BindView(R.id.alarm_medication_dose_tv)
    lateinit var alarmMedicationDose: TextView

    @BindView(R.id.alarm_medication_time_tv)
    lateinit var alarmMedicationeTimeTv: TextView

    @BindView(R.id.alarm_medication_checkBox)
    lateinit var alarmMedicationeCheckbox: CheckBox

    @BindView(R.id.daily_goal)
    lateinit var dailyGoalTv: TextView

    @BindView(R.id.avg_month)
    lateinit var avgMonth: TextView

    @BindView(R.id.avg_month_units)
    lateinit var avgMonthUnits: TextView

    @BindView(R.id.avg_month_breakfast)
    lateinit var avgMonthBreakFast: TextView

    @BindView(R.id.avg_month_breakfast_units)
    lateinit var avgMonthBreakfastUnits: TextView

    @BindView(R.id.avg_month_lunch)
    lateinit var avgMonthLunch: TextView

    @BindView(R.id.avg_month_lunch_units)
    lateinit var avgMonthLunchUnits: TextView

    @BindView(R.id.avg_month_dinner)
    lateinit var avgMonthDinner: TextView

    @BindView(R.id.avg_month_dinner_units)
    lateinit var avgMonthDinnerUnits: TextView

    @BindView(R.id.medications)
    lateinit var medications: Button

    @BindView(R.id.tip_ejercicio)
    lateinit var tipEjercicioTv: TextView

}
