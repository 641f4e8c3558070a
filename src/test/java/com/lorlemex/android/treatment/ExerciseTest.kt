package com.lorlemex.android.treatment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.CompoundButton
import androidx.work.Data
import androidx.work.WorkerParameters
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.services.StepCounterService
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.SignedIn
import com.lorlemex.android.testing.SignedIn.app
import com.lorlemex.android.testing.SignedIn.settle
import com.lorlemex.android.ui.activities.EjercicioActivity
import com.lorlemex.android.ui.activities.EjercicioConfigActivity
import com.lorlemex.android.ui.activities.EjercicioEditar
import com.lorlemex.android.ui.activities.EjercicioUpdateActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.workers.ResetStepsWorker
import com.lorlemex.android.ui.fragments.EjercicioPageFragment
import com.lorlemex.stubserver.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The exercise plan, its calendar and a day's edit, and the step counter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class ExerciseTest {
    companion object {
        lateinit var base: String
        @JvmStatic @BeforeClass fun startServer() { base = SignedIn.server() }
    }

    @After fun forget() = AppFlow.freshProcess() // the next test starts as a new process

    /** The questionnaire sent → the server's plan in the calendar → one day marked done with running. */
    @Test
    fun planCalendarAndDayEdit() {
        val home = SignedIn.home()
        assertNull(home.mHomeViewModel.healthData.value) // no Health Connect here: Home's step reads never start
        home.verEjercicio(null) // not set up yet: the set-up
        val config = SignedIn.next<EjercicioConfigActivity>().get()
        assertEquals(config.getString(R.string.k_healthconnect_sdk_not_available), ShadowToast.getTextOfLatestToast())
        fun page(n: Int) = config.supportFragmentManager.fragments.filterIsInstance<EjercicioPageFragment>().first { it.requireArguments().getInt("page") == n }.rootView
        repeat(2) { config.clickNext(null); settle(4) }
        page(2).findViewById<View>(R.id.lastweek_alta).performClick() // days of hard exercise last week: the picker, then its answer
        config.onDialogNumberSet(100002, 3, 0.0, false, 3.0)
        repeat(6) { config.clickNext(null); settle(4) }
        // the training days: Monday, Wednesday and Friday; then 500 steps more a day
        for (day in listOf(R.id.lunes, R.id.miercoles, R.id.viernes)) page(8).findViewById<View>(day).performClick()
        assertEquals("1010100", Utils.getPreference(app, "ejercicio_dias"))
        config.clickNext(null)
        settle(4)
        config.sumaPasos(null)
        config.clickNext(null)
        settle(40)
        val calendar = SignedIn.next<EjercicioActivity>().get()
        val plan = SignedIn.now(app.mRepository.getExercise())
        assertTrue(plan.isNotEmpty())
        assertEquals(plan.size, plan.distinctBy { it.fecha }.size) // each planned date once
        AppFlow.open<Activity>(AppFlow.launcherIntent()) // the app started again: Home fetches the plan again
        SignedIn.next<HomeActivity>()
        assertEquals(plan.map { it.fecha }, SignedIn.now(app.mRepository.getExercise()).map { it.fecha })

        calendar.configurar(calendar.window.decorView)
        val update = SignedIn.next<EjercicioUpdateActivity>().get()
        update.selectDay(update.findViewById(R.id.martes)) // Tuesday added to the training days
        assertEquals("1110100", Utils.getPreference(app, "ejercicio_dias"))

        val day = plan.first()
        val edit = SignedIn.start<EjercicioEditar>(Intent(app, EjercicioEditar::class.java).putExtra("fecha", day.fecha)).get()
        edit.clickRunning()
        edit.findViewById<CompoundButton>(R.id.realizado).isChecked = true
        edit.clickGuardar(null)
        settle(40)
        assertTrue(edit.isFinishing) // the server took it
        val done = SignedIn.now(app.mRepository.getExercise()).first { it.fecha == day.fecha }
        assertEquals("RUN", done.ejercicio_aerobico)
        assertEquals(1, done.realizado)
    }

    /** With the server down the questionnaire stays open, so nothing is lost. */
    @Test
    fun questionnaireWithTheServerDown() {
        val home = SignedIn.home()
        home.verEjercicio(null)
        val config = SignedIn.next<EjercicioConfigActivity>().get()
        repeat(9) { config.clickNext(null); settle(4) }
        Server.stop(base)
        try {
            config.clickNext(null)
            settle(40)
            assertTrue(!config.isFinishing)
            assertTrue(generateSequence { AppFlow.nextScreen() }.none { it.component?.className == EjercicioActivity::class.java.name })
            assertEquals(0, SignedIn.now(app.mRepository.getExercise()).size)
        } finally {
            Server.start(base.substringAfterLast(':').toInt())
        }
    }

    /** The step counter: today's steps from the sensor against the day's first count; the midnight worker starts a new day. */
    @Test
    fun stepCounterAndMidnightReset() {
        SignedIn.user()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(sensor)
        val service = Robolectric.buildService(StepCounterService::class.java).create().startCommand(0, 1).get()
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1000f)).build())
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1250f)).build())
        settle()
        assertEquals(250, Utils.getIntPreference(app, "steps_service"))

        // the worker as WorkManager builds it at midnight
        val ctor = WorkerParameters::class.java.constructors.maxBy { it.parameterCount }
        val params = ctor.newInstance(*ctor.parameterTypes.map {
            when (it) { UUID::class.java -> UUID.randomUUID(); Data::class.java -> Data.EMPTY; Collection::class.java -> emptyList<String>()
                Int::class.javaPrimitiveType -> 0; else -> null }
        }.toTypedArray()) as WorkerParameters
        ResetStepsWorker(app, params).doWork()
        val prefs = app.getSharedPreferences("StepCounterPrefs", Context.MODE_PRIVATE)
        assertEquals(1250, prefs.getInt("StepsAtStartOfDay", 0))
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1300f)).build())
        settle()
        assertEquals(50, Utils.getIntPreference(app, "steps_service"))
    }

    /** After a reboot the counter restarts from 0; today's steps go on from the last total, never negative. */
    @Test
    fun stepCounterRestartedByAReboot() {
        SignedIn.user()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(sensor)
        val service = Robolectric.buildService(StepCounterService::class.java).create().startCommand(0, 1).get()
        for (steps in listOf(1000f, 1250f, 30f)) // 30: the phone rebooted after 1250
            service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(steps)).build())
        settle()
        assertEquals(280, Utils.getIntPreference(app, "steps_service"))
        assertTrue(Utils.getIntPreference(app, "calories_service") >= 0)
    }
}
