/*
 * Shows the user's exercise month as a calendar, with the daily step goal and today's step
 * progress. onCreate binds the views and reads the goal preference into pasosTotales, which both
 * the goal labels and the progress percentage use. It then gets EjercicioViewModel and observes
 * its exercise records, drawn as coloured calendar events, and its step count, drawn on the
 * progress bar. Last, it asks for Health Connect permissions. Tapping a day opens EjercicioEditar
 * for that date, and configurar opens EjercicioUpdateActivity.
 */
package com.lorlemex.android.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.ViewModelProviders

import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.repository.PERMISSIONS
import com.lorlemex.android.repository.HelthConnectHelper
import com.lorlemex.android.ui.viewmodel.EjercicioViewModel

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EjercicioActivity : GAnalyticsActivity() {
    private lateinit var mEjercicioViewModel: EjercicioViewModel

    lateinit var progressBar: ProgressBar

    lateinit var currentSteps: TextView

    lateinit var calendarView: CompactCalendarView

    /**
     * Daily step goal, 10000 unless the "ejercicio_pasos" preference holds another value; readData
     * divides by it to get the progress percentage.
     */
    private var pasosTotales = 10000

    lateinit var mes: TextView

    lateinit var requestPermissions: ActivityResultLauncher<Set<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ejercicio_calendar)
        mes = findViewById(R.id.mesActual)
        calendarView = findViewById(R.id.calendarView)
        currentSteps = findViewById(R.id.pasos_actuales)
        progressBar = findViewById(R.id.progressBar)
        // Read before updatePasos so the goal labels show the stored goal rather than the default.
        pasosTotales = Utils.getIntPreference(this, "ejercicio_pasos", 10000)
        updatePasos(pasosTotales)
        // Created before loadData, readData and checkHealth, since all three call into the view
        // model.
        mEjercicioViewModel = ViewModelProviders.of(this).get(EjercicioViewModel::class.java)
        configureCalendar()
        val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        mes.text = sdf.format(Calendar.getInstance().time)
        if (intent.getBooleanExtra("show_info_pop_up", false)) {
            Utils.showInformationMessage(getString(R.string.exercise_tip), this)
        }
        loadData()
        readData()
        checkHealth()
    }

    fun checkHealth(){
        if (HelthConnectHelper.isHealthAvailable(this)) {
            // Runs only when Health Connect is available. The view model saves the user's exercise
            // only if every entry in PERMISSIONS is granted.
            requestPermissions =  registerForActivityResult(PermissionController.createRequestPermissionResultContract()
            ) { granted: Set<String> ->
                if (granted.containsAll(PERMISSIONS)) {
                    mEjercicioViewModel.saveUserExercise()
                } else {
                    shouldShowRequestPermissionRationale(PERMISSIONS.first())
                }
            }
            requestPermissions.launch(PERMISSIONS)
        }
    }

    /**
     * When system back button is pressed, finish this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun updatePasos(pasos: Int) {
        // Groups thousands with the locale's separator, e.g. 12500 becomes "12,500" in an English
        // locale; the same string fills both goal labels.
        val pasos2 = DecimalFormat("###,###").format(pasos)
        val text = String.format(getString(R.string.kexercise_daily_goal), pasos2)
        (findViewById<View>(R.id.objetivodiario) as TextView).text = text
        (findViewById<View>(R.id.pasos_objetivo) as TextView).text = pasos2
    }

    /**
     * Callback for when resuming this activity. Reloads the daily step goal.
     */
    override fun onResume() {
        super.onResume()
        // Read again on every resume, including the one right after onCreate, so a changed
        // preference shows when the user returns here.
        pasosTotales = Utils.getIntPreference(this, "ejercicio_pasos", 10000)
        updatePasos(pasosTotales)
    }

    /**
     * Finishes this activity.
     *
     * @param v caller View of this method
     */
    fun cerrar(v: View) {
        finish()
    }

    fun configurar(v: View) {
        startActivity(Intent(this, EjercicioUpdateActivity::class.java))
    }

    private fun configureCalendar() {
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true)
        calendarView.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                val events = calendarView.getEvents(dateClicked)
                DebugLog.log("Day was clicked: $dateClicked with events $events")
                // Turns the tapped day into the same eight-digit year-month-day form that loadData
                // parses from each record's fecha, and passes it as the "fecha" extra.
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val date = sdf.format(dateClicked.time)
                val intent = Intent(this@EjercicioActivity, EjercicioEditar::class.java)
                intent.putExtra("fecha", date)
                startActivity(intent)
            }

            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                DebugLog.log("Month was scrolled to: $firstDayOfNewMonth")
                val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                mes.text = sdf.format(firstDayOfNewMonth.time)
            }
        })
    }

    private fun loadData() {

        val ejercicio = mEjercicioViewModel.getEjercicio()
        // Each emission rebuilds the whole event list from the current records.
        ejercicio.observe(this) { dataSnapshot ->
            val today = Calendar.getInstance()

            val events = ArrayList<Event>()

            for (doc in dataSnapshot) {
                var e: Event? = null
                try {
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    // If a fecha doesn't match the pattern, ParseException skips that record and e
                    // stays null, so no event is added for it.
                    val date = sdf.parse(doc.fecha)
                    if (date != null) {
                        val c = Calendar.getInstance()
                        c.time = date
                        val colorResId: Int
                        // Compared with the current moment, not midnight. A record for today
                        // parses to midnight, which is before now, so it is red or blue, never
                        // grey. Only later days are grey.
                        colorResId = if (c.after(today)) {
                            R.color.general_grey
                        } else {
                            // Red only when realizado is present and equals 0; a null or non-zero
                            // realizado gives blue.
                            if (doc.realizado != null && doc.realizado!!.toInt() == 0) {
                                R.color.red

                            } else {
                                R.color.blue
                            }
                        }
                        e = Event(ContextCompat.getColor(this@EjercicioActivity, colorResId), date.time)
                    }
                } catch (e1: ParseException) {
                    e1.printStackTrace()
                }
                e?.let {
                    events.add(it)
                }
            }

            // Cleared first so repeated emissions replace the events instead of stacking
            // duplicates.
            calendarView.removeAllEvents()
            calendarView.addEvents(events)
        }
    }

    private fun readData(){
        mEjercicioViewModel.getSteps().observe(this) { datos ->
            if (pasosTotales > 0) {
                currentSteps.text = datos.toString()
                progressBar.progressDrawable.setColorFilter(
                    Color.parseColor("#85bd9d"),
                    PorterDuff.Mode.SRC_IN
                )
                // Integer percentage that truncates, e.g. 7500 steps with a 10000 goal gives
                // 7500*100/10000 = 75; steps above the goal give a value over 100.
                progressBar.progress = datos.toInt() * 100 / pasosTotales
            }
        }
    }
}
