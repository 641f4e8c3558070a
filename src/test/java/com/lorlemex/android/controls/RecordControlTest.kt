package com.lorlemex.android.controls

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.ui.activities.DietaActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.HBA1cMotivationActivity
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.SimilarControlsActivity
import com.lorlemex.android.ui.tips.ControlFelicidadesActivity
import com.lorlemex.android.ui.views.DialogNewControl
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat

/**
 * Recording a control: Home's new-control sheet opens NewLogActivity, whose save stores the control, sends it to the
 * replacement server and opens the follow-up screens; the meal editor (DietaActivity) fills its carbs; an empty
 * form is refused and a control saved while the server is down stays pending until it is sent later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class RecordControlTest {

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

    /** Taps Home's new-control button, then [icon] on the sheet it shows, and starts the NewLogActivity the sheet asks for. */
    private fun newLogFromSheet(icon: Int): ActivityController<NewLogActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        StoredControls.settle(2000)
        home.get().nuevoControl(home.get().window.decorView)
        StoredControls.settle(500)
        val sheet = home.get().supportFragmentManager.fragments.filterIsInstance<DialogNewControl>().single()
        sheet.dialog!!.findViewById<View>(icon).performClick()
        StoredControls.settle(200) // the click's debounce re-enables on the main looper
        val app = ApplicationProvider.getApplicationContext<LorleMexApplication>()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == NewLogActivity::class.java.name }
        home.pause().stop().destroy()
        val newLog = Robolectric.buildActivity(NewLogActivity::class.java, intent).setup()
        StoredControls.settle(1500)
        return newLog
    }

    /** Taps save and waits for the screen to close; a closed screen is then destroyed, as the system does. */
    private fun save(screen: ActivityController<NewLogActivity>) {
        screen.get().findViewById<View>(R.id.save_button).performClick()
        StoredControls.settle(500)
        // At night a glucose under 140 first shows the eat warning; saving goes on once it is accepted.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick()
        StoredControls.settle(10000) { screen.get().isFinishing }
        // The send runs on after the screen closes; the screen's observers see the stored control before it is gone.
        StoredControls.settle(2000)
        if (screen.get().isFinishing) screen.pause().stop().destroy()
    }

    private fun stored(app: LorleMexApplication): List<Control> = app.database.controlDao().getTodosControlesList()

    @Test
    fun aGlucoseFromTheNewControlSheetIsStoredSentAndCongratulated() {
        val app = StoredControls.user()
        for (value in listOf("123", "98", "140")) {
            val newLog = newLogFromSheet(R.id.glucose_imageView)
            newLog.get().findViewById<EditText>(R.id.Glucosa).setText(value)
            save(newLog)
            assertTrue(newLog.get().isFinishing)
        }
        StoredControls.settle(10000) { stored(app).all { it.guid!!.isNotEmpty() } }
        val controls = stored(app)
        assertEquals(listOf(140f, 98f, 123f), controls.map { it.glucosa })
        // The server answered each POST with its guid, and nothing waits to be sent.
        assertTrue(controls.all { it.guid!!.isNotEmpty() && it.sync_pending == "N" })
        // Once two controls are stored, a save opens the one-off congratulation screen (and marks it shown).
        assertTrue(Utils.getBooleanPreference(app, "tip_control_close"))
        Robolectric.buildActivity(ControlFelicidadesActivity::class.java).setup()
    }

    @Test
    fun theFormShowsSimilarControlsAndTheTenthControlOpensTheHbA1cMotivation() {
        val app = StoredControls.user()
        val newLog = newLogFromSheet(R.id.glucose_imageView)
        newLog.get().findViewById<EditText>(R.id.Glucosa).setText("120")
        newLog.get().findViewById<View>(R.id.last_results_button).performClick()
        val similar = shadowOf(app).nextStartedActivity
        assertEquals(SimilarControlsActivity::class.java.name, similar.component!!.className)
        assertEquals(120f, similar.getFloatExtra("glucosa_actual", 0f), 0.01f)
        // Nine earlier controls of the same meal, older than the 15 days the similar-controls query skips.
        val meal = similar.getIntExtra("comida_id", -1)
        for (i in 0 until 9) app.database.controlDao().insert(StoredControls.local(app, 20 + i, 110f + i * 5, ingesta = meal))
        val list = Robolectric.buildActivity(SimilarControlsActivity::class.java, similar).setup().get()
        StoredControls.settle(2000)
        assertEquals(View.GONE, list.findViewById<View>(R.id.no_logs_textView).visibility)
        assertTrue(list.findViewById<android.widget.ListView>(R.id.listView1).adapter.count > 0)

        // The tenth control of the last three months opens the HbA1c motivation screen.
        save(newLog)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val motivation = opened.first { it.component?.className == HBA1cMotivationActivity::class.java.name }
        val screen = Robolectric.buildActivity(HBA1cMotivationActivity::class.java, motivation).setup().get()
        assertEquals(app.getString(R.string.continue_), screen.findViewById<TextView>(R.id.title_textView).text.toString())
    }

    @Test
    fun theInsulinCalculatorSuggestsTheBolusAndTheAcceptedDoseIsSaved() {
        val app = StoredControls.user()
        // As the bolus setup leaves it: the calculator on, rapid insulin, one all-day slot with its ratio and sensitivity.
        AppFlow.saveConfig { calcular = 1; use_rapida = 1 }
        app.database.tramoDao().insert(Tramo().apply {
            inicio = "00:00"; setFinal_("00:00"); ratio_rapida = 1f; fsi = 50f; target = 100f; target_final = 120f
        })
        val newLog = newLogFromSheet(R.id.bolo_imageView)
        newLog.get().findViewById<EditText>(R.id.Glucosa).setText("220")
        newLog.get().findViewById<EditText>(R.id.Hidratos).setText("3") // servings of 10 g
        newLog.get().findViewById<View>(R.id.smart_bolus_calculator_button).performClick()
        StoredControls.settle(500)
        // 30 g at 1 unit a serving, plus (220 - 120) / 50 to correct.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(String.format(app.getString(R.string.units_dose), "5"), dialog.findViewById<TextView>(R.id.recommendedDoseTv).text.toString())
        dialog.findViewById<View>(R.id.accept_button).performClick()
        save(newLog)
        StoredControls.settle(10000) { stored(app).any { it.guid!!.isNotEmpty() } }
        val control = stored(app).single()
        assertEquals(5f, control.rapida!!, 0.01f)
        assertEquals(5f, control.rapida_sugerida!!, 0.01f)
        assertEquals(30f, control.hidratos!!, 0.01f)
    }

    @Test
    fun anHbA1cEnteredWithAGlucoseIsStoredAsItsOwnControl() {
        val app = StoredControls.user()
        val newLog = newLogFromSheet(R.id.glucose_imageView)
        newLog.get().findViewById<EditText>(R.id.Glucosa).setText("130")
        newLog.get().findViewById<View>(R.id.a1c_toggleButton).performClick()
        newLog.get().findViewById<EditText>(R.id.a1c_edittext).setText("6.8")
        save(newLog)
        StoredControls.settle(10000) { stored(app).count { it.guid!!.isNotEmpty() } == 2 }
        val controls = stored(app).sortedBy { it.ingesta }
        assertEquals(2, controls.size)
        assertEquals(130f, controls[0].glucosa!!, 0.01f)
        assertEquals(0f, controls[0].hba1c!!, 0.01f)
        assertEquals(11, controls[1].ingesta) // the A1c control
        assertEquals(6.8f, controls[1].hba1c!!, 0.01f)
        assertTrue(controls.all { it.guid!!.isNotEmpty() })
    }

    @Test
    fun theMealEditorFillsTheCarbsOfTheControl() {
        val app = StoredControls.user()
        val newLog = newLogFromSheet(R.id.food_imageView)
        newLog.get().findViewById<View>(R.id.add_menu_button).performClick()
        val toDiet = shadowOf(app).nextStartedActivity
        assertEquals(DietaActivity::class.java.name, toDiet.component!!.className)
        val diet = Robolectric.buildActivity(DietaActivity::class.java, toDiet).setup().get()
        diet.findViewById<EditText>(R.id.pplato).setText("Lentils")
        // The new user counts carbs in servings of 10 g (the config's ch and ratioserving).
        diet.findViewById<EditText>(R.id.pplato_ch).setText("3")
        diet.findViewById<EditText>(R.id.postre_ch).setText("1.5")
        diet.guardar()
        val result = shadowOf(diet)
        // The result comes back under NewLogActivity's request code for the meal editor (MENU_SCREEN).
        NewLogActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(newLog.get(), 60010, result.resultCode, result.resultIntent)
        StoredControls.settle(500)
        save(newLog)
        StoredControls.settle(10000) { stored(app).any { it.guid!!.isNotEmpty() } }
        val control = stored(app).single()
        assertEquals(45f, control.hidratos!!, 0.01f)
        assertEquals("Lentils", control.pplato)
        assertNotEquals("", control.guid)
    }

    @Test
    fun anEmptyFormIsRefusedAndAControlSavedOfflineIsSentLater() = runBlocking {
        val app = StoredControls.user()
        // Nothing entered: a warning, nothing stored, the form stays open.
        val empty = newLogFromSheet(R.id.glucose_imageView).get()
        empty.findViewById<View>(R.id.save_button).performClick()
        StoredControls.settle(500)
        assertEquals(app.getString(R.string.k_cant_save_empty_log), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(empty.isFinishing)
        assertTrue(stored(app).isEmpty())

        // The server down: the control is kept, marked pending, with no guid.
        Server.down(base)
        try {
            val newLog = newLogFromSheet(R.id.glucose_imageView)
            newLog.get().findViewById<EditText>(R.id.Glucosa).setText("140")
            save(newLog)
            StoredControls.settle(10000) { stored(app).any { it.sync_pending == "Y" } }
        } finally {
            Server.up(base)
        }
        val pending = stored(app).single()
        assertEquals("Y", pending.sync_pending)
        assertEquals("", pending.guid)

        // Back up: the pending upload (NewUploadPendingWorker, Home) sends it and records the server's guid.
        ApplicationProvider.getApplicationContext<LorleMexApplication>().controlesRepository.sendPendingControls()
        val sent = stored(app).single()
        assertEquals("N", sent.sync_pending)
        assertNotEquals("", sent.guid)
        assertEquals(140f, sent.glucosa!!, 0.01f)
    }

    // A mmol/L user's recent CGM reading (mg/dL) was shown as mmol/L and stored x18.
    @Test
    fun aRecentSensorReadingOfAMmolUserIsStoredInMgdl() {
        val app = StoredControls.user()
        AppFlow.saveConfig { glucosa = 1 }
        val time = System.currentTimeMillis() - 60_000
        app.database.cgmDao().insertCgm(listOf(Cgm().apply {
            this.time = time; glucose = 120f; source = "FreeStyle Libre"; guid = "cgm-1"
            date = SimpleDateFormat("yyyyMMdd").format(time); hour = SimpleDateFormat("HH:mm").format(time)
        }))
        save(newLogFromSheet(R.id.glucose_imageView))
        StoredControls.settle(10000) { stored(app).any { it.guid!!.isNotEmpty() } }
        assertEquals(120f, stored(app).single().glucosa!!, 1.5f) // 6.7 mmol/L back to mg/dL, not converted twice (2160)
    }
}
