/*
 * Opens more of the oldest version's screens with Robolectric over data seeded by `V1Data`. The
 * server is started per class, and a reset follows every test. Asynchronous work is waited out
 * with `waitFor`, which pumps the main looper. Private methods are reached by reflection, and the
 * PDF exports are checked as files under external storage.
 */
package com.lorlemex.android.v1

import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.Agenda
import com.lorlemex.android.Alarmas
import com.lorlemex.android.Alimentos
import com.lorlemex.android.AuthCloud
import com.lorlemex.android.ExportarCSV
import com.lorlemex.android.GoPremium
import com.lorlemex.android.ListadoAlimentos
import com.lorlemex.android.ListadoControles
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.Tratamiento
import com.lorlemex.android.utils.AppPrefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** More screens of the oldest version, opened by their intents over the stored data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V1MoreScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = V1Data.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = V1Data.stopServer()
    }

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun closeRecords() = V1Data.reset()

    /**
     * Runs at most 100 rounds. Each round runs the main looper's queued tasks, checks the
     * condition, then sleeps 50 ms, so the wait is about 5 s at most. On timeout it returns
     * quietly and leaves the failure to the caller's assertion; `waitFor { false }` always runs
     * every round, which makes it a fixed wait.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun logbookListsTodaysControls() {
        V1Data.config(context)
        V1Data.control(context, 0, 140f)
        val list = Robolectric.buildActivity(ListadoControles::class.java).setup().get()
            .findViewById<ListView>(R.id.list)
        // At least one row, not exactly one, since other rows may be listed.
        assertTrue(list.adapter.count >= 1)
    }

    @Test
    fun foodListListsTheStoredFoods() {
        V1Data.user(context)
        V1Data.food(context, "Pan", 50f)
        val screen = Robolectric.buildActivity(ListadoAlimentos::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)
        // The adapter is set asynchronously, after `setup()` has returned.
        waitFor { list.adapter != null }
        assertTrue(list.adapter.count >= 1)
    }

    @Test
    fun foodEditorSavesANewFoodAndUploadsIt() {
        V1Data.config(context)
        com.lorlemex.android.testing.AppFlow.registered("ana.food@example.org")
        val intent = Intent(context, Alimentos::class.java).putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo")
        val editor = Robolectric.buildActivity(Alimentos::class.java, intent).setup().get()
        editor.findViewById<EditText>(R.id.etTitle).setText("Manzana")
        editor.findViewById<EditText>(R.id.etHidratos).setText("12")
        editor.findViewById<View>(R.id.btnGuardarAlimento).performClick()
        waitFor { editor.isFinishing }
        val food = com.android.dataframework.a_2.b().a("alimentos", "", "").single { it.b("title") == "Manzana" }
        // "N" in `sync_pending` and a non-empty guid together show that the food was uploaded.
        assertEquals("N", food.b("sync_pending"))
        assertTrue(food.b("guid").isNotEmpty())
    }

    @Test
    fun calendarMarksAndListsTheDaysAppointments() {
        // Today's date serves both as the appointment's start and as the `agendaUpdated` value.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        V1Data.user(context)
        V1Data.appointment(context, "$today 10:30:00", "Revision")
        AppPrefs.putString(context, "agendaUpdated", today)
        val agenda = Robolectric.buildActivity(Agenda::class.java).setup().get()
        val grid = findGrid(agenda.window.decorView)!!
        // At least 28 cells, the fewest any month needs.
        assertTrue(grid.adapter.count >= 28)
        val events = agenda.getEventsForDayForTest(today)
        assertTrue(events.any { it.contains("Revision") })
    }

    /**
     * A depth-first, pre-order search that returns the first GridView found, or null if the tree
     * has none.
     */
    private fun findGrid(view: View): android.widget.GridView? {
        if (view is android.widget.GridView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findGrid(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Splits the "yyyy-MM-dd" string into year, month and day integers and passes them in that
     * order to the private `getEventsForDay`. Each element of the returned array is turned into a
     * String.
     */
    private fun Agenda.getEventsForDayForTest(day: String): List<String> {
        val parts = day.split("-").map { it.toInt() }
        val method = Agenda::class.java.getDeclaredMethod("getEventsForDay", Int::class.java, Int::class.java, Int::class.java)
        method.isAccessible = true
        return (method.invoke(this, parts[0], parts[1], parts[2]) as Array<*>).map { it.toString() }
    }

    @Test
    fun pdfExportWritesTheReport() {
        V1Data.config(context)
        V1Data.user(context)
        // The control from one day ago, together with an end date set to tomorrow, falls inside
        // the export range.
        V1Data.control(context, 1, 101f)
        val export = Robolectric.buildActivity(ExportarCSV::class.java).setup().get()
        export.findViewById<android.widget.CheckBox>(R.id.pdf_yes).isChecked = true
        export.findViewById<Button>(R.id.export_to).text =
            SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + 86400000L))
        // Clicking menu item 1000 starts the export, which writes its file asynchronously.
        shadowOf(export).clickMenuItem(1000)
        val folder = File(Environment.getExternalStorageDirectory(), "lorlemex/PDF")
        waitFor { folder.listFiles()?.any { it.length() > 0 } == true }
        val pdf = folder.listFiles()!!.first { it.length() > 0 }
        // A finished PDF starts with the four bytes "%PDF".
        assertTrue(pdf.readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray()))
    }

    // A range with no glucose reading (an insulin-only control) still exports: the pie legend's total is never 0.
    @Test
    fun pdfExportWithoutGlucoseReadingsWritesTheReport() {
        V1Data.config(context)
        V1Data.user(context)
        // A glucose value of 0 makes this control carry no reading.
        V1Data.control(context, 1, 0f)
        com.android.dataframework.a_2.b().b("controles", "", "").apply { a("rapida", 6f); h() }
        // The pie image where addChartImages reads it, as the chart library saves it (the stand-in saves elsewhere).
        File(Environment.getExternalStorageDirectory(), "lorlemex/graficas").apply { mkdirs() }.resolve("g03.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(24, 42, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val export = Robolectric.buildActivity(ExportarCSV::class.java).setup().get()
        export.findViewById<android.widget.CheckBox>(R.id.pdf_yes).isChecked = true
        export.findViewById<Button>(R.id.export_to).text =
            SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + 86400000L))
        shadowOf(export).clickMenuItem(1000)
        val folder = File(Environment.getExternalStorageDirectory(), "lorlemex/PDF")
        // Decoding as ISO-8859-1 maps each byte to one character. Requiring "%%EOF" at the end,
        // after trailing whitespace is trimmed, keeps a half-written file from counting as
        // finished.
        val finished = { f: File -> String(f.readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF") && it.trimEnd().endsWith("%%EOF") } }
        waitFor { folder.listFiles()?.any(finished) == true }
        assertTrue("the export finished its PDF", folder.listFiles()!!.any(finished))
    }

    @Test
    fun treatmentShowsTheMealsCarbs() {
        val config = com.android.dataframework.b("config")
        config.a("ch", 0)
        config.a("comida_ch", 60f)
        // The carbs shown must start with 60, the `comida_ch` value put in the config passed in
        // the intent along with `comida` 2.
        val intent = Intent(context, Tratamiento::class.java).putExtra("comida", 2).putExtra("dbconfig", config.j())
        val screen = Robolectric.buildActivity(Tratamiento::class.java, intent).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.carbohidratos).text.startsWith("60"))
    }

    @Test
    fun premiumStaysLockedWhileTheStoreAnswersUnpaid() {
        V1Data.user(context)
        val store = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        // The billing bind intent is answered with a plain `Binder`, so the screen's store calls
        // get no subscription back.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            store, android.content.ComponentName("com.android.vending", "InAppBillingService"), android.os.Binder())
        val screen = Robolectric.buildActivity(GoPremium::class.java).setup().get()
        screen.findViewById<View>(R.id.buy).performClick()
        // This waits the full 5 s or so, because there is no signal that the purchase flow has
        // ended.
        waitFor { false }
        // the store was asked and found no subscription; the server's status leaves the token unset
        assertTrue(ShadowLog.getLogsForTag("LorleMex").any { it.msg == "No hay subscripciones activas" })
        assertEquals("", AppPrefs.getString(context, "iatoken"))
    }

    @Test
    fun cloudLinkRegistersTheAccountOnTheServer() {
        V1Data.config(context)
        val screen = Robolectric.buildActivity(AuthCloud::class.java).setup().get()
        screen.findViewById<TextView>(R.id.email).text = "ana@example.org"
        screen.findViewById<TextView>(R.id.password).text = "s3cret-pass"
        // `clickAccept` receives the email view, though any view would do as the click's source.
        screen.clickAccept(screen.findViewById(R.id.email))
        waitFor { screen.isFinishing }
        val user = com.android.dataframework.a_2.b().b("user", "", "")
        assertEquals("ana@example.org", user.b("email"))
        // An `apikey` longer than 10 characters shows that the server registered the account.
        assertTrue(user.b("apikey").length > 10)
    }

    @Test
    fun cloudLinkRefusesABadEmailAndAnEmptyPassword() {
        // Both fields are checked in one pass: the malformed email and the empty password each get
        // an error, and no dialog opens.
        val screen = Robolectric.buildActivity(AuthCloud::class.java).setup().get()
        screen.findViewById<TextView>(R.id.email).text = "not-an-address"
        screen.clickAccept(screen.findViewById(R.id.email))
        assertNotNull(screen.findViewById<TextView>(R.id.email).error)
        assertNotNull(screen.findViewById<TextView>(R.id.password).error)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun remindersKeepTheHourPicked() {
        V1Data.config(context)
        val screen = Robolectric.buildActivity(Alarmas::class.java).setup().get()
        // `nuevaAlarma(null)` opens a new alarm. The hour row opens a time picker, and the
        // positive button stores the time zero-padded as "08:30".
        screen.nuevaAlarma(null)
        screen.findViewById<View>(R.id.llHora).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(com.android.dataframework.a_2.b().a("alarmas", "", "").any { it.b("hora") == "08:30" })
    }
}
