package com.lorlemex.android.controls

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.ui.activities.GraficasActivityNew
import com.lorlemex.android.ui.activities.Hba1cDropActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.MyLogsActivity
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.PDFViewer
import com.lorlemex.android.ui.activities.ReportsActivity
import com.lorlemex.android.ui.activities.ReportsInfo
import com.lorlemex.android.ui.viewmodel.HomeViewModel
import com.lorlemex.android.ui.views.DialogSummaryControl
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The screens that read the stored controls: the logbook (browse, filter, summary, edit, delete), the HbA1c drop
 * and estimate, the charts and the server's reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class StoredControlsScreensTest {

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
    fun theLogbookListsFiltersSummarisesEditsAndDeletes() = runBlocking {
        val app = StoredControls.user()
        val high = StoredControls.save(app, 1, 250f)
        val normal = StoredControls.save(app, 0, 110f)
        val logs = Robolectric.buildActivity(MyLogsActivity::class.java).setup().get()
        StoredControls.settle(2000)
        val list = logs.findViewById<RecyclerView>(R.id.list)
        assertEquals(4, list.adapter!!.itemCount) // a day header above each control
        // On a 1080x1920 screen the list takes the room left and the day header and the rows wrap their content:
        // more than one is laid out, also when the list is measured at exactly that height.
        fun layOut(view: View, width: Int, height: Int) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
        }
        layOut(logs.window.decorView, 1080, 1920)
        layOut(list, list.width, list.height)
        assertTrue("${list.childCount} laid out, the list ${list.height} px high", list.childCount > 1)

        // Filter: hyperglycaemia only.
        logs.findViewById<View>(R.id.hyper_togglebutton).performClick()
        StoredControls.settle(1000)
        assertEquals(2, list.adapter!!.itemCount)
        logs.onClearFilters()
        StoredControls.settle(1000)
        assertEquals(4, list.adapter!!.itemCount)

        // Summary dialog of a control.
        logs.clickPhoto(0, normal)
        StoredControls.settle(500)
        assertTrue(logs.supportFragmentManager.findFragmentByTag("Summary") is DialogSummaryControl)

        // Edit: NewLogActivity opens on the control, the new value is stored and sent (PUT).
        logs.editRecord(app.controlesRepository.getControlbyGuid(normal.guid)!!)
        val edit = shadowOf(logs).nextStartedActivityForResult.intent
        val newLog = Robolectric.buildActivity(NewLogActivity::class.java, edit).setup().get()
        StoredControls.settle(1500)
        newLog.findViewById<EditText>(R.id.Glucosa).setText("115")
        newLog.findViewById<View>(R.id.save_button).performClick()
        StoredControls.settle(10000) { newLog.isFinishing }
        app.database.controlDao().delete(app.controlesRepository.getControlbyGuid(normal.guid)!!)
        app.controlesRepository.getControl(normal.guid!!, false) // the server's copy
        assertEquals(115f, app.controlesRepository.getControlbyGuid(normal.guid)!!.glucosa!!, 0.01f)

        // Delete: confirmed, it leaves the phone and the server (control/delete).
        logs.deleteRecord(app.controlesRepository.getControlbyGuid(high.guid)!!)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StoredControls.settle(5000) { app.controlesRepository.getControlbyGuid(high.guid) == null }
        assertNull(app.controlesRepository.getControlbyGuid(high.guid))
        app.controlesRepository.getControl(high.guid!!, false)
        assertNull(app.controlesRepository.getControlbyGuid(high.guid))
    }

    @Test
    fun withTheServerDownADeletedControlWaitsForHomeAndTheEstimateAndReportFail() = runBlocking {
        val app = StoredControls.user()
        val control = StoredControls.save(app, 0, 110f)
        val logs = Robolectric.buildActivity(MyLogsActivity::class.java).setup().get()
        StoredControls.settle(2000)
        Server.down(base)
        try {
            // The delete is kept, marked, and the logbook no longer lists the control.
            logs.deleteRecord(app.controlesRepository.getControlbyGuid(control.guid)!!)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StoredControls.settle(3000) { app.controlesRepository.getControlbyGuid(control.guid)?.status == "D" }
            assertEquals("D", app.controlesRepository.getControlbyGuid(control.guid)!!.status)
            val list = logs.findViewById<RecyclerView>(R.id.list)
            StoredControls.settle(3000) { list.adapter!!.itemCount == 0 }
            assertEquals(0, list.adapter!!.itemCount)
            // The HbA1c estimate is not sent.
            var sent: Boolean? = null
            ViewModelProvider(logs)[HomeViewModel::class.java].sendGlicada("6.9", app.database.userDao().getUsuario()).observeForever { sent = it }
            StoredControls.settle(5000) { sent != null }
            assertEquals(false, sent)
            // The report export opens nothing.
            val reports = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
            reports.findViewById<View>(R.id.detalle).performClick()
            reports.findViewById<View>(R.id.botonExportar).performClick()
            StoredControls.settle(3000)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            Server.up(base)
        }
        // Back up: Home's start sends the pending delete.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        StoredControls.settle(10000) { app.controlesRepository.getControlbyGuid(control.guid) == null }
        assertNull(app.controlesRepository.getControlbyGuid(control.guid))
    }

    @Test
    fun theHbA1cDropShowsTheProgressAndTheEstimateIsSent() {
        val app = StoredControls.user()
        // Home's HbA1c button passes its count of glucose controls.
        val drop = Robolectric.buildActivity(Hba1cDropActivity::class.java,
            Intent(app, Hba1cDropActivity::class.java).putExtra("totalMedidas", 81)).setup().get()
        assertEquals("50%", drop.findViewById<TextView>(R.id.controls_textView).text.toString())
        assertEquals(app.getString(R.string.hba1c_3), drop.findViewById<TextView>(R.id.hba1c_message).text.toString())
        // Home sends the estimate through its view model: POST control/a1c, signed.
        val home = ViewModelProvider(drop)[HomeViewModel::class.java]
        var sent: Boolean? = null
        home.sendGlicada("6.9", app.database.userDao().getUsuario()).observeForever { sent = it }
        StoredControls.settle(5000) { sent != null }
        assertEquals(true, sent)
    }

    @Test
    fun theChartsDrawTheStoredControls() {
        val app = StoredControls.user()
        StoredControls.save(app, 0, 110f, ingesta = 0, cuando = 0)
        StoredControls.save(app, 1, 190f, ingesta = 0, cuando = 1)
        StoredControls.save(app, 2, 0f) { peso = 72f }
        StoredControls.save(app, 3, 0f) { tension_alta = 130f; tension_baja = 80f }
        // A meter reading as the BLE service stores it: no month or year fields.
        StoredControls.save(app, 4, 150f) { mes = 0; year = 0 }
        // A year of readings, enough for the HbA1c estimate (more than 12 x 21).
        val dao = app.database.controlDao()
        for (i in 0 until 260) {
            StoredControls.local(app, i, 130f + i % 40).let { dao.insert(it) }
        }
        val charts = Robolectric.buildActivity(GraficasActivityNew::class.java).setup().get()
        StoredControls.settle(1500)
        val grafica = charts.findViewById<CombinedChart>(R.id.grafica)
        assertTrue(grafica.data.entryCount > 0) // glucose patterns, the first chart
        fun show(card: Int, period: Int? = null) {
            period?.let { charts.findViewById<View>(it).performClick() }
            charts.findViewById<View>(card).performClick()
            StoredControls.settle(1500)
        }
        show(R.id.container_promedio)
        assertTrue(grafica.data.entryCount > 0)
        show(R.id.container_comida, R.id.tresmeses)
        assertTrue(grafica.data.entryCount > 0)
        show(R.id.container_rangos)
        assertTrue(charts.findViewById<PieChart>(R.id.grafica_pie).data.entryCount > 0)
        show(R.id.container_tension)
        assertTrue(grafica.data.entryCount > 0)
        show(R.id.container_peso)
        assertTrue(grafica.data.entryCount > 0)
        show(R.id.container_hba1c)
        assertTrue(grafica.data.entryCount > 0)
        // Another card, then a new control: the HbA1c chart's observers must leave the weight chart alone.
        show(R.id.container_peso)
        StoredControls.save(app, 5, 0f) { peso = 74f }
        StoredControls.settle(1500)
        assertTrue(grafica.data.entryCount > 0)
    }

    @Test
    fun theAverageChartPutsEachDayUnderItsDate() {
        val app = StoredControls.user()
        // One reading 5 days ago, 3 days ago and today; the days between have none.
        val days = listOf(5, 3, 0)
        days.forEach { app.database.controlDao().insert(StoredControls.local(app, it, 100f + it)) }
        val charts = Robolectric.buildActivity(GraficasActivityNew::class.java).setup().get()
        StoredControls.settle(1500)
        charts.findViewById<View>(R.id.container_promedio).performClick()
        StoredControls.settle(1500)
        val grafica = charts.findViewById<CombinedChart>(R.id.grafica)
        val means = grafica.data.lineData.getDataSetByIndex(1)
        val labels = (0 until means.entryCount).map { grafica.xAxis.valueFormatter.getFormattedValue(means.getEntryForIndex(it).x, grafica.xAxis) }
        val dates = days.map { SimpleDateFormat("dd MM").format(Calendar.getInstance().apply { add(Calendar.DATE, -it) }.time) }
        assertEquals(dates, labels)
    }

    @Test
    fun aPdfReportComesFromTheExportServerAndTheUserGuideFromTheDrawer() {
        val app = StoredControls.user()
        StoredControls.save(app, 0, 110f)
        // Home's drawer: the export entry.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        StoredControls.settle(2000)
        val drawer = app.resources.getStringArray(R.array.options_navigation_drawer).toList()
        home.get().onNavigationItemClick(drawer.indexOf(app.getString(R.string.opt_export_data)))
        val toReports = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ReportsActivity::class.java.name }
        val reports = Robolectric.buildActivity(ReportsActivity::class.java, toReports).setup().get()
        reports.findViewById<View>(R.id.buttonPDF).performClick()
        reports.findViewById<View>(R.id.click1month).performClick()
        reports.findViewById<View>(R.id.detalle).performClick()
        reports.findViewById<View>(R.id.botonExportar).performClick()
        var opened: Intent? = null
        StoredControls.settle(10000) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.also { opened = it } != null }
        assertEquals(PDFViewer::class.java.name, opened!!.component!!.className)
        val pdf = File(opened!!.getStringExtra("pdf")!!)
        assertTrue(pdf.readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray()))
        Robolectric.buildActivity(PDFViewer::class.java, opened).setup()
        StoredControls.settle(1000)
        // The viewer finds the file (PdfRenderer itself has no implementation under Robolectric).
        val said = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        println("PDFViewer said: $said")
        assertTrue(said, said == null || !said.startsWith("No se encontr"))

        // The drawer's user guide: fetched by name, then shown from the app's files.
        home.get().onNavigationItemClick(drawer.indexOf(app.getString(R.string.k_opt_user_guide)))
        var toGuide: Intent? = null
        StoredControls.settle(5000) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.also { toGuide = it } != null }
        assertEquals("Guia_usuario-Mi.LorleMex.pdf", toGuide!!.getStringExtra("filename"))
        Robolectric.buildActivity(PDFViewer::class.java, toGuide).setup()
        var toFile: Intent? = null
        StoredControls.settle(5000) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.also { toFile = it } != null }
        val guide = File(toFile!!.getStringExtra("pdf")!!)
        assertTrue(guide.readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray()))

        // The report's help.
        reports.findViewById<View>(R.id.botonExportar).rootView.findViewWithTag<View>("1").performClick()
        val help = shadowOf(app).nextStartedActivity
        assertEquals(ReportsInfo::class.java.name, help.component!!.className)
        assertNotNull(Robolectric.buildActivity(ReportsInfo::class.java, help).setup().get())
    }
}
