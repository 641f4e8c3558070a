/*
 * Runs the app's periodic sync end to end against a local stub server. A test registers a user,
 * seeds the server and the local database, fires the alarm broadcast once, then waits on
 * WorkManager for the tagged workers to finish before it checks stored readings, upload flags and
 * the next booked alarm. The server address lives in the companion's base, which every test
 * shares. The server-down test stops the server, so it must restart it and republish the address
 * before any later test runs. After each test, TestUser.freshProcess empties the state the test
 * left behind.
 */
package com.lorlemex.android.devices

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.Alarm
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.workers.WeeklyDeleteCgmWorker
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The two-minute sync tick (common/utils/Alarm) and the workers it hands work to, run by WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class BackgroundSyncTest {
    companion object {
        /**
         * Set once in startServer and replaced when the server-down test restarts the server on a
         * new port; cloudReadings builds its admin URL from whatever value it holds at call time.
         */
        lateinit var base: String

        @JvmStatic @BeforeClass
        fun startServer() {
            base = AppFlow.startServer()
            // Starts the class from emptied state, the same reset each test's @After performs
            // between tests.
            TestUser.freshProcess()
        }

        /** The sensor clouds' side: readings a sensor sent to its cloud for this user. */
        fun cloudReadings(username: String, source: String, vararg values: Pair<Long, Int>) {
            // Builds one JSON body holding every pair. joinToString supplies the opening with the
            // username, the closing brackets and the commas, and each pair becomes an object with
            // its second as glucose and its first as time. Two pairs give a values array of two
            // objects; with no pairs the array is empty.
            val json = values.joinToString(",", "{\"username\":\"$username\",\"values\":[", "]}") {
                "{\"glucose\":${it.second},\"time\":${it.first},\"source\":\"$source\"}"
            }
            // Posts synchronously and asserts HTTP 200 inside use, so the response is closed even
            // when the assertion fails; a refused connection throws instead.
            OkHttpClient().newCall(Request.Builder().url("$base/admin/cgm")
                .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { assertEquals(200, it.code) }
        }
    }

    @After
    fun freshProcess() = TestUser.freshProcess()

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()

    /**
     * A control that exists only on the device: sync_pending "Y" and an empty guid mark it as not
     * yet uploaded, and the tests check that these become "N" and a non-empty guid. hora is
     * 30,600,000 ms, which is 8 h 30 min, the same time as chora.
     */
    private fun pendingControl(username: String, glucosa: Float): Control = Control().apply {
        user = username
        this.glucosa = glucosa
        ingesta = 1
        fecha = 1_765_843_200_000L
        hora = 30_600_000L
        cfecha = "20251216"
        chora = "08:30"
        status = "O"
        guid = ""
        sync_pending = "Y"
    }

    private fun tick() {
        // An explicit intent with the alarm's custom action, the same broadcast the scheduled
        // alarm delivers; Screens.settle runs before the test looks at WorkManager.
        app.sendBroadcast(Intent(app, Alarm::class.java).setAction(Alarm.CUSTOM_INTENT))
        Screens.settle()
    }

    /**
     * The lambda yields null until at least one of the three tagged workers exists and every one
     * found has finished, then returns that list. A tick that enqueues none keeps it polling.
     */
    private fun workersDone() = TestUser.waitFor {
        // Tags are the workers' fully qualified class names, so this is the union of the work
        // infos under all three tags.
        val infos = listOf("DexcomWorker", "GlucoLogWorker", "NewUploadPendingWorker").flatMap {
            WorkManager.getInstance(app).getWorkInfosByTag("com.lorlemex.android.workers.$it").get()
        }
        infos.takeIf { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
    }

    @Test
    fun aTickDownloadsTheLinkedCloudsUploadsPendingControlsAndBooksTheNext() {
        val user = TestUser.register(app, "sync@example.org")
        // Dexcom and GlucoMen Day CGM linked (as SelectDeviceViewModel.saveDevice stores them).
        val cgms = app.deviceRepository
        // Links only the two clouds the test seeds, picked by name from the repository's CGM list;
        // every other CGM stays unlinked.
        runBlocking { cgms.getListOfCGM() }.filter { it.deviceName == "Dexcom" || it.deviceName == "GlucoMenDay CGM" }
            .forEach { cgms.saveDevice(it, it.deviceName) }
        // Noon today with seconds and millis zeroed, so readings 5, 10 and 15 minutes earlier all
        // fall on the same day as the today key.
        val now = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val today = SimpleDateFormat("yyyyMMdd").format(Date(now))
        cloudReadings(user.username, "dexcom", now - 600_000 to 131, now - 300_000 to 140)
        // The two workers run side by side and Dexcom's cursor is the newest stored reading of any CGM
        // (CgmDao.getLastCgm), so GlucoMen Day's reading is the older one: either order keeps all three.
        cloudReadings(user.username, "GlucoMenDay", now - 900_000 to 152)
        // Keeps the row id that insert returns, so this control can be found again after the
        // upload.
        val id = app.database.controlDao().insert(pendingControl(user.username, 118f))

        tick()
        val infos = workersDone()
        // One info for each tag: both linked clouds' workers and the upload worker ran.
        assertEquals(3, infos.size)
        assertTrue(infos.toString(), infos.all { it.state == WorkInfo.State.SUCCEEDED })

        val stored = app.database.cgmDao().getCgmFromDate(today)
        assertEquals(listOf(131, 140), stored.filter { it.cgm == "Dexcom" }.map { it.glucose!!.toInt() }.sorted())
        // The second cloud's reading is stored under the cgm name GlucoLog, and it keeps the time
        // the server was given, 900,000 ms (15 minutes) before noon.
        assertEquals(listOf(152), stored.filter { it.cgm == "GlucoLog" }.map { it.glucose!!.toInt() })
        assertEquals(now - 900_000, stored.first { it.cgm == "GlucoLog" }.time)

        val uploaded = app.database.controlDao().getControls().first { it._id == id }
        assertEquals("N", uploaded.sync_pending)
        assertTrue(uploaded.guid!!.isNotEmpty())

        // The tick books the following alarm, and its trigger must be more than a minute past the
        // real clock.
        val next = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(next)
        assertTrue(next!!.triggerAtTime > System.currentTimeMillis() + 60_000)

        val c = Calendar.getInstance()
        // The Nadal component's enabled state, read after the tick, must match whether today is in
        // the window computed here.
        val christmas = c[Calendar.MONTH] == Calendar.DECEMBER && c[Calendar.DAY_OF_MONTH] >= 20
        val nadal = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.lorlemex.android.ui.activities.Nadal"))
        assertEquals(christmas, nadal == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    }

    @Test
    fun withTheServerDownAPendingControlStaysPendingAndUnlinkedCloudsAreNotAsked() {
        val user = TestUser.register(app, "down@example.org")
        val id = app.database.controlDao().insert(pendingControl(user.username, 201f))
        // Stops the shared server. The finally block restarts it on a free port (0) and
        // republishes both base and the lorlemex.server property, so later tests can reach it.
        Server.stop(base)
        try {
            tick()
            val infos = workersDone()
            // Only the upload worker is enqueued: this user has no linked cloud, so no cloud
            // worker appears.
            assertEquals(listOf("com.lorlemex.android.workers.NewUploadPendingWorker"), infos.flatMap { it.tags })
            assertEquals(WorkInfo.State.FAILED, infos.single().state)
            // The failed upload leaves the control pending, and the next alarm is still booked.
            assertEquals("Y", app.database.controlDao().getControls().first { it._id == id }.sync_pending)
            assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
        } finally {
            base = Server.start(0)
            System.setProperty("lorlemex.server", base)
        }
    }

    @Test
    fun theWeeklyWorkerDeletesCgmValuesOlderThanNineMonths() {
        TestUser.register(app, "weekly@example.org")
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        val dao = app.database.cgmDao()
        // Two rows told apart by guid: one dated long before the nine-month cutoff and one dated
        // today.
        dao.insertCgm(listOf("20240102" to "old", today to "recent").map { (day, guid) ->
            Cgm().apply { date = day; hour = "08:00"; glucose = 99f; this.guid = guid; cgm = "Dexcom"; source = "Dexcom" }
        })
        val weekly = OneTimeWorkRequest.Builder(WeeklyDeleteCgmWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(weekly)
        // waitFor gets null until the work has finished, because takeIf turns false into null and
        // keeps it polling.
        TestUser.waitFor { WorkManager.getInstance(app).getWorkInfoById(weekly.id).get()?.state?.isFinished?.takeIf { it } }
        assertNull(dao.getCgmByGuid("old"))
        assertNotNull(dao.getCgmByGuid("recent"))
    }
}
