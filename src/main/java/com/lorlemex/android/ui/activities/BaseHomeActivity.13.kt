package com.lorlemex.android.ui.activities

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.github.lzyzsd.circleprogress.DonutProgress
import com.github.mikephil.charting.data.Entry
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DateUtils
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.KonfettiPresets
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.interfaces.OnNavigationClickListener
import com.lorlemex.android.ui.viewmodel.FitbitViewModel
import com.lorlemex.android.ui.views.DialogNewControl
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.format.DateTimeFormat

abstract class BaseHomeActivity : GAnalyticsActivity(), OnNavigationClickListener {
    internal var mMenuAbierto: Boolean = false

    lateinit var mUser: User
    lateinit var mConfig: Config

    private var exerciseAlreadyConfigured = false
    private var fechaSiguienteEjercicio: String? = null

    private var mGestureDetector: GestureDetector? = null


    abstract fun manageExercise()

    open fun updateCarrousel() {}

    abstract fun loadPrivacyUrl(wv: WebView)


    fun displayFitbit() {
        val now = Date()

        val data = DateUtils.formatDate(now)
        // ARQ: Usado by viewModels para instanciar FibitViewModel
        val mPullFitbitViewModel: FitbitViewModel by viewModels()

        val observer =mPullFitbitViewModel.getfibitfrom(data)
        observer.observe(this) { resource ->
            if (resource.data != null && !resource.data!!.isEmpty()) {
                val cal = Calendar.getInstance()
                val fecha = DateTimeFormat.forPattern("yyyyMMdd").print(cal.timeInMillis)

                var totalPasos = 0
                var totalDistancia = 0f
                var totalCalorias = 0f
                for (ejercicio in resource.data!!) {

                    DebugLog.log("-[fitbit]-----------------------------")
                    DebugLog.log(ejercicio.day)

                    // Only entries whose day matches today's yyyyMMdd are summed, and all other
                    // days in the result are ignored.
                    if (fecha == ejercicio.day) {
                        totalPasos += ejercicio.steps
                        totalDistancia += ejercicio.distance
                        totalCalorias += ejercicio.calories.toFloat()
                    }

                    DebugLog.log("-[fitbit]-----------------------------")
                }

                // The donut is left untouched when no steps were counted today, but distance and
                // calories below are still written, possibly as zero.
                if (totalPasos > 0) {
                    DebugLog.log("Total steps: $totalPasos")
                    DebugLog.log("DonutProgress steps: $pasosTotales")
                    val donutProgress = findViewById<DonutProgress>(R.id.donut_pasos)
                    // Integer division gives a whole percentage of the step goal: 4500 of 6000
                    // steps gives 75, and 7000 of 6000 gives 116, which is capped to 100 below.
                    var targetProgress = totalPasos * 100 / pasosTotales
                    if (targetProgress >= 100) {
                        // Check if it runs once
                        if (Utils.runOnce("exercise")) {
                            viewKonfetti!!.start(KonfettiPresets.rain())
                            Toast.makeText(this, R.string.kexercise_goal, Toast.LENGTH_LONG).show()
                        }
                        targetProgress = 100
                    }
                    donutProgress.progress = targetProgress
                    donutProgress.setPrefixText(totalPasos.toString())
                }

                distancia!!.text = Utils.metersTokms(totalDistancia)
                // Calories are rounded to the nearest whole number for display.
                calorias!!.text = Math.round(totalCalorias).toString()
            }
        }
    }


    /**
     * This hides the tip for now without saving a preference, unlike closeControl.
     */
    fun dismissControl(v: View) {
        tipPrimerControl!!.visibility = View.GONE
    }

    fun closeControl(v: View) {
        // The saved flag records that the user closed this tip.
        Utils.saveBooleanPreference(this, "tip_control_close", true)
        tipPrimerControl!!.visibility = View.GONE
    }

    fun closeBolo(v: View) {
        Utils.saveBooleanPreference(this, "tip_bolo_close", true)
        tipBolo!!.visibility = View.GONE
    }

    fun closeGlucometro(v: View) {
        Utils.saveBooleanPreference(this, "tip_glucometro_close", true)
        tipGlucometro!!.visibility = View.GONE
    }


    fun closeTitration(v: View) {
        Utils.saveBooleanPreference(this, "titration_closed", true)
        findViewById<View>(R.id.tip_titration).visibility = View.GONE
    }

    fun goControl(v: View) {
        tipPrimerControl!!.visibility = View.GONE
        val dialogNewControl = DialogNewControl.newInstance()
        dialogNewControl.show(supportFragmentManager, dialogNewControl.tag)
    }


    fun goBolo(v: View) {
        tipBolo!!.visibility = View.GONE
        val intent = Intent(this, WowBolusActivity::class.java)
        startActivity(intent)
    }


