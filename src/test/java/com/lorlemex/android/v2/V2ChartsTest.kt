/*
 * Tests the middle version's chart screens. Controls are stored through V2Env.control, then a
 * chart activity is opened and its chart1 view is read. Most tests only check that the chart is
 * not empty. The weight and daily-average tests compare the plotted y values in order, and the
 * share test reads the saved image back through the content resolver. One test opens the weight
 * chart from the GraficasActivity menu grid.
 */
package com.lorlemex.android.v2

import android.content.Intent
import android.net.Uri
import android.widget.GridView
import com.github.mikephil.charting.charts.Chart
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.ui.activities.GraficasActivity
import com.ui.activities.graficas.MPGlucosaComida
import com.ui.activities.graficas.MPGlucosaMedia
import com.ui.activities.graficas.MPGlucosaMedianaPercentil
import com.ui.activities.graficas.MPHbA1cAnual
import com.ui.activities.graficas.MPPeso
import com.ui.activities.graficas.MPTension
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The middle version's charts: the menu opens each one, and each draws the controls stored on the phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V2ChartsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = V2Env.startServer()
        @AfterClass @JvmStatic fun stopServer() = V2Env.stopServer()
    }

    /**
     * Runs after every test, so stored controls do not reach the next one.
     */
    @After fun endProcess() = V2Env.endProcess()

    /**
     * Every chart screen puts its chart under chart1, so one lookup typed as Chart<*> serves all
     * of them.
     */
    private fun chart(activity: android.app.Activity): Chart<*> = activity.findViewById(R.id.chart1)

    @Test
    fun graficasMenuOpensTheWeightChart() {
        V2Env.config()
        val graficas = V2Env.open(GraficasActivity::class.java)
        val grid = graficas.findViewById<GridView>(R.id.gridView1)
        // The grid's items are string resource ids. This finds the position whose item is
        // R.string.weight, and first() fails if there is none.
        val weight = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == R.string.weight }
        // A null view is passed, since only the position decides what opens.
        grid.performItemClick(null, weight, 0)
        assertEquals(MPPeso::class.java.name, V2Env.nextStarted()!!.component!!.className)
    }

    @Test
    fun weightChartDrawsTheStoredWeightsOnly() {
        V2Env.config()
        V2Env.control(3) { peso = 70f }
        V2Env.control(2) { glucosa = 120f } // no weight: no point
        V2Env.control(2) { peso = 71.5f }
        val data = chart(V2Env.open(MPPeso::class.java)).data!!
        // Data set 0 holds one entry per control that has a weight, in stored order. The
        // glucose-only control adds no point, leaving 70 then 71.5.
        assertEquals(listOf(70f, 71.5f), data.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } })
    }

    @Test
    fun weightChartSharesTheImageItSaved() {
        V2Env.config()
        V2Env.control(1) { peso = 70f }
        shadowOf(V2Env.open(MPPeso::class.java)).clickMenuItem(10003) // share
        val send = V2Env.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Reading the stream's bytes proves the saved image can be opened through its content URI
        // and is not empty.
        val image = V2Env.app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertTrue(image.isNotEmpty())
    }

    @Test
    fun pressureChartDrawsTheStoredPressures() {
        V2Env.config()
        V2Env.control(1) { tension_alta = 130f; tension_baja = 85f }
        assertFalse(chart(V2Env.open(MPTension::class.java)).isEmpty)
    }

    @Test
    fun mealChartDrawsTheStoredGlucose() {
        V2Env.config()
        V2Env.control(2) { glucosa = 110f; ingesta = 1 }
        V2Env.control(1) { glucosa = 160f; ingesta = 1 }
        assertFalse(chart(V2Env.open(MPGlucosaComida::class.java)).isEmpty)
    }

    @Test
    fun dailyAverageChartDrawsEachDaysMean() {
        V2Env.config()
        V2Env.control(3) { glucosa = 100f }
        V2Env.control(3) { glucosa = 120f }
        V2Env.control(2) { glucosa = 150f }
        V2Env.control(1) { glucosa = 130f } // the last day, with one reading
        // Data set 2 holds one mean per day, in the order the days were stored. The two controls
        // under 3 give (100 + 120) / 2 = 110, then 150, then 130 for the single reading under 1.
        val means = chart(V2Env.open(MPGlucosaMedia::class.java)).data!!.getDataSetByIndex(2)
        assertEquals(listOf(110f, 150f, 130f), (0 until means.entryCount).map { means.getEntryForIndex(it).y })
    }

    @Test
    fun percentileChartDrawsTheStoredGlucose() {
        V2Env.config()
        V2Env.control(2) { glucosa = 110f }
        V2Env.control(1) { glucosa = 150f }
        assertFalse(chart(V2Env.open(MPGlucosaMedianaPercentil::class.java)).isEmpty)
    }

    @Test
    fun hba1cChartDrawsTheStoredResults() {
        V2Env.config()
        // One control has an HbA1c value and one has only glucose; the chart must not come out
        // empty.
        V2Env.control(40) { glucosa = 140f; hba1c = 6.8f }
        V2Env.control(10) { glucosa = 150f }
        assertFalse(chart(V2Env.open(MPHbA1cAnual::class.java)).isEmpty)
    }
}
