package com.lorlemex.android.treatment

import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.SmartBolus
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.SignedIn
import com.lorlemex.android.testing.SignedIn.app
import com.lorlemex.android.testing.SignedIn.settle
import com.lorlemex.android.ui.activities.ComidasActivity
import com.lorlemex.android.ui.activities.WowBolusActivity
import com.lorlemex.android.ui.tips.BolusTip
import com.lorlemex.android.ui.views.DialogNewControl
import com.lorlemex.android.ui.views.DialogSearchInsuline
import com.lorlemex.android.ui.fragments.WowBolusPageFragment
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorlemex.stubserver.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The bolus calculator's setup (slots, sensitivity, ratio, meals), stored and sent, and the dose it gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class BolusTest {
    companion object {
        lateinit var base: String
        @JvmStatic @BeforeClass fun startServer() { base = SignedIn.server() }
    }

    @After fun forget() = AppFlow.freshProcess() // the next test starts as a new process

    /** Taps [id] on page [page] of the set-up (the pager keeps its neighbours, which share ids). */
    private fun page(bolus: WowBolusActivity, page: Int): View =
        bolus.supportFragmentManager.fragments.filterIsInstance<WowBolusPageFragment>().first { it.requireArguments().getInt("page") == page }.rootView

    private fun tap(bolus: WowBolusActivity, page: Int, id: Int) {
        page(bolus, page).findViewById<View>(id).performClick()
        settle()
    }

    /** Row [row]'s view [id] on page [page]'s list of time slots. */
    private fun slot(bolus: WowBolusActivity, page: Int, row: Int, id: Int): View =
        (page(bolus, page).findViewById<ViewGroup>(R.id.container).getChildAt(row)).findViewById(id)

    /** Home's new-control sheet → the bolus tip → setup from a total daily dose → meal slots; the server keeps the slots. */
    @Test
    fun tipLeadsToSetupWhoseSlotsAreStoredSentAndDose() {
        val home = SignedIn.home()
        AppFlow.settle { app.database.medicacionDao().getInsulins().isNotEmpty() } // home downloads the medication list
        home.nuevoControl(home.window.decorView)
        settle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<DialogNewControl>().first()
        sheet.dialog!!.findViewById<View>(R.id.bolo_imageView).performClick()
        SignedIn.next<BolusTip>().get().configureNow(null)
        val bolus = SignedIn.next<WowBolusActivity>().get()
        bolus.clickNext(null) // the introduction's next
        tap(bolus, 1, R.id.no) // automatic, from the total daily dose
        tap(bolus, 1, R.id.b01Next)
        SignedIn.press() // the notice before the automatic set-up
        tap(bolus, 2, R.id.rapida) // the rapid insulin, from the search dialog
        val names = (bolus.supportFragmentManager.findFragmentByTag("quick_insuline") as DialogSearchInsuline).requireView().findViewById<ListView>(R.id.listView1)
        names.performItemClick(null, (0 until names.adapter.count).first { names.adapter.getItem(it) == "Insulin aspart" }, 0)
        settle()
        tap(bolus, 2, R.id.totalInsulina)
        bolus.onDialogNumberSet(10005, 40, 0.0, false, 40.0) // the total-dose picker's answer: 40 u/day
        bolus.clickNext(null)
        tap(bolus, 6, R.id.guardar)
        tap(bolus, 7, R.id.finalizar)
        SignedIn.press() // set up the meals now
        val comidas = SignedIn.next<ComidasActivity>().get()
        comidas.findViewById<View>(R.id.comida).performClick() // lunch's carbs: the picker, then its answer
        comidas.onDialogNumberSet(2, 6, 0.0, false, 6.0) // lunch: 6 servings (the new user's unit)
        comidas.guardarComida(null)
        settle()

        val db = app.database
        val tramos = db.tramoDao().getTramosSync()
        assertEquals(45f, tramos.first { it.fsi > 0 }.fsi, 0.01f) // 1800 / 40
        assertEquals(10f / 11.25f, tramos.first { it.ratio_rapida > 0 }.ratio_rapida, 0.01f) // 450 / 40 g per unit
        val config = db.configDao().getConfiguration()
        assertEquals(1, config.calcular)
        assertEquals(app.database.medicacionDao().getInsulins().first { it.name == "Insulin aspart" }.code, config.desayuno_rapida_tipo)
        assertEquals(6f * config.ratioserving, config.comida_ch, 0.01f)
        assertEquals("N", config.sync_pending)

        // The dose the log screen proposes from what was stored: 60 g at lunch, glucose 200.
        val dose = SmartBolus(tramos, emptyList(), config).calculate(200f, 60f, "13:00")
        assertEquals(10f / 11.25f * 60f / config.ratioserving + (200f - 120f) / 45f, dose, 0.01f)

        // The server kept the slots: gone from the phone, a pull on the home screen syncs them back.
        db.tramoDao().deleteTramos()
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppFlow.settle { db.tramoDao().getTramosSync().size == 3 }
        assertEquals(3, db.tramoDao().getTramosSync().size)
    }

    /** The setup refuses to go on without a total dose, and keeps the config pending when the server is down. */
    @Test
    fun setupNeedsATotalDoseAndKeepsTheConfigPendingWhenTheServerIsDown() {
        SignedIn.user()
        val bolus = SignedIn.start(WowBolusActivity::class.java).get()
        bolus.clickNext(null)
        tap(bolus, 1, R.id.no)
        tap(bolus, 1, R.id.b01Next)
        SignedIn.press()
        bolus.clickNext(null) // no total dose yet
        assertEquals(bolus.getString(R.string.kbolus_dose_error), ShadowToast.getTextOfLatestToast())
        bolus.onDialogNumberSet(10005, 40, 0.0, false, 40.0)
        Server.stop(base)
        try {
            bolus.clickNext(null)
            tap(bolus, 6, R.id.guardar)
            settle(40)
            assertEquals("Y", app.database.configDao().getConfiguration().sync_pending)
            assertEquals(3, app.database.tramoDao().getTramosSync().size) // stored here all the same
        } finally {
            Server.start(base.substringAfterLast(':').toInt())
        }
    }

    /** By hand: a second time slot from 12:00 with its own target; saving without a sensitivity is refused; the dose follows the slot. */
    @Test
    fun manualSlotsNeedASensitivity() {
        SignedIn.user()
        val bolus = SignedIn.start(WowBolusActivity::class.java).get()
        bolus.clickNext(null)
        tap(bolus, 1, R.id.yes) // by hand
        bolus.clickNext(null)
        bolus.clickNext(null) // page 3: the targets
        slot(bolus, 3, 0, R.id.horaFinal).performClick() // a new slot from 12:00
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).findViewById<ViewGroup>(android.R.id.custom).let {
            val wheels = (it.getChildAt(0) as ViewGroup)
            (wheels.getChildAt(0) as NumberPicker).value = 12
            (wheels.getChildAt(1) as NumberPicker).value = 0
        }
        SignedIn.press()
        assertEquals("12:00", (slot(bolus, 3, 1, R.id.horaInicio) as TextView).text.toString())
        slot(bolus, 3, 1, R.id.valor).performClick()
        bolus.onDialogNumberSet(10001, 150, 0.0, false, 150.0)
        slot(bolus, 3, 1, R.id.valor_final).performClick()
        bolus.onDialogNumberSet(10006, 180, 0.0, false, 180.0)
        bolus.clickNext(null)
        bolus.clickNext(null) // no sensitivity given
        bolus.clickNext(null)
        tap(bolus, 6, R.id.guardar)
        assertEquals(bolus.getString(R.string.kbolus_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(0, app.database.tramoDao().getTramosSync().size)

        SignedIn.press()
        bolus.goBack(null)
        bolus.goBack(null) // page 4: the sensitivity
        slot(bolus, 4, 0, R.id.valor).performClick()
        bolus.onDialogNumberSet(10002, 50, 0.0, false, 50.0)
        bolus.clickNext(null)
        slot(bolus, 5, 0, R.id.valor).performClick()
        bolus.onDialogNumberSet(10003, 1, 0.5, false, 1.5)
        bolus.clickNext(null)
        tap(bolus, 6, R.id.guardar)
        val tramos = app.database.tramoDao().getTramosSync()
        assertEquals(listOf("00:00-12:00", "12:00-00:00"), tramos.filter { it.target > 0 }.map { it.inicio + "-" + it.final_ })
        val config = app.database.configDao().getConfiguration()
        assertEquals((200f - 120f) / 50f, SmartBolus(tramos, emptyList(), config).calculate(200f, 0f, "09:00"), 0.01f)
        assertEquals((200f - 180f) / 50f, SmartBolus(tramos, emptyList(), config).calculate(200f, 0f, "13:00"), 0.01f)
    }

    /** The formula's branches: no slot, above, in and below the target range, insulin still acting, never below 0. */
    @Test
    fun doseFormulaBranches() {
        val slot = Tramo().apply { inicio = "08:00"; final_ = "20:00"; ratio_rapida = 1f; fsi = 50f; target = 100f; target_final = 140f }
        val night = Tramo().apply { inicio = "22:00"; final_ = "06:00"; ratio_rapida = 2f; fsi = 25f }
        val config = com.lorlemex.android.database.model.Config().apply { ratioserving = 10 }
        val none = SmartBolus(emptyList(), emptyList(), config)
        assertEquals(-1f, none.calculate(200f, 30f, "10:00"), 0f)
        val bolus = SmartBolus(listOf(slot, night), emptyList(), config)
        assertEquals(-1f, bolus.calculate(200f, 30f, "21:00"), 0f) // no slot covers 21:00
        assertEquals(3f + 60f / 50f, bolus.calculate(200f, 30f, "10:00"), 0.001f)
        assertEquals(3f, bolus.calculate(120f, 30f, "10:00"), 0.001f)
        assertEquals(3f - 20f / 50f, bolus.calculate(80f, 30f, "10:00"), 0.001f)
        assertEquals(0f, bolus.calculate(40f, 0f, "10:00"), 0f)
        assertEquals(6f + (200f - 120f) / 25f, bolus.calculate(200f, 30f, "02:00"), 0.001f) // past midnight, default target
        val twoHoursAgo = Date(System.currentTimeMillis() - 2 * 3600 * 1000)
        val dose = Control().apply {
            rapida = 4f; insulina_rapida_time = 4f
            cfecha = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(twoHoursAgo)
            chora = SimpleDateFormat("HH:mm", Locale.getDefault()).format(twoHoursAgo)
        }
        val acting = SmartBolus(listOf(slot), listOf(dose), config)
        assertEquals(4.2f - 2f, acting.calculate(200f, 30f, "10:00"), 0.05f)
    }
}
