/*
 * Runs the oldest version's screens under Robolectric. Each test builds an activity with
 * buildActivity(...).setup(), then clicks its views or calls its handlers directly. Stored data
 * goes in through V1Data: a server is started once for the class, config and control records are
 * written before a screen opens, and V1Data.reset runs after every test. Results are checked in
 * the views, in AppPrefs, in the next started activity, in the logbook list after a restore, or in
 * the CSV file written to external storage.
 */
package com.lorlemex.android.v1

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.ScatterChart
import com.lorlemex.android.About
import com.lorlemex.android.Backup
import com.lorlemex.android.Dieta
import com.lorlemex.android.Disclaimer
import com.lorlemex.android.ExportarPDF
import com.lorlemex.android.Graficas
import com.lorlemex.android.Help
import com.lorlemex.android.ListadoControles
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.MPGlucosaDiaria
import com.lorlemex.android.R
import com.lorlemex.android.Wizard
import com.lorlemex.android.utils.AppPrefs
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each screen of the oldest version opens by its intent and does its job on the stored data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V1ScreensTest {
    /**
     * The server starts once before the first test of the class and stops after the last, so every
     * test in the class shares it.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = V1Data.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = V1Data.stopServer()
    }

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs after every test, so records stored by one test do not reach the next.
     */
    @After
    fun closeRecords() = V1Data.reset()

    @Test
    fun aboutShowsTheVersionAndNoPremium() {
        val about = Robolectric.buildActivity(About::class.java).setup().get()
        // Only the prefix is checked, so any version text that starts with "v" passes.
        assertTrue(about.findViewById<TextView>(R.id.appVersion).text.startsWith("v"))
        assertEquals(View.GONE, about.findViewById<View>(R.id.evaluation).visibility)
    }

    @Test
    fun disclaimerAcceptedIsRemembered() {
        val disclaimer = Robolectric.buildActivity(Disclaimer::class.java).setup().get()
        disclaimer.findViewById<View>(R.id.btnDisclaimer).performClick()
        // The click has to store "disclaimer_new" as true and also finish the screen; both are
        // checked.
        assertTrue(AppPrefs.getBoolean(context, "disclaimer_new"))
        assertTrue(disclaimer.isFinishing)
    }

    @Test
    fun helpCloses() {
        val help = Robolectric.buildActivity(Help::class.java).setup().get()
        // The handler takes the clicked view but does not need one, so null is passed.
        help.closeHelp(null)
        assertTrue(help.isFinishing)
    }

    @Test
    fun graficasOpensTheDayChart() {
        val graficas = Robolectric.buildActivity(Graficas::class.java).setup().get()
        graficas.findViewById<View>(R.id.btnG_GD).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        assertEquals(MPGlucosaDiaria::class.java.name, shadowOf(graficas).nextStartedActivity.component!!.className)
    }

    @Test
    fun dayChartDrawsTheStoredControls() {
        // The config record is stored first, then two controls whose glucose values the chart has
        // to plot.
        V1Data.config(context)
        V1Data.control(context, 1, 110f)
        V1Data.control(context, 2, 150f)
        val chart = Robolectric.buildActivity(MPGlucosaDiaria::class.java).setup().get()
            .findViewById<ScatterChart>(R.id.chart1)
        // isEmpty stays true if the chart got no data, so two stored controls must produce at
        // least one point.
        assertFalse(chart.isEmpty)
    }

    @Test
    fun backupKeepsTheControlsAndRestoreBringsThemBack() {
        V1Data.config(context)
        V1Data.control(context, 0, 123f)
        Robolectric.buildActivity(Backup::class.java).setup().get().findViewById<View>(R.id.do_backup).performClick()
        // A stored "backup" value above zero shows the backup ran; the check does not depend on
        // what the number means.
        assertTrue(AppPrefs.getLong(context, "backup") > 0)
        V1Data.control(context, 0, 200f) // after the backup: the restore drops it
        Robolectric.buildActivity(Backup::class.java).setup().get().findViewById<View>(R.id.restore).performClick()
        // Picks the first entry in the list the restore dialog offers.
        shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        val logbook = Robolectric.buildActivity(ListadoControles::class.java).setup().get()
        // Two controls were stored, but only the one saved before the backup should come back, so
        // the list holds exactly 1 row.
        assertEquals(1, logbook.findViewById<android.widget.ListView>(R.id.list).adapter.count)
    }

    @Test
    fun dietaAddsUpTheCarbs() {
        val dieta = Robolectric.buildActivity(Dieta::class.java).setup().get()
        dieta.findViewById<EditText>(R.id.pplato_ch).setText("20")
        dieta.findViewById<EditText>(R.id.postre_ch).setText("15")
        assertEquals("35.0", dieta.findViewById<TextView>(R.id.totalCH).text.toString())
    }

    @Test
    fun wizardSavesTheTherapyAndGoesOn() {
        V1Data.config(context)
        val wizard = Robolectric.buildActivity(Wizard::class.java).setup().get()
        // Both handlers take a view they do not need, so null is passed.
        wizard.Imtype1(null)
        wizard.findViewById<android.widget.CheckBox>(R.id.checkBox1).isChecked = true
        wizard.Finish(null)
        val config = com.android.dataframework.a_2.b().a("config", "", "")[0]
        // The test expects Imtype1 to store type 1 and the ticked checkBox1 to store use_rapida 1
        // in the first result for "config".
        assertEquals(1, config.a("type").toInt())
        assertEquals(1, config.a("use_rapida").toInt())
        assertTrue(wizard.isFinishing)
    }

    @Test
    fun csvExportWritesTheControlsInRange() {
        V1Data.config(context)
        V1Data.control(context, 1, 123f)
        val export = Robolectric.buildActivity(ExportarPDF::class.java).setup().get()
        // The range end is set to tomorrow (now plus 86,400,000 ms), so the control stored just
        // now falls inside the range.
        export.findViewById<android.widget.Button>(R.id.export_to).text =
            java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date(System.currentTimeMillis() + 86400000L))
        shadowOf(export).clickMenuItem(1000)
        val folder = File(Environment.getExternalStorageDirectory(), "lorlemex/CSV")
        var csv: File? = null
        // The file is written off the main thread. The loop tries up to 50 times, 100 ms apart
        // (about 5 s in all), and runs posted main-looper work each time. It stops at the first
        // non-empty file in lorlemex/CSV.
        for (i in 0 until 50) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            csv = folder.listFiles()?.firstOrNull { it.length() > 0 }
            if (csv != null) break
            Thread.sleep(100)
        }
        // csv is still null if no file appeared within the 50 tries, and the !! then fails the
        // test.
        val lines = csv!!.readLines()
        // The first line is a header starting with "id;", and fields are split by semicolons, so
        // the 123 reading shows up as ";123" in a later line.
        assertTrue(lines[0].startsWith("id;"))
        assertTrue(lines.drop(1).any { it.contains(";123") })
    }

    @Test
    fun csvExportByEmailSharesTheFileThroughTheProvider() {
        V1Data.config(context)
        V1Data.control(context, 1, 123f)
        val export = Robolectric.buildActivity(ExportarPDF::class.java).setup().get()
        export.findViewById<android.widget.CheckBox>(R.id.email_yes).isChecked = true
        shadowOf(export).clickMenuItem(1000)
        // Waits until the export has started an activity, without taking it from the queue; the
        // next line takes it.
        com.lorlemex.android.testing.AppFlow.settle { shadowOf(export).peekNextStartedActivity() != null }
        // The started intent is a chooser, and the send intent with the file sits in its
        // EXTRA_INTENT.
        val chooser = shadowOf(export).nextStartedActivity
        // a file:// link throws on Android 7 and later, so the email never went
        assertEquals("content", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
