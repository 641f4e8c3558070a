/*
 * Robolectric tests of the Home dashboard against a stub server started once for the class, with
 * the process reset before each test. Each test registers an account and seeds controls, sensor
 * readings, alarms or config. It then opens Home through the splash screen and checks either the
 * text of dashboard views or the screen named by the next intent. The navigation check first
 * drains the intents Home started on its own, so each click is matched to the screen it opens.
 */
package com.lorlemex.android.account

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.github.mikephil.charting.charts.LineChart
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.ui.activities.BlogActivity
import com.lorlemex.android.ui.activities.GraficasActivityNew
import com.lorlemex.android.ui.activities.HealthProfessionalActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.MyLogsActivity
import com.lorlemex.android.ui.activities.ReportsActivity
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.SupportActivity
import com.lorlemex.android.ui.activities.TreatmentActivity
import com.lorlemex.android.ui.activities.WowBolusActivity
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The Home dashboard from the stored controls, and the screens its drawer and buttons open. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        /**
         * Holds what startServer answers, so stopServer can hand the same value back to
         * Server.stop.
         */
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() { base = AppFlow.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    @Before
    fun freshProcess() = AppFlow.freshProcess()

    /**
     * Builds a control on the day daysAgo before today at hour:00, with hora in milliseconds since
     * midnight. For example, control(3, 14, 154f) gets hora 50_400_000, chora "14:00" and guid
     * "g3-14". The day-hour guid keeps the 170 seeded controls distinct.
     */
    private fun control(daysAgo: Int, hour: Int, glucose: Float) = Control().apply {
        val at = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
        }
        user = app.mRepository.getUsuario().username
        glucosa = glucose; ingesta = 1; fecha = at.timeInMillis; hora = hour * 3_600_000L
        cfecha = SimpleDateFormat("yyyyMMdd").format(at.time); chora = "%02d:00".format(hour); status = "O"; guid = "g$daysAgo-$hour"
    }

    /**
     * Splash decides where to go; the intent it queued is then opened as HomeActivity, and get()
     * answers the created activity.
     */
    private fun home(): HomeActivity {
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        return AppFlow.open<HomeActivity>(AppFlow.nextScreen()!!).get()
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheStoredControlsAndOpensTheScreensItNames() {
        AppFlow.registered("home@example.org")
        // 168 readings of 154 mg/dL over the 56 days before today, and today's 120 at 07:00 and 160 at 08:00.
        app.database.controlDao().insertControles((1..56).flatMap { d -> listOf(8, 14, 20).map { control(d, it, 154f) } })
        app.database.controlDao().insertControles(listOf(control(0, 7, 120f), control(0, 8, 160f)))
        val home = home()
        // Today's 08:00 reading is the latest of all.
        assertEquals("160", home.text(R.id.last_control))
        // Only today's two readings count: (120 + 160) / 2 = 140.
        assertEquals("140", home.text(R.id.media_hoy))
        // Yesterday's three readings are all 154.
        assertEquals("154", home.text(R.id.avg_yesterday))
        assertEquals("7.0", home.text(R.id.hba1c)) // (154 × 1.11 + 77.3) / 35.6, from 170 readings in 120 days

        // Empties the queue of started intents so the clicks below see only what they start
        // themselves.
        while (AppFlow.nextScreen() != null) Unit // what Home asked for on its own start
        val drawer = app.resources.getStringArray(R.array.options_navigation_drawer)
        // Clicks every drawer index in turn; items that start no screen are skipped by mapNotNull,
        // and the rest give their class names.
        val opened = drawer.indices.mapNotNull { i -> home.onNavigationItemClick(i); settle(); AppFlow.nextScreen()?.component?.className }
        for (screen in listOf(TreatmentActivity::class, WowBolusActivity::class, SelectDeviceActivity::class,
                ReportsActivity::class, HealthProfessionalActivity::class, SupportActivity::class)) {
            assertTrue("${screen.simpleName} from the drawer: $opened", screen.java.name in opened)
        }
        val buttons = listOf(home::verControles to MyLogsActivity::class, home::verGraficas to GraficasActivityNew::class,
            home::verBlog to BlogActivity::class, home::goChat to HealthProfessionalActivity::class)
        for ((button, screen) in buttons) {
            // Each handler is called with a null view; the screen it starts must be the next
            // intent in the queue.
            button(null as View?)
            assertEquals(screen.java.name, AppFlow.nextScreen()!!.component!!.className)
        }
    }

    @Test
    fun withASensorSourceTheDashboardShowsTheLastReadingAndTheTwelveHourChart() {
        AppFlow.registered("sensor@example.org")
        // Sets the glucometer preference to the same text as each reading's source field.
        Utils.savePreference(app, "glucometer_free_style", "FreeStyle Libre")
        val now = System.currentTimeMillis()
        // Readings every 15 minutes from 35 × 15 = 525 minutes (8 h 45 min) ago up to now, all
        // within twelve hours; only the newest, i = 0, is 150.
        app.database.cgmDao().insertCgm((35 downTo 0).map { i ->
            Cgm().apply {
                time = now - i * 15 * 60_000L
                date = SimpleDateFormat("yyyyMMdd").format(time); hour = SimpleDateFormat("HH:mm").format(time)
                glucose = if (i == 0) 150f else 140f; source = "FreeStyle Libre"; guid = "c$i"
            }
        })
        val home = home()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.chartbox).visibility)
        assertEquals("150", home.text(R.id.last_cgm))
        assertEquals("150", home.text(R.id.last_control))
        // Indices 0, 5, …, 35 give 8 points.
        assertEquals(8, home.findViewById<LineChart>(R.id.cgmchart).data.entryCount) // every fifth of the 36 readings
    }

    @Test
    fun aMmolSensorUserSeesTheYesterdayWeekAndMonthAveragesInMmol() {
        AppFlow.registered("mmol@example.org")
        // The config is saved with glucosa = 1, and the checks below read Home's averages in
        // mmol/L.
        val mmol = AppFlow.saveConfig { glucosa = 1 }
        Utils.savePreference(app, "glucometer_free_style", "FreeStyle Libre")
        // One reading a day for 21 days: 180 mg/dL in the last week, 90 before it.
        app.database.cgmDao().insertCgm((0..20).map { d ->
            Cgm().apply {
                // Day d falls at the current time of day, d days back: d = 0..7 gives 8 readings
                // of 180 and d = 8..20 gives 13 of 90.
                time = System.currentTimeMillis() - d * 86_400_000L
                date = SimpleDateFormat("yyyyMMdd").format(time); hour = SimpleDateFormat("HH:mm").format(time)
                glucose = if (d < 8) 180f else 90f; source = "FreeStyle Libre"; guid = "c$d"
            }
        })
        val home = home()
        // Yesterday is d = 1, 180 mg/dL, about 180 / 18 = 10.0 mmol/L.
        assertEquals("10.0", home.text(R.id.avg_yesterday))
        // Every reading of the week is 180, so the spread is 0.0.
        assertEquals("10.0±0.0", home.text(R.id.avg_week))
        // 124 / 18 ≈ 6.9; only the prefix is checked, not the spread.
        assertTrue(home.text(R.id.avg_month), home.text(R.id.avg_month).startsWith("6.9±")) // (8 × 180 + 13 × 90) / 21 = 124 mg/dL
    }

    @Test
    fun theInsulinAlarmAfterADoneOneCanBeMarked() {
        AppFlow.registered("alarma@example.org")
        val user = app.mRepository.getUsuario().username
        // Name and guid are equal so each alarm is distinct; type 1 is the kind getLastAlarm(1)
        // fetches in the next test.
        fun alarm(name: String) = Alarma().apply { chora = "12:00"; dose = 4f; this.name = name; type = 1; guid = name; username = user }
        app.database.alarmaDao().insert(alarm("A"))
        val home = home()
        val box = home.findViewById<CheckBox>(R.id.alarm_insulin_checkBox)
        box.performClick(); settle() // A is done
        // Swaps A for B in the database; Home only sees B once something reloads its alarms.
        app.database.alarmaDao().nukeTable()
        app.database.alarmaDao().insert(alarm("B"))
        app.database.controlDao().insertControles(listOf(control(0, 7, 120f))) // a new control reloads the alarms
        settle()
        assertEquals("B", home.text(R.id.alarm_insuline_tv))
        // The box follows the new alarm: B is not done yet, so it is unchecked and can be clicked
        // again.
        assertTrue(!box.isChecked && box.isEnabled)
    }

    @Test
    fun anAlarmDoseRecordedFromItsNotificationIsNotSavedAgainByHome() {
        AppFlow.registered("aviso@example.org")
        val user = app.mRepository.getUsuario().username
        app.database.alarmaDao().insert(Alarma().apply { chora = "12:00"; dose = 4f; name = "I"; type = 1; guid = "I"; username = user })
        val home = home()
        // NewLogActivity, opened from the alarm's notification, records the dose as the checkbox does.
        runBlocking { home.mHomeViewModel.controlesRepository.saveNewControl(app.mRepository.getLastAlarm(1)!!) }
        settle()
        // Exactly one control carries the alarm's id: Home did not save a second one on seeing the
        // dose.
        assertEquals(1, app.database.controlDao().getTodosControlesList().count { it.alarm_id == "I" })
        // Home shows that dose as done.
        assertTrue(home.findViewById<CheckBox>(R.id.alarm_insulin_checkBox).isChecked)
    }

    @Test
    fun withoutControlsTheDashboardShowsZerosAndTheFirstControlTip() {
        AppFlow.registered("nuevo@example.org")
        AppFlow.saveConfig { patologia = 1 }
        val home = home()
        // With no controls, the last and today's values read "0" rather than being left blank.
        assertEquals("0", home.text(R.id.last_control))
        assertEquals("0", home.text(R.id.media_hoy))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tip_primer_control).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tip_glucometro).visibility) // one tip at a time
    }

    @Test
    fun backTwiceClosesHomeAndItsLogoutReceiverGoesWithIt() {
        AppFlow.registered("salir@example.org")
        // Recounts, on each call, the receivers the app holds for the logout action, so the count
        // before and after teardown can be compared.
        val logoutReceivers = { shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(UtilsNew.getLogoutAction(app)) } }
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        val home = AppFlow.open<HomeActivity>(AppFlow.nextScreen()!!)
        val open = logoutReceivers()
        home.get().onBackPressed() // "press back again to exit"
        home.get().onBackPressed()
        assertTrue(home.get().isFinishing)
        // Driving the controller through pause, stop and destroy runs Home's teardown, which must
        // remove exactly one logout receiver.
        home.pause().stop().destroy()
        assertEquals(open - 1, logoutReceivers())
    }
}
