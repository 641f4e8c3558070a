/*
 * Draws one of eight charts, chosen by the numeric code in tipoGrafica, over the window chosen by
 * the code in periodo, and can save the visible chart as a PNG and pass it to a share chooser.
 * Control starts when the view model's config LiveData emits: loadData picks the first chart, and
 * each chartX method turns all tiles off through imagesOff, turns its own tile on, replaces cp
 * with a Charts object bound to the right chart view and calls refreshChart. refreshChart turns
 * periodo into a start time at local midnight and stores it in inicio and days. It then either
 * reads controls from the repository at once or subscribes to view model LiveData, switching
 * between the chart views and the empty-state panel vacio. Exercise data goes through
 * buildFitnessClient to loadHealthData or loadFitbitData, while the HbA1c chart skips refreshChart
 * and uses its own one-year window. The LiveData fields keep the last subscription, so it can be
 * removed before a new one is made.
 */
package com.lorlemex.android.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.google.android.gms.fitness.FitnessOptions
import com.lorlemex.android.R
import com.lorlemex.android.charts.ChartComidas
import com.lorlemex.android.charts.ChartEjercicio
import com.lorlemex.android.charts.ChartHBA1C
import com.lorlemex.android.charts.ChartMedia
import com.lorlemex.android.charts.ChartPatrones
import com.lorlemex.android.charts.ChartPeso
import com.lorlemex.android.charts.ChartRangos
import com.lorlemex.android.charts.ChartTension
import com.lorlemex.android.charts.Charts
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.ControlMin
import com.lorlemex.android.database.model.Exercise
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.adapters.GraficasAdapter
import com.lorlemex.android.ui.viewmodel.GraficasViewModel

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.format.DateTimeFormat

class GraficasActivityNew : GAnalyticsActivity() {

    @BindView(R.id.toolbar) lateinit var mActionBarToolbar: Toolbar

    @BindView(R.id.patrones) lateinit var patrones: ImageView
    @BindView(R.id.periodos) lateinit var periodos: LinearLayout

    /**
     * The four period buttons carry tags 1 to 4. clickPeriodo stores the tag in periodo, and
     * refreshChart maps it to 7 days, 14 days, one month and three months.
     */
    @BindView(R.id.semana) lateinit var semana: Button
    @BindView(R.id.dossemanas) lateinit var dossemanas: Button
    @BindView(R.id.unmes) lateinit var unmes: Button
    @BindView(R.id.tresmeses) lateinit var tresmeses: Button

    /**
     * grafica serves the patterns, average, meal, blood pressure, weight and HbA1c charts.
     * grafica_pie serves only the ranges chart, and graficaEjercicio, inside ejercicio_layout,
     * serves only the exercise chart.
     */
    @BindView(R.id.grafica) lateinit var grafica: CombinedChart
    @BindView(R.id.grafica_pie) lateinit var grafica_pie: PieChart
    @BindView(R.id.container_patrones) lateinit var container_patrones: CardView
    @BindView(R.id.text_patrones) lateinit var text_patrones: TextView

    @BindView(R.id.promedio) lateinit var promedio: ImageView
    @BindView(R.id.container_promedio) lateinit var container_promedio: CardView
    @BindView(R.id.text_promedio) lateinit var text_promedio: TextView

    @BindView(R.id.comida) lateinit var comida: ImageView
    @BindView(R.id.container_comida) lateinit var container_comida: CardView
    @BindView(R.id.text_comida) lateinit var text_comida: TextView

    @BindView(R.id.rangos) lateinit var rangos: ImageView
    @BindView(R.id.container_rangos) lateinit var container_rangos: CardView
    @BindView(R.id.text_rangos) lateinit var text_rangos: TextView

    @BindView(R.id.ejercicio) lateinit var ejercicio: ImageView
    @BindView(R.id.container_ejercicio) lateinit var container_ejercicio: CardView
    @BindView(R.id.text_ejercicio) lateinit var text_ejercicio: TextView

    @BindView(R.id.tension) lateinit var tension: ImageView
    @BindView(R.id.container_tension) lateinit var container_tension: CardView
    @BindView(R.id.text_tension) lateinit var text_tension: TextView

    @BindView(R.id.peso) lateinit var peso: ImageView
    @BindView(R.id.container_peso) lateinit var container_peso: CardView
    @BindView(R.id.text_peso) lateinit var text_peso: TextView

    @BindView(R.id.hba1c) lateinit var hba1c: ImageView
    @BindView(R.id.container_hba1c) lateinit var container_hba1c: CardView
    @BindView(R.id.text_hba1c) lateinit var text_hba1c: TextView

    /**
     * refreshChart makes downloadIv clickable only on the branches where data was drawn, and
     * unclickable when it shows the empty state.
     */
    @BindView(R.id.download_iv) lateinit var downloadIv: ImageView
    @BindView(R.id.report_formats) lateinit var report_formats: LinearLayout
    @BindView(R.id.separador) lateinit var separador: LinearLayout