    fun goGlucometro(v: View?) {
        tipGlucometro!!.visibility = View.GONE
        startActivity(Intent(this, SelectDeviceActivity::class.java))
    }


    fun verControles(v: View?) {
        startActivity(Intent(this, MyLogsActivity::class.java))
    }


    fun goChat(v: View?) {
        startActivity(Intent(this, HealthProfessionalActivity::class.java))
    }


    fun verGraficas(v: View?) {
        startActivity(Intent(this, GraficasActivityNew::class.java))
    }


    fun verBlog(v: View?) {
        startActivity(Intent(this, BlogActivity::class.java))
    }

    /**
     * The exercise screen opens only once exercise is configured, and the setup screen opens
     * otherwise.
     */
    open fun verEjercicio(v: View?) {
        startActivity(
            Intent(
                this,
                (if (exerciseAlreadyConfigured) EjercicioActivity::class.java else EjercicioConfigActivity::class.java)
            )
        )
    }

    fun viewInfo(v: View) {
        // The tag "1" marks the panels as open. Each tap hides or shows both panels, swaps the
        // arrow and flips the tag between "0" and "1".
        val cerrado = v.tag == "1"

        infoBolo!!.visibility = if (cerrado) View.GONE else View.VISIBLE
        infoApp!!.visibility = if (cerrado) View.GONE else View.VISIBLE

        val flecha = v as ImageView
        flecha.setImageResource(if (cerrado) R.drawable.sidebar_flecha_down else R.drawable.sidebar_flecha_up)

        flecha.tag = if (cerrado) "0" else "1"
    }

    fun verDiaEjercicio(v: View) {
        val intent = Intent(this@BaseHomeActivity, EjercicioEditar::class.java)
        intent.putExtra("fecha", fechaSiguienteEjercicio)
        startActivity(intent)
    }

    fun cgmchart() {

        mHomeViewModel!!.cgmChartTime.observe(this) { data ->
            setupFreestyleButton()
            // On empty data the delta text is cleared and the last-CGM lookup and chart are
            // skipped, but the button listener above is still set.
            if (data.isEmpty()) {
                DebugLog.log("No hay datos CGM MOSTRAR GRAFICA IGUALMENTE")
                mCGMDelta!!.text = ""
                return@observe
            }
            val lastCGM = mHomeViewModel!!.mRepository.getLastCGM()
            if (lastCGM != null) {
                updateLastCGMData(lastCGM)
                configureChart(data)
            }
            mHomeViewModel!!.lastTwo
                .observe(this) { dataVal ->

                    // dataVal is expected to be a list or a queue of recent CGM events
                    var lastChange: Float = 0.0f
                    var glucoseDelta: Float = 0.0f // use a single float type consistently

                    // Anything other than exactly two readings leaves both the delta and the rate
                    // at 0, so the label takes the high colour and shows "+0".
                    if (dataVal.size != 2) {
                        glucoseDelta = 0f
                    } else {
                        //Getting last two elements from datatVal list queue


                        val first = dataVal[0].glucose
                        val second = dataVal[1].glucose
                        // CGM times are in milliseconds, and Long division truncates to whole
                        // minutes, so readings 5 min 40 s apart give 5.
                        val timeDelta = (dataVal[1].time - dataVal[0].time)/60000

                        glucoseDelta = second - first
                        lastChange = Utils.convertToUnixTimestamp(timeDelta, second, glucoseDelta)

                    }

                    val freestyleLabel: TextView = findViewById<View>(R.id.btnFreeStyle) as TextView
                    if (glucoseDelta < 0) {
                        freestyleLabel.setTextColor(ContextCompat.getColor(this, R.color.glucose_low))
                    } else {
                        freestyleLabel.setTextColor(ContextCompat.getColor(this, R.color.glucose_high))
                    }
                    // The "+" flag always prints a sign, and ".0f" rounds the rate to a whole
                    // number, so 2.6 shows as "+3".
                    val newTime: String = java.lang.String.format(Locale.US, "%+.0f %s %s", lastChange, Utils.mgDlUnit(), "/ h")

                    mCGMDelta!!.text = newTime.toString()
                }
        }
    }

