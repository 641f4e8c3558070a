package com.lorlemex.android.controls

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.tabs.TabLayout
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.ui.activities.FreeStyleViewerActivity
import com.lorlemex.stubserver.Server
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

/** The FreeStyle (CGM) report on the stored sensor readings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class FreeStyleViewerTest {

    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() {
            base = AppFlow.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    // A new process for each test: the statics a test leaves are emptied after it, and before it (the class
    // before may not have emptied them after its last test).
    @Before
    fun freshProcess() = AppFlow.freshProcess()

    @After
    fun endProcess() = AppFlow.freshProcess()

    @Test
    fun theFreeStyleViewerShowsItsSixTabsOnTheStoredReadings() {
        val app = StoredControls.user()
        // A day of sensor readings every 15 minutes, as the CGM download stores them.
        val day = Calendar.getInstance()
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0)
        val now = System.currentTimeMillis()
        val readings = generateSequence(day.timeInMillis) { it + 15 * 60_000L }.takeWhile { it < now }.mapIndexed { i, t ->
            Cgm().apply {
                time = t; glucose = 90f + (i % 24) * 5
                date = SimpleDateFormat("yyyyMMdd").format(t); hour = SimpleDateFormat("HH:mm").format(t)
                source = "FreeStyleLibre"; guid = "fsl-$i"
            }
        }.toList()
        app.database.cgmDao().insertCgm(readings)

        val viewer = Robolectric.buildActivity(FreeStyleViewerActivity::class.java).setup().get()
        StoredControls.settle(2000)
        val tabs = viewer.findViewById<TabLayout>(R.id.tabs)
        assertEquals(6, tabs.tabCount)
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        // The daily graph: the hourly averages of today's readings.
        val chart = pager.findViewById<CombinedChart>(R.id.chart1)
        assertTrue(chart.data.entryCount > 0)
        for (tab in 1 until 6) {
            pager.currentItem = tab
            StoredControls.settle(500)
        }
    }

    @Test
    fun theLowEventsTotalCountsVeryLowReadingsToo() {
        val app = StoredControls.user()
        val config = app.database.configDao().getConfiguration()
        // Yesterday, within the week the tab covers: one reading at the low threshold, one at the very-low one.
        val day = Calendar.getInstance()
        day.add(Calendar.DATE, -1)
        day.set(Calendar.HOUR_OF_DAY, 8); day.set(Calendar.MINUTE, 0)
        val readings = listOf(config.gl_baja, config.gl_muybaja).mapIndexed { i, g ->
            val t = day.timeInMillis + i * 15 * 60_000L
            Cgm().apply {
                time = t; glucose = g
                date = SimpleDateFormat("yyyyMMdd").format(t); hour = SimpleDateFormat("HH:mm").format(t)
                source = "FreeStyleLibre"; guid = "fsl-low-$i"
            }
        }
        app.database.cgmDao().insertCgm(readings)

        val viewer = Robolectric.buildActivity(FreeStyleViewerActivity::class.java).setup().get()
        StoredControls.settle(2000)
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = 5
        StoredControls.settle(1000)
        assertEquals(viewer.getString(R.string.fsl_total_events, 2), pager.findViewById<TextView>(R.id.events).text.toString())
    }
}