    @BindView(R.id.xTitle_textView) lateinit var xTitleTv: TextView
    @BindView(R.id.yTitle_textView) lateinit var yTitleTv: TextView
    @BindView(R.id.xTitle_exercise_textView) lateinit var xTitleExTv: TextView
    @BindView(R.id.yTitle_exercise_textView) lateinit var yTitleExTv: TextView
    /**
     * vacio is the empty-state panel. refreshChart and the exercise loaders fill vacio_texto and
     * vacio_imagen with a prompt for the current chart type before they show it.
     */
    @BindView(R.id.vacio) lateinit var vacio: LinearLayout
    @BindView(R.id.vacio_imagen) lateinit var vacio_imagen: ImageView
    @BindView(R.id.vacio_texto) lateinit var vacio_texto: TextView

    @BindView(R.id.grafica_ejercicio) lateinit var graficaEjercicio: CombinedChart
    @BindView(R.id.ejercicio_layout) lateinit var ejercicio_layout: ConstraintLayout

    /**
     * Selected period code, normally 1 to 4 from the period button tags. Any other value falls
     * back to the 7-day window in refreshChart.
     */
    private var periodo = 1
    /**
     * Selected chart code from 1 to 8, the same numbers used by clickViewChart, refreshChart,
     * call2action and descargar. It starts at 1, matching the patterns chart that loadData draws
     * by default.
     */
    private var tipoGrafica = 1
    /**
     * Current chart strategy, replaced by every chartX method and used by refreshChart and the
     * exercise loaders. It must be assigned before refreshChart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cp: Charts
    /**
     * Window length in days, set by refreshChart and passed to the three-argument Generate of the
     * exercise chart. For periods 3 and 4 the calendar window is really one or three months, which
     * can differ from 30 or 90 days.
     */
    private var days = 7
    lateinit var fitnessOptions: FitnessOptions
    var adapter: GraficasAdapter? = null
    /**
     * Start of the window in epoch millis. refreshChart writes it before buildFitnessClient reads
     * it for the exercise queries.
     */
    private var inicio: Long = 0
    lateinit var mConfig: Config
    lateinit var mUser: User
    lateinit var mGraficasViewModel: GraficasViewModel
    /**
     * Each of these holds the last LiveData observed for its source, so the next subscription can
     * first remove this activity's observers and a stale query cannot redraw the chart.
     */
    private var permisosLiveData: LiveData<*>? = null
    private var healthLiveData: LiveData<*>? = null
    private var tensionLiveData: LiveData<*>? = null
    private var hba1cRealLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.graficas_activity)

        // Binding must come before any use of the @BindView fields, including the loadData call
        // made from the config observer below.
        ButterKnife.bind(this)

        setTitle(getString(R.string.charts), mActionBarToolbar)

        // ViewModelProviders.of(this) returns the same GraficasViewModel across recreation of the
        // activity. Its repository serves both the config LiveData and the synchronous user read
        // below.
        mGraficasViewModel = ViewModelProviders.of(this).get(GraficasViewModel::class.java)
        // The observer runs on every non-null config emission. A later change to the config
        // therefore rebuilds the chart through loadData with the new units and settings.
        mGraficasViewModel.mRepository.getConfig().observe(this) { config ->
            config?.let { it ->
                mConfig = config
                loadData()
            }
        }
        // This assignment runs synchronously in onCreate, while a LiveData observer can fire only
        // once the activity is started. So mUser is set before loadData and buildFitnessClient
        // read it.
        mUser = mGraficasViewModel.mRepository.getUsuario()
    }

    /**
     * Chooses the first chart. When h_padecimiento contains no "1" and patologia equals 2, the
     * patterns, HbA1c, average, ranges and meal tiles are hidden and only blood pressure is drawn.
     * In every other case, including a null patologia, the patterns chart is drawn.
     */
    fun loadData(){
        // Clears the highlight on all tiles before exactly one is switched on by the chart method
        // that follows.
        imagesOff()
        //no tiene diabetes
        if (!mConfig.h_padecimiento.contains("1")) {
            if (mConfig.patologia != null && mConfig.patologia == 2) {
                container_patrones.visibility = View.GONE
                container_hba1c.visibility = View.GONE
                container_promedio.visibility = View.GONE
                container_rangos.visibility = View.GONE
                container_comida.visibility = View.GONE
                // tipoGrafica must be set before chartTension, because refreshChart, call2action
                // and descargar all branch on it.
                tipoGrafica = 6
                chartTension()
                return
            }
        }

        chartPatrones()
    }

    /**
     * Picks the exercise source from mUser.ejercicio. A value of 1 waits on the view model's
     * permission LiveData and then loads health data. A value of 2, or a true "fitibit"
     * preference, calls loadFitbitData. Both run when ejercicio is 1 and the preference is set.
     * Both read inicio, so refreshChart must store the window start first.
     */
    private fun buildFitnessClient() {
        if(mUser.ejercicio == 1){
            // Removing the previous permission observer stops repeated period changes from
            // stacking callbacks that would each call loadHealthData.
            permisosLiveData?.removeObservers(this)
            val permisos = mGraficasViewModel.hasHealthPermissions()
            permisosLiveData = permisos
            permisos.observe(this){
                // Every emission triggers loadHealthData with the current window start, whatever
                // value was emitted.
                loadHealthData(inicio)
            }
        }


        if(mUser.ejercicio == 2 || Utils.getBooleanPreference(this,"fitibit")){
            loadFitbitData(inicio)
        }
    }

    /**
     * Turns periodo into a start time, then reloads data for the current tipoGrafica. Codes 1 to
     * 4, 7 and 8 read the repository synchronously. Codes 5 and 6 go through LiveData and update
     * the views when data arrives.
     */
    private fun refreshChart() {
        cp.Configure()
        val gc = Calendar.getInstance()
        // Truncating to local midnight makes the window start on a whole day. For example, at
        // 14:30 on the 15th with periodo 1, gc becomes 00:00 on the 8th, seven days back.
        gc[Calendar.HOUR_OF_DAY] = 0
        gc[Calendar.MINUTE] = 0
        gc[Calendar.SECOND] = 0
        gc[Calendar.MILLISECOND] = 0

        val timeInMillis: Long
        when (periodo) {
            1 -> {
                days = 7
                gc.add(Calendar.DATE, -days)
                timeInMillis = gc.timeInMillis
            }

            2 -> {
                days = 14
                gc.add(Calendar.DATE, -days)
                timeInMillis = gc.timeInMillis
            }

            // Calendar.add with MONTH keeps the day of the month, or clamps it to the last day of
            // a shorter month, so the span is 28 to 31 days even though days is set to 30.
            3 -> {
                days = 30
                gc.add(Calendar.MONTH, -1)
                timeInMillis = gc.timeInMillis
            }

            4 -> {
                days = 90
                gc.add(Calendar.MONTH, -3)
                timeInMillis = gc.timeInMillis
            }

            else -> {
                days = 7
                gc.add(Calendar.DATE, -days)
                timeInMillis = gc.timeInMillis
            }
        }
        inicio = timeInMillis

        // dateStart is the same start as a yyyyMMdd string. The blood pressure query takes this
        // form, while the other queries take timeInMillis.
        val dateStart = DateTimeFormat.forPattern("yyyyMMdd").print(timeInMillis)
        DebugLog.log("-------------------------------------")
        DebugLog.log("fecha desde: $dateStart")
        DebugLog.log("-------------------------------------")
        val gcHoy = Calendar.getInstance()
        val hoy = gcHoy.timeInMillis
        val gcAnterior = gc.timeInMillis
        val segundos = (hoy - gcAnterior) / 1000
        val minutos = segundos / 60
        val horas = minutos / 60
        val dias = horas / 24

        // Codes 1 to 4 share one query for controls since the start. Only code 4 draws on the pie
        // chart; the rest draw on grafica with axis titles.
        if (tipoGrafica == 1 || tipoGrafica == 2 || tipoGrafica == 3 || tipoGrafica == 4) {
            val controles = mGraficasViewModel.mRepository.getControlesDesde(timeInMillis)
            ejercicio_layout.visibility = View.GONE
            // grafica is cleared and cp configured again before Generate, so data from the
            // previous chart or period is not kept on the view.
            grafica.clear()
            cp.Configure()
            // A null or empty list shows the glucose prompt and hides both chart views, and
            // downloadIv becomes unclickable.
            if (controles != null && controles.size > 0) {
                //grafica donut
                if (tipoGrafica == 4) {
                    grafica_pie.visibility = View.VISIBLE
                } else {
                    xTitleTv.visibility = View.VISIBLE
                    yTitleTv.visibility = View.VISIBLE
                    grafica.visibility = View.VISIBLE
                }
                vacio.visibility = View.GONE
                downloadIv.isClickable = true
                cp.Generate(controles, periodo)
            } else {
                xTitleTv.visibility = View.GONE
                yTitleTv.visibility = View.GONE
                grafica_pie.visibility = View.GONE
                grafica.visibility = View.GONE
                vacio_texto.setText(R.string.k_glucose_charts_call2action)
                vacio_imagen.setImageResource(R.drawable.nc_top_nav_glucosa)
                vacio.visibility = View.VISIBLE
                downloadIv.isClickable = false
            }
        }

        // Code 8 uses the same controls query as codes 1 to 4, but shows the HbA1c prompt when the
        // list is empty.
        if (tipoGrafica == 8) {
            val controles = mGraficasViewModel.mRepository.getControlesDesde(timeInMillis)
            ejercicio_layout.visibility = View.GONE
            grafica.clear()
            cp.Configure()
            if (controles != null && controles.size > 0) {
                xTitleTv.visibility = View.VISIBLE
                yTitleTv.visibility = View.VISIBLE
                grafica.visibility = View.VISIBLE
                vacio.visibility = View.GONE
                cp.Generate(controles, periodo)
                downloadIv.isClickable = true
            } else {
                xTitleTv.visibility = View.GONE
                yTitleTv.visibility = View.GONE
                grafica_pie.visibility = View.GONE
                grafica.visibility = View.GONE
                vacio_texto.setText(R.string.k_a1c_call2action)
                vacio_imagen.setImageResource(R.drawable.nc_top_nav_a1c)
                vacio.visibility = View.VISIBLE
                downloadIv.isClickable = false
            }
        }

        //si es de ejercicio
        if (tipoGrafica == 5) {
           // Exercise data arrives asynchronously, so the empty state and the chart visibility are
           // set later, in loadHealthData or loadFitbitData.
           buildFitnessClient()
        }

        // es tension arterial
        tensionLiveData?.removeObservers(this)
        // The previous blood pressure observer was removed just above for every chart type. So
        // after switching away from code 6, its updates no longer draw into grafica.
        if (tipoGrafica == 6) {
            ejercicio_layout.visibility = View.GONE
            val tensionLive = mGraficasViewModel.getControlesConValorTension(dateStart)
            tensionLiveData = tensionLive
            // Runs on each emission of the query. It reads cp and periodo at that moment, not at
            // subscription time.
            tensionLive.observe(this){
                if (it.size > 0) {
                    xTitleTv.visibility = View.VISIBLE
                    yTitleTv.visibility = View.VISIBLE
                    grafica.visibility = View.VISIBLE
                    vacio.visibility = View.GONE
                    cp.Configure()
                    cp.Generate(it, periodo)
                    downloadIv.isClickable = true
                } else {
                    xTitleTv.visibility = View.GONE
                    yTitleTv.visibility = View.GONE
                    grafica.visibility = View.GONE
                    vacio_texto.setText(R.string.k_pressure_call2action)
                    vacio_imagen.setImageResource(R.drawable.nc_top_nav_tension)
                    vacio.visibility = View.VISIBLE
                    downloadIv.isClickable = false
                }
            }
        }

        //si es peso
        if (tipoGrafica == 7) {
            ejercicio_layout.visibility = View.GONE
            // Weight uses its own repository query. grafica_pie was already hidden by chartPeso,
            // so this branch leaves it alone.
            val controles = mGraficasViewModel.mRepository.getDailyWeight(timeInMillis)
            if (controles.size > 0) {
                xTitleTv.visibility = View.VISIBLE
                yTitleTv.visibility = View.VISIBLE
                grafica.visibility = View.VISIBLE
                vacio.visibility = View.GONE
                cp.Configure()
                cp.Generate(controles, periodo)
                downloadIv.isClickable = true
            } else {
                xTitleTv.visibility = View.GONE
                yTitleTv.visibility = View.GONE
                vacio_texto.setText(R.string.k_weight_call2action)
                vacio_imagen.setImageResource(R.drawable.nc_top_nav_peso)
                grafica.visibility = View.GONE
                vacio.visibility = View.VISIBLE
                downloadIv.isClickable = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Views that call this must carry a numeric tag. A non-numeric tag throws
     * NumberFormatException. A number outside 1 to 8 is still stored in tipoGrafica, but leaves
     * every tile off with the previous chart still drawn.
     */
    fun clickViewChart(v: View) {
        tipoGrafica = v.tag.toString().toInt()
        DebugLog.log("Chart: $tipoGrafica")
        imagesOff()
        when (tipoGrafica) {
            1 -> chartPatrones()
            2 -> chartMedia()
            3 -> chartComida()
            4 -> chartRangos()
            5 -> chartEjercicio()
            6 -> chartTension()
            7 -> chartPeso()
            8 -> chartHBA1C()
        }
    }

    /**
     * Uses the same tag convention as clickViewChart, but leaves tipoGrafica unchanged, so the
     * current chart stays selected.
     */
    fun clickViewInfo(v: View) {
        val viewId = v.tag.toString().toInt()
        when (viewId) {
            1 -> chartInfoPatrones()
            2 -> chartInfoMedia()
            3 -> chartInfoComida()
            4 -> chartInfoRangos()
            5 -> chartInfoEjercicio()
            6 -> chartInfoTension()
            7 -> chartInfoPeso()
            8 -> chartInfoHBA1C()
        }
    }

    /**
     * Resets all four period buttons to the grey style, highlights the one matching the tag, then
     * reloads the current chart. cp must already be set by a chartX call. A tag outside 1 to 4
     * highlights no button and gives the 7-day window.
     */
    fun clickPeriodo(v: View) {
        periodo = v.tag.toString().toInt()
        // A style holder reads its attributes once, at construction. The value 0 gives the
        // ButtonLightGrey style and 1 gives the ButtonLightBlue style.
        val reset = ButtonStyleHolder(this, 0)
        reset.applyStyle(semana)
        reset.applyStyle(dossemanas)
        reset.applyStyle(unmes)
        reset.applyStyle(tresmeses)
        val selected = ButtonStyleHolder(this, 1)
        when (periodo) {
            1 -> {
                selected.applyStyle(semana)
            }

            2 -> {
                selected.applyStyle(dossemanas)
            }

            3 -> {
                selected.applyStyle(unmes)
            }

            4 -> {
                selected.applyStyle(tresmeses)
            }
        }
        refreshChart()
    }

    /**
     * Every chartX method follows the same order. It sets the axis titles and which chart views
     * are visible, turns its tile on after imagesOff, bounces the tile, then binds a new Charts
     * object to the right view and calls refreshChart to load data.
     */
    private fun chartPatrones() {
        yTitleTv.visibility = View.VISIBLE
        xTitleTv.visibility = View.VISIBLE
        // When mConfig.glucosa is 0 the unit label is boarding_mgdl, and any other value gives
        // boarding_mmol. chartMedia and chartComida use the same rule.
        val yTitle = getString(R.string.glucose) + "\n(" + getString(if (mConfig.glucosa == 0)
            R.string.boarding_mgdl
        else
            R.string.boarding_mmol) + ")"
        yTitleTv.text = yTitle
        xTitleTv.text = getString(R.string.horas)
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        patrones.setBackgroundResource(R.drawable.chart_patrones_glucosa_on)
        container_patrones.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_patrones.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_patrones)

        // Configure is called here and again inside refreshChart, so it runs more than once on
        // each chart switch.
        cp = ChartPatrones(grafica, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoPatrones() {
    }

    private fun chartMedia() {
        yTitleTv.visibility = View.VISIBLE
        xTitleTv.visibility = View.VISIBLE
        val yTitle = getString(R.string.glucose) + "\n(" + getString(if (mConfig.glucosa == 0)
            R.string.boarding_mgdl
        else
            R.string.boarding_mmol) + ")"
        yTitleTv.text = yTitle
        xTitleTv.text = getString(R.string.export_date)
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        promedio.setBackgroundResource(R.drawable.chart_glucosa_media_on)
        container_promedio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_promedio.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_promedio)

        // Uses the same view as the patterns chart, with dates instead of hours on the x axis.
        cp = ChartMedia(grafica, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoMedia() {
    }

    private fun chartComida() {
        yTitleTv.visibility = View.VISIBLE
        xTitleTv.visibility = View.VISIBLE
        val yTitle = getString(R.string.glucose) + "\n(" + getString(if (mConfig.glucosa == 0)
            R.string.boarding_mgdl
        else
            R.string.boarding_mmol) + ")"
        yTitleTv.text = yTitle
        xTitleTv.text = getString(R.string.meals)
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        comida.setBackgroundResource(R.drawable.chart_glucosa_comida_on)
        container_comida.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_comida.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_comida)

        cp = ChartComidas(grafica, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoComida() {
    }

    /**
     * The ranges chart has no axis titles, so both are hidden and the pie chart takes the place of
     * grafica.
     */
    private fun chartRangos() {
        yTitleTv.visibility = View.GONE
        xTitleTv.visibility = View.GONE
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.GONE
        grafica_pie.visibility = View.VISIBLE
        ejercicio_layout.visibility = View.GONE
        rangos.setBackgroundResource(R.drawable.chart_rangos_glucosa_on)
        container_rangos.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_rangos.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_rangos)

        // cp is bound to grafica_pie, and descargar exports grafica_pie for code 4 to match.
        cp = ChartRangos(grafica_pie, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoRangos() {
    }

    /**
     * The exercise chart draws into graficaEjercicio inside ejercicio_layout, which holds its own
     * title views, so the shared axis titles are hidden.
     */
    private fun chartEjercicio() {
        yTitleTv.visibility = View.GONE
        xTitleTv.visibility = View.GONE
        periodos.visibility = View.VISIBLE
        ejercicio_layout.visibility = View.VISIBLE
        grafica.visibility = View.GONE
        grafica_pie.visibility = View.GONE
        ejercicio.setBackgroundResource(R.drawable.chart_ejercicio_on)
        container_ejercicio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_ejercicio.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_ejercicio)

        cp = ChartEjercicio(graficaEjercicio, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoEjercicio() {
    }

    private fun chartTension() {
        yTitleTv.visibility = View.VISIBLE
        xTitleTv.visibility = View.VISIBLE
        // The blood pressure chart has a fixed y title with no unit switch.
        yTitleTv.text = getString(R.string.bloodpressure)
        xTitleTv.text = getString(R.string.export_date)
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        tension.setBackgroundResource(R.drawable.chart_tension_on)
        container_tension.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_tension.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_tension)

        cp = ChartTension(grafica, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoTension() {
    }

    private fun chartPeso() {
        yTitleTv.visibility = View.GONE
        xTitleTv.visibility = View.GONE
        // mConfig.kgs indexes R.array.kgs_array directly. It must be a valid index into that
        // array, or the array access throws ArrayIndexOutOfBoundsException.
        val yTitle = getString(R.string.weight) + "(" + resources.getStringArray(R.array.kgs_array)[mConfig.kgs] +
                ")"
        yTitleTv.text = yTitle
        xTitleTv.text = getString(R.string.export_date)
        periodos.visibility = View.VISIBLE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        peso.setBackgroundResource(R.drawable.chart_peso_on)
        container_peso.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_peso.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        animate(container_peso)

        cp = ChartPeso(grafica, mConfig, mGraficasViewModel)
        cp.Configure()
        refreshChart()
    }

    private fun chartInfoPeso() {
    }

    private fun chartInfoHBA1C() {
    }

    /**
     * Bounces a selected tile with R.anim.bounce, after replacing its interpolator with
     * MyBounceInterpolator at amplitude 0.2 and frequency 20.
     */
    private fun animate(cardview: CardView) {
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)
        val interpolator = MyBounceInterpolator(0.2, 20.0)
        myAnim.interpolator = interpolator
        cardview.startAnimation(myAnim)
    }

    /**
     * Draws HbA1c without going through refreshChart. The window is fixed at one year, so the
     * period buttons are hidden, and the data comes from two chained LiveData queries.
     */
    private fun chartHBA1C() {
        yTitleTv.visibility = View.VISIBLE
        xTitleTv.visibility = View.VISIBLE
        // Outside "GB", glucosa 1 gives the boarding_mmol label and any other value gives a
        // percent sign. For "GB" the label is always boarding_mmol.
        val glucos = if ("GB" != mConfig.pais) {
            if (mConfig.glucosa == 1) getString(R.string.boarding_mmol) else "%"
        } else
            getString(R.string.boarding_mmol)
        val yTitle = getString(R.string.hba1c) + "\n(" + glucos + ")"
        yTitleTv.text = yTitle
        xTitleTv.text = getString(R.string.mes)
        periodos.visibility = View.GONE
        grafica.visibility = View.VISIBLE
        grafica_pie.visibility = View.GONE
        ejercicio_layout.visibility = View.GONE
        // Tiles are reset here as well as in clickViewChart. Either way, only the HbA1c tile ends
        // up switched on.
        imagesOff()
        hba1c.setBackgroundResource(R.drawable.chart_hba1c_on)
        container_hba1c.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background))
        text_hba1c.setTextColor(ContextCompat.getColor(this, R.color.soft_blue))

        // This animation does the same as animate(), but also attaches a listener whose callbacks
        // are empty.
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        val interpolator = MyBounceInterpolator(0.2, 20.0)
        myAnim.interpolator = interpolator
        container_hba1c.startAnimation(myAnim)

        // Switching from blood pressure to HbA1c must stop the tension updates, because both draw
        // into grafica and this path does not pass through refreshChart, which would otherwise
        // remove them.
        tensionLiveData?.removeObservers(this)
        cp = ChartHBA1C(grafica, mConfig, mGraficasViewModel)
        cp.Configure()

        // data starts on the first day of the same month one year ago
        val cal = Calendar.getInstance()
        // For a current month MM in year YYYY, cal moves to the same day in year YYYY-1, and
        // inicioFecha becomes the yyyyMMdd string (YYYY-1)MM01.
        cal.add(Calendar.YEAR, -1)
        val myDate = cal.time
        val sdf = SimpleDateFormat("yyyyMM")
        val inicioFecha = sdf.format(myDate) + "01"
        var list: List<ControlMin> = listOf()

        // Each emission of the average list replaces the HbA1c observer. The previous observer is
        // removed, a new query is made, and Generate runs with the latest list and the latest real
        // HbA1c values. The safe cast makes drawing a no-op if cp has since been replaced by
        // another chart.
        mGraficasViewModel.getAvgGlucoseCountList(inicioFecha).observe(this){
            list = it.toMutableList()
            hba1cRealLiveData?.removeObservers(this)
            val hba1cLive = mGraficasViewModel.gethba1cReal(inicioFecha)
            hba1cRealLiveData = hba1cLive
            hba1cLive.observe(this) { hba1cReal ->
                (cp as? ChartHBA1C)?.Generate(list, hba1cReal)
            }
        }
    }

    /**
     * Turns all eight tiles off: off icon, grey card and dark grey text. It also hides the
     * empty-state panel, so a stale prompt does not stay over the next chart.
     */
    private fun imagesOff() {
        vacio.visibility = View.GONE
        patrones.setBackgroundResource(R.drawable.chart_patrones_glucosa_off)
        promedio.setBackgroundResource(R.drawable.chart_glucosa_media_off)
        comida.setBackgroundResource(R.drawable.chart_glucosa_comida_off)
        rangos.setBackgroundResource(R.drawable.chart_rangos_glucosa_off)
        ejercicio.setBackgroundResource(R.drawable.chart_ejercicio_off)
        tension.setBackgroundResource(R.drawable.chart_tension_off)
        peso.setBackgroundResource(R.drawable.chart_peso_off)
        hba1c.setBackgroundResource(R.drawable.chart_hba1c_off)

        container_patrones.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_promedio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_comida.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_rangos.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_ejercicio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_tension.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_peso.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_hba1c.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))

        text_patrones.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_promedio.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_comida.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_rangos.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_ejercicio.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_tension.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_peso.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_hba1c.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))

        container_patrones.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_promedio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_comida.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_rangos.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_ejercicio.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_tension.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_peso.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))
        container_hba1c.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey_separator))

        text_patrones.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_promedio.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_comida.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_rangos.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_ejercicio.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_tension.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_peso.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
        text_hba1c.setTextColor(ContextCompat.getColor(this, R.color.grey_more_dark))
    }

    /**
     * Opens an entry screen for the current chart type. Codes 1 to 4, 6, 7 and 8 start
     * NewLogActivity, with the id of the matching control icon in "type_control_type". Code 5
     * opens EjercicioConfigActivity and finishes this activity, so going back does not return
     * here. Any other code does nothing.
     */
    fun call2action(v: View) {
        DebugLog.log("Call to Action $tipoGrafica")
        val intent = Intent(this, NewLogActivity::class.java)
        when (tipoGrafica) {
            1, 2, 3, 4 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type_control_type", R.id.glucose_imageView)
                startActivity(intent)
            }
            5 -> {
                startActivity(Intent(this, EjercicioConfigActivity::class.java))
                finish()
            }
            6 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type_control_type", R.id.tension_imageView)
                startActivity(intent)
            }
            7 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type_control_type", R.id.weight_imageView)
                startActivity(intent)
            }
            8 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type_control_type", R.id.a1c_imageView)
                startActivity(intent)
            }
        }
    }

    /**
     * Exports the chart that tipoGrafica points to. Its Description is set and enabled only for
     * the bitmap capture, so the saved PNG carries the caption while the on-screen chart does not.
     * The file is then shared through a chooser. Any exception, including one rethrown by
     * saveChart, ends in a long Toast showing its message.
     */
    fun descargar(v: View) {
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        try {
            // The name holds only the charts title and the day in dd-MM-yyyy format, so a second
            // export on the same day overwrites the earlier file.
            val fileName = getString(R.string.charts) + "-" + sdf.format(Date())
            val description = Description()
            when (tipoGrafica) {
                1 -> {
                    description.text = getString(R.string.patronesglucosa)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }

                2 -> {
                    description.text = getString(R.string.glucose_avg_per_day)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }

                3 -> {
                    description.text = getString(R.string.glucose_per_meal)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }

                4 -> {
                    description.text = getString(R.string.range_glucose)
                    grafica_pie.description = description
                    grafica_pie.description.isEnabled = true
                    val bitmap = grafica_pie.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica_pie.description.isEnabled = false
                }

                5 -> {
                    description.text = getString(R.string.exercise)
                    graficaEjercicio.description = description
                    graficaEjercicio.description.isEnabled = true
                    val bitmap = graficaEjercicio.chartBitmap
                    saveChart(bitmap, fileName)
                    graficaEjercicio.description.isEnabled = false
                }

                6 -> {
                    description.text = getString(R.string.bloodpressure)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }

                7 -> {
                    description.text = getString(R.string.weight)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }

                8 -> {
                    description.text = getString(R.string.hba1c)
                    grafica.description = description
                    grafica.description.isEnabled = true
                    val bitmap = grafica.chartBitmap
                    saveChart(bitmap, fileName)
                    grafica.description.isEnabled = false
                }
            }
            // This path must match the one saveChart wrote. FileProvider.getUriForFile throws
            // IllegalArgumentException unless the file lies under a path configured for the
            // "com.lorlemex.android" authority.
            val path = getExternalFilesDir(null)
            val imageFile = File(path?.absolutePath + "/lorlemex/graficas/" + fileName + ".png")
            val uri = FileProvider.getUriForFile(this, "com.lorlemex.android", imageFile)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "image/png"
            // The read grant lets the app picked in the chooser open the content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.charts))
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
            val chooser = Intent.createChooser(sendIntent, getString(R.string.share))
            startActivity(chooser)
        } catch (e: Exception) {
            //catch any exceptions here
            Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes the bitmap as <external files dir>/lorlemex/graficas/<title>.png and creates
     * the directories on first use. PNG is lossless, so the quality value 80 has no effect.
     */
    private fun saveChart(b: Bitmap, title: String) {
        val outStream: FileOutputStream
        val path = getExternalFilesDir(null)
        val dir = File(path?.absolutePath + "/lorlemex/graficas")
        // mkdirs is attempted only when the directory is missing. If it fails, nothing is logged
        // here and the FileOutputStream below throws instead.
        if (!dir.exists() && dir.mkdirs()) {
            DebugLog.log("Directorio creado en " + dir.absolutePath)
        }

        try {
            val pathStr = path?.absolutePath
            outStream = FileOutputStream("$pathStr/lorlemex/graficas/$title.png")
            b.compress(Bitmap.CompressFormat.PNG, 80, outStream)
            outStream.close()

        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing makes descargar skip the share step and show the error.
            throw e
        }
    }

    /**
     * Loads a background drawable and a text colour from one of two button styles. getIndex counts
     * only the attributes the style actually defines, so positions 1 and 2 depend on which
     * ButtonStyleHolder attributes that style sets.
     */
    inner class ButtonStyleHolder(context: Context, i: Int) : ReportsActivity.StyleHolder<Button> {
        private val background: Drawable?
        private val textColor: ColorStateList?

        init {
            var attributes = context.obtainStyledAttributes(
                R.style.ButtonLightGrey,
                R.styleable.ButtonStyleHolder
            )

            if (i == 1) {
                // The grey TypedArray is recycled before the blue one is obtained, because each
                // TypedArray must be recycled once it is done with.
                attributes.recycle()
                attributes = context.obtainStyledAttributes(
                    R.style.ButtonLightBlue,
                    R.styleable.ButtonStyleHolder
                )
            }

            background = attributes.getDrawable(attributes.getIndex(2))
            textColor = attributes.getColorStateList(attributes.getIndex(1))
            attributes.recycle()
        }

        /**
         * Every button this holder styles receives the same Drawable instance.
         */
        override fun applyStyle(view: Button) {
            view.background = background
            view.setTextColor(textColor)
        }
    }

    interface StyleHolder<V : View?> {
        fun applyStyle(view: V)
    }

    /**
     * Runs only when the activity handles orientation changes itself instead of being recreated.
     * Landscape hides the export formats, the period buttons and the separator; portrait shows
     * them again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            report_formats.visibility = View.GONE
            periodos.visibility = View.GONE
            separador.visibility = View.GONE

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            report_formats.visibility = View.VISIBLE
            periodos.visibility = View.VISIBLE
            separador.visibility = View.VISIBLE
        }
    }

    /**
     * Computes 1 - e^(-t/mAmplitude) * cos(mFrequency * t), which starts at 0, overshoots 1 and
     * then settles there. With 0.2 and 20, t = 0 gives 0, t ≈ 0.157 (where the cosine is -1) gives
     * about 1.456, and t = 1 gives about 0.997.
     */
    inner class MyBounceInterpolator(private var mAmplitude: Double, private var mFrequency: Double) :
        Interpolator {
        override fun getInterpolation(time: Float): Float {
            return (-1
                    * Math.pow(Math.E, -time / mAmplitude)
                    * Math.cos(mFrequency * time)
                    + 1).toFloat()
        }
    }

    /**
     * Subscribes to the view model's history from startTime. ERROR shows the exercise prompt with
     * "Fit" in both format slots. FINISH with data draws the exercise chart with periodo and days.
     * An empty FINISH, or any other state, leaves the views as they are.
     */
    private fun loadFitbitData(startTime: Long) {
        mGraficasViewModel.getFitbitHistorial(startTime).observe(this) { listResource ->
            when (listResource.status) {
                NetworkState.ERROR -> {
                    ejercicio_layout.visibility = View.GONE
                    grafica.visibility = View.GONE
                    vacio_texto.text = String.format(
                        getString(R.string.k_exercise_call2action),
                        "Fit",
                        "Fit"
                    )
                    vacio_imagen.setImageResource(R.drawable.nc_top_nav_ejercicio)
                    vacio.visibility = View.VISIBLE
                }
                NetworkState.FINISH -> {
                    val lista: List<Exercise>? = listResource.data
                    if (lista != null && lista.isNotEmpty()) {
                        ejercicio_layout.visibility = View.VISIBLE
                        grafica.visibility = View.GONE
                        vacio.visibility = View.GONE
                        // Configure runs before each Generate, so every emission redraws on a
                        // freshly configured chart.
                        cp.Configure()
                        cp.Generate(lista, periodo, days)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Replaces any earlier health subscription. Each non-empty emission draws the exercise chart,
     * and an empty list shows the exercise prompt. days comes from the last refreshChart.
     */
    private fun loadHealthData(startTime: Long) {
        healthLiveData?.removeObservers(this)
        val healthLive = mGraficasViewModel.getHealthExercsises(startTime)
        healthLiveData = healthLive
        healthLive.observe(this){
            if (it.size > 0) {
                ejercicio_layout.visibility = View.VISIBLE
                grafica.visibility = View.GONE
                vacio.visibility = View.GONE
                cp.Configure()
                cp.Generate(it, periodo, days)
            } else {
                ejercicio_layout.visibility = View.GONE
                grafica.visibility = View.GONE
                vacio_texto.text = String.format(
                    getString(R.string.k_exercise_call2action),
                    "Fit",
                    "Fit"
                )
                vacio_imagen.setImageResource(R.drawable.nc_top_nav_ejercicio)
                vacio.visibility = View.VISIBLE
            }
        }

    }
}
