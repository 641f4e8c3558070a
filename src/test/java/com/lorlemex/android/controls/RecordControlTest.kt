package com.lorlemex.android.controls

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.testing.AppUser
import com.lorlemex.android.testing.FakeAndroidKeyStore
import com.lorlemex.android.ui.activities.DietaActivity
import com.lorlemex.android.ui.activities.MyLogsActivity
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.tips.ControlFelicidadesActivity
import com.lorlemex.android.ui.views.DialogNewControl
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Recording a control: the new-control sheet opens NewLogActivity, whose save stores the control, sends it to the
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
            FakeAndroidKeyStore.install()
            base = Server.start(0)
            System.setProperty("lorlemex.server", base)
        }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    @Before
    fun freshProcess() = AppUser.freshProcess()

    /** Opens the new-control sheet the logbook's button shows, taps [icon] and starts the NewLogActivity it asks for. */
    private fun newLogFromSheet(app: LorleMexApplication, icon: Int): NewLogActivity {
        val logs = Robolectric.buildActivity(MyLogsActivity::class.java).setup().get()
        AppUser.settle(1500)
        logs.onClickNewLog()
        AppUser.settle(500)
        val sheet = logs.supportFragmentManager.fragments.filterIsInstance<DialogNewControl>().single()
        sheet.dialog!!.findViewById<View>(icon).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NewLogActivity::class.java.name, intent.component!!.className)
        val newLog = Robolectric.buildActivity(NewLogActivity::class.java, intent).setup().get()
        AppUser.settle(1500)
        return newLog
    }

    private fun save(activity: Activity) {
        activity.findViewById<View>(R.id.save_button).performClick()
        AppUser.settle(10000) { activity.isFinishing }
    }

    private fun stored(app: LorleMexApplication): List<Control> = app.database.controlDao().getTodosControlesList()

    @Test
    fun aGlucoseFromTheNewControlSheetIsStoredSentAndCongratulated() {
        val app = AppUser.register()
        for (value in listOf("123", "98")) {
            val newLog = newLogFromSheet(app, R.id.glucose_imageView)
            newLog.findViewById<EditText>(R.id.Glucosa).setText(value)
            save(newLog)
            assertTrue(newLog.isFinishing)
        }
        val controls = stored(app)
        assertEquals(listOf(98f, 123f), controls.map { it.glucosa })
        // The server answered each POST with its guid, and nothing waits to be sent.
        assertTrue(controls.all { it.guid!!.isNotEmpty() && it.sync_pending == "N" })
        // The second control opens the one-off congratulation screen.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), ControlFelicidadesActivity::class.java.name in opened)
        Robolectric.buildActivity(ControlFelicidadesActivity::class.java).setup()
    }

    @Test
    fun theMealEditorFillsTheCarbsOfTheControl() {
        val app = AppUser.register()
        val newLog = newLogFromSheet(app, R.id.food_imageView)
        newLog.findViewById<View>(R.id.add_menu_button).performClick()
        val toDiet = shadowOf(newLog).nextStartedActivityForResult
        assertEquals(DietaActivity::class.java.name, toDiet.intent.component!!.className)
        val diet = Robolectric.buildActivity(DietaActivity::class.java, toDiet.intent).setup().get()
        diet.findViewById<EditText>(R.id.pplato).setText("Lentils")
        diet.findViewById<EditText>(R.id.pplato_ch).setText("30")
        diet.findViewById<EditText>(R.id.postre_ch).setText("15")
        diet.guardar()
        val result = shadowOf(diet)
        shadowOf(newLog).receiveResult(toDiet.intent, result.resultCode, result.resultIntent)
        AppUser.settle(500)
        save(newLog)
        val control = stored(app).single()
        assertEquals(45f, control.hidratos!!, 0.01f)
        assertEquals("Lentils", control.pplato)
        assertNotEquals("", control.guid)
    }

    @Test
    fun anEmptyFormIsRefusedAndAControlSavedOfflineIsSentLater() = runBlocking {
        val app = AppUser.register()
        // Nothing entered: a warning, nothing stored, the form stays open.
        val empty = newLogFromSheet(app, R.id.glucose_imageView)
        empty.findViewById<View>(R.id.save_button).performClick()
        AppUser.settle(500)
        assertEquals(app.getString(R.string.k_cant_save_empty_log), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(empty.isFinishing)
        assertTrue(stored(app).isEmpty())

        // The server down: the control is kept, marked pending, with no guid.
        Server.down(base)
        try {
            val newLog = newLogFromSheet(app, R.id.glucose_imageView)
            newLog.findViewById<EditText>(R.id.Glucosa).setText("140")
            save(newLog)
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
}