    private fun updateLastCGMData(lastCGM: Cgm) {
        // Configure Last Glucose Text
        val colorWarn = mConfig!!.gl_alta
        val colorDanger = mConfig!!.gl_baja

        val color = when {
            // The high check runs first, so it wins if the thresholds overlap. The low colour
            // requires glucose above 0, so a zero reading shows grey.
            lastCGM.glucose >= colorWarn!! ->
                ContextCompat.getColor(this, R.color.glucose_high)
            lastCGM.glucose <= colorDanger!! && lastCGM.glucose > 0 ->
                ContextCompat.getColor(this, R.color.glucose_low)
            else ->
                ContextCompat.getColor(this, R.color.dark_grey)
        }
        mLastCGM!!.setTextColor(color)

        // Get the string presentation of Last CGM and assign to text view
        val lastGlucoseString = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            val lastGlucoseMmol = Utils.convertmmol(lastCGM.glucose)
            Utils.roundOffTo1DecPlaces(lastGlucoseMmol)
        } else {
            Utils.to0Decimal(lastCGM.glucose)
        }
        mLastCGM!!.text = lastGlucoseString

        // Configure trend arrow text
        val trendarrow = lastCGM.trendarrow
        if (trendarrow != null) {
            mCGMTrend!!.text = trendarrow
        } else {
            mCGMTrend!!.visibility = View.GONE
        }

        // Configure Last Time Text
        showRelativeTime(mCGMTime!!, lastCGM.time)
    }

    private fun showRelativeTime(textView: TextView, timestamp: Long) {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        // Readings under a minute old, or with a timestamp in the future, show "just now". Older
        // ones get a relative span with minute resolution.
        if (diff < 60 * 1000) {
            textView.text = getString(R.string.k_time_just_now)
        } else {
            textView.text = android.text.format.DateUtils.getRelativeTimeSpanString(
                timestamp,
                now,
                android.text.format.DateUtils.MINUTE_IN_MILLIS
            ).toString()
        }
    }

    private fun configureChart(datos: List<Cgm>) {
        // The source is cut to 14 characters, and "Unknown" is used when the list is empty or has
        // no source.
        val sourceNamePlain = datos.firstOrNull()?.source?.take(14) ?: "Unknown"
        val sourceName = Utils.getPreference(this, "glucometer_free_style", datos.firstOrNull()?.cgm) + " ($sourceNamePlain)"
        mCGMName!!.text = sourceName

        mHeadefreeStyle!!.visibility = View.VISIBLE
        mChartBox!!.visibility = View.VISIBLE

        // Get the maximum and minimum glucose from configration and convert to mmol/L as needed
        val maxGlucoseMmol = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            Utils.convertmmol(mConfig!!.gl_alta!!)
        } else {
            mConfig!!.gl_alta
        }
        val minGlucoseMmol = if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            Utils.convertmmol(mConfig!!.gl_baja!!)
        } else {
            mConfig!!.gl_baja
        }

        // Config Chart
        mChart!!.setMaxMinGlucoses(maxGlucoseMmol!!, minGlucoseMmol!!, mConfig!!.glucosa!!.toInt())

        // If the glucose user configuration is mmol, convert CGM values to mmol
        if (mConfig!!.glucosa == null || mConfig!!.glucosa!!.toInt() != 0) {
            // This converts the Cgm objects in place, so setData receives mmol values, and the
            // same list must not pass through here twice or it is converted again.
            datos.forEach { dato -> dato.glucose = Utils.convertmmol(dato.glucose) }
        }

        // Assign values to CGM chart
        if(datos.isNotEmpty()) {
            setData(datos)
        }
    }

    /**
     * Sets up the Freestyle (CGM) button to open the FreeStyle viewer screen.
     */
    private fun setupFreestyleButton() {
        val freestyleButton: TextView = findViewById<View>(R.id.btnFreeStyle) as TextView
        freestyleButton.setOnClickListener {
            startActivity(Intent(this, FreeStyleViewerActivity::class.java))
        }
    }

    /**
     * Pasamos los datos al CGM Chart object, uno de cada cinco
     *
     * @param datos
     */
    private fun setData(datos: List<Cgm>) {
        var hba1c = mConfig!!.glucosa

        var i = 0
        val entryList = java.util.ArrayList<Entry>()
        // Only every fifth reading is charted (indexes 0, 5, 10, …), so 12 readings give 3
        // entries.
        while (i < datos.size) {
            val glu = datos[i].glucose

            val entry = Entry(datos[i].time.toFloat(), glu)
            entryList.add(entry)
            i += 5
        }

        mChart!!.setValues(entryList,hba1c!!)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        mGestureDetector?.let {
            // Gestures are not tracked while the menu is open, but the event always reaches super.
            if (!mMenuAbierto) {
                if (me != null) {
                    it.onTouchEvent(me)
                }
            }
        }

        return super.dispatchTouchEvent(me)
    }

    /**
     * Reading a lateinit property before it is assigned throws, so callers can check first.
     */
    fun isConfiIgnitialized():Boolean{
        return this::mConfig.isInitialized
    }

    fun isUserInitialized():Boolean{
        return this::mUser.isInitialized
    }

    companion object
}
