package com.lorlemex.android.v2

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.ui.activities.BolusActivity
import com.ui.activities.ExportarCSVPDFActivity
import com.ui.activities.ListadoControlesActivity
import com.ui.activities.NewControlActivity
import com.ui.fragments.BolusTramosFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.AppUtils
import java.io.File

/** The middle version's control screens: new control, the list of controls, the export, the bolus calculator setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V2ControlsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = V2Env.startServer()
        @AfterClass @JvmStatic fun stopServer() = V2Env.stopServer()
    }

    @After fun endProcess() = V2Env.endProcess()

    /** A new control from the list of controls, as its "new" button opens it. */
    private fun newControl(meal: Int, glucose: String): NewControlActivity {
        V2Env.open(ListadoControlesActivity::class.java).nuevoControl(null)
        val screen = V2Env.open(NewControlActivity::class.java, V2Env.nextStarted()!!)
        screen.findViewById<Spinner>(R.id.spnCategoria).setSelection(meal)
        V2Env.settle()
        screen.findViewById<TextView>(R.id.Glucosa).text = glucose
        screen.findViewById<View>(R.id.saveButton).performClick()
        return screen
    }

    @Test
    fun newControlIsSentToTheServer() {
        val user = V2Env.signedIn()
        val screen = newControl(1, "123")
        V2Env.await { screen.isFinishing }
        val sent = V2Env.serverHolds("control").single { it.get("user")?.asString == user.username }
        assertEquals(123f, sent.get("glucosa").asFloat, 0.01f)
        assertEquals("1", sent.get("ingesta").asString)
    }

    @Test
    fun aLowReadingAtBedtimeWarnsBeforeSaving() {
        V2Env.signedIn()
        val screen = newControl(5, "95")
        val warning = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(warning.isShowing)
        assertEquals(screen.getString(R.string.new_control_must_eat_2), shadowOf(warning).message)
        assertFalse(screen.isFinishing)
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        V2Env.await { screen.isFinishing }
    }

    @Test
    fun newControlStaysOnThePhoneWhenTheServerIsDown() {
        V2Env.signedIn()
        V2Env.withServerDown {
            val screen = newControl(1, "123")
            V2Env.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == screen.getString(R.string.save_ko) }
            assertFalse(screen.isFinishing)
        }
        val kept = V2Env.app.database.controlDao().getControlesDesde(0).single()
        assertEquals(123f, kept.glucosa, 0.01f)
        assertEquals("Y", kept.sync_pending)
    }

    @Test
    fun controlListShowsTodaysControlsAndTheirAverage() {
        V2Env.signedIn()
        V2Env.control(0) { glucosa = 100f }
        V2Env.control(0) { glucosa = 140f }
        V2Env.control(3) { glucosa = 300f }
        val screen = V2Env.open(ListadoControlesActivity::class.java)
        val list = screen.findViewById<ExpandableListView>(R.id.list)
        assertEquals(2, (0 until list.expandableListAdapter.groupCount).sumOf { list.expandableListAdapter.getChildrenCount(it) })
        assertTrue(screen.findViewById<TextView>(R.id.tvGlucosaMedia).text.contains("120"))

        screen.findViewById<View>(R.id.week_rdb).performClick() // the last seven days
        V2Env.settle()
        val week = screen.findViewById<ExpandableListView>(R.id.list).expandableListAdapter
        assertEquals(3, (0 until week.groupCount).sumOf { week.getChildrenCount(it) })
    }

    @Test
    fun controlListDeletesAControlOnThePhoneAndTheServer() {
        V2Env.signedIn()
        val sent = kotlinx.coroutines.runBlocking { V2Env.app.controlesRepository.saveAndSendControl(V2Env.unsaved(0) { glucosa = 150f; guid = "" }) }
        val guid = sent.data!!
        assertTrue(V2Env.serverHolds("control").any { it.get("guid").asString == guid })
        val screen = V2Env.open(ListadoControlesActivity::class.java)
        val list = screen.findViewById<ExpandableListView>(R.id.list)
        list.expandableListAdapter.getChildView(0, 0, true, null, list).performLongClick()
        com.lorlemex.android.testing.AppFlow.answer(android.content.DialogInterface.BUTTON_POSITIVE)
        V2Env.await { V2Env.serverHolds("control").none { it.get("guid").asString == guid } }
        V2Env.await { V2Env.app.database.controlDao().getControlesDesde(0).isEmpty() }
    }

    @Test
    fun exportWritesTheControlsToACsvFile() {
        V2Env.signedIn()
        V2Env.control(1) { glucosa = 123f; comentarios = "after a walk" }
        val screen = V2Env.open(ExportarCSVPDFActivity::class.java)
        screen.findViewById<View>(R.id.export_button).performClick()
        val dir = File(Environment.getExternalStorageDirectory(), "lorlemex/CSV")
        V2Env.await { dir.listFiles()?.any { it.length() > 0 } == true }
        val csv = dir.listFiles()!!.single().readText()
        assertTrue(csv, csv.contains("after a walk") && csv.contains("123"))
    }

    @Test
    fun exportWritesThePdfReport() {
        V2Env.signedIn()
        V2Env.control(1) { glucosa = 123f }
        val screen = V2Env.open(ExportarCSVPDFActivity::class.java)
        screen.findViewById<android.widget.CheckBox>(R.id.pdf_yes).isChecked = true
        screen.findViewById<View>(R.id.export_button).performClick()
        // the line chart is saved five seconds on, then the report written opens in a viewer
        V2Env.await { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); V2Env.nextStarted()?.type == "application/pdf" }
        assertTrue(File(Environment.getExternalStorageDirectory(), "lorlemex/PDF").listFiles()!!.single().readText().startsWith("%PDF"))
    }

    @Test
    fun bolusSetupTurnsTheCalculatorOnAndSavesTheTimeSlots() {
        val user = V2Env.signedIn()
        AppUtils.setBoolean(V2Env.app, "bolus_not_configured", true)
        val screen = V2Env.open(BolusActivity::class.java)
        assertTrue(V2Env.app.database.tramoDao().getTramosSync().isNotEmpty()) // the default slots
        screen.findViewById<View>(R.id.activate).performClick()
        V2Env.await { V2Env.serverConfig(user.username).get("calcular")?.asString == "1" }
        repeat(6) { screen.nextPage(); V2Env.settle(4) }
        screen.findViewById<View>(R.id.saveButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept_button).performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertFalse(AppUtils.getBoolean(V2Env.app, "bolus_not_configured"))
        assertEquals(user.username, V2Env.app.database.configDao().getConfiguration().username)
    }

    @Test
    fun bolusSetupTargetPickerTakesAnMmolTarget() {
        V2Env.signedIn()
        V2Env.app.database.configDao().insert(V2Env.config().apply { glucosa = 1 }) // mmol/L
        AppUtils.setBoolean(V2Env.app, "bolus_not_configured", true)
        val screen = V2Env.open(BolusActivity::class.java)
        repeat(2) { screen.nextPage(); V2Env.settle(4) } // the targets page
        val targets = screen.supportFragmentManager.fragments.filterIsInstance<BolusTramosFragment>().first { it.tramos != null }
        targets.onValueClicked(0) // the first slot's target tapped
        V2Env.settle()
        fun input(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
        input(AppFlow.latestDialog()!!.window!!.decorView)!!.setText("6.5")
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(6.5f, targets.tramos[0].target, 0.01f)
    }
}
