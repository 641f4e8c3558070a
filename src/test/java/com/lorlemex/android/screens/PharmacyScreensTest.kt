/*
 * Runs each pharmacy screen from its intent against the server's pharmacy endpoints. It covers
 * card purchases, the user's medications and their search, buying a medication, choosing a
 * pharmacy, and booking an appointment. The card id is written into the preferences before a
 * screen that reads it opens, and server data is seeded through the admin endpoint or the
 * repository first. RecyclerView rows are read by binding every adapter item directly. Dialog
 * confirmations go through acceptDialog, which also returns the activity the click starts.
 */
package com.lorlemex.android.screens

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.ScreenServer
import com.lorlemex.android.ui.activities.ChoosePharmacyActivity
import com.lorlemex.android.ui.activities.CitaActivity
import com.lorlemex.android.ui.activities.CompraMedicacionActivity
import com.lorlemex.android.ui.activities.FarmacosActivity
import com.lorlemex.android.ui.activities.PRODUCT_ARG
import com.lorlemex.android.ui.activities.TransaccionesActivity
import com.lorlemex.android.ui.activities.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast

/**
 * The pharmacy screens, each started by its intent: the card's purchases, the user's medications,
 * buying a medication, choosing a pharmacy and asking for an appointment, against the server's
 * pharmacy partner (/1/origis/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class PharmacyScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenServer.start()
        @AfterClass @JvmStatic fun stop() = ScreenServer.stop()
    }

    @Before fun fresh() = AppFlow.freshProcess()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(cls, intent.setClass(AppFlow.app, cls)).setup().get()

    /**
     * commit writes synchronously, so the card id is stored before the next screen is opened.
     */
    private fun cardId(card: String) = AppFlow.app.getSharedPreferences(Utils.PREFERENCE, Context.MODE_PRIVATE)
        .edit().putString("card_id", card).commit()

    /**
     * Creates and binds one holder per adapter item, so every row's views can be read whether or
     * not the RecyclerView has laid them out.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(it))
        // bindViewHolder needs a concrete holder type; the adapter is cast to the generic
        // ViewHolder form to call it with the holder just created.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, it)
        holder.itemView
    }

    /**
     * Presses the latest dialog's positive button and idles the main looper so the posted click
     * work runs. It then returns the activity that work started, or null if none.
     */
    private fun Activity.acceptDialog(): Intent? {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theCardsPurchasesAreListed() {
        AppFlow.registered("carla@example.org", card = "4000123")
        // Seeds the card with two purchases. Each row must show its ItemName, then a space, then
        // its InvoiceDate, in the order sent.
        assertEquals(200, ScreenServer.admin("/admin/card", """{"cardnumber":"4000123","balance":[
            {"ItemName":"Metformin 850 mg","InvoiceDate":"2026-12-01","StoreId":"1","Units":1,"UnitsBonus":0},
            {"ItemName":"Insulin glargine","InvoiceDate":"2026-12-10","StoreId":"1","Units":2,"UnitsBonus":0}]}"""))
        cardId("4000123")
        val screen = open(TransaccionesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.transacciones)
        ScreenServer.waitFor("the purchases") { list.visibility == View.VISIBLE }
        assertEquals(listOf("Metformin 850 mg 2026-12-01", "Insulin glargine 2026-12-10"), rows(list).map {
            it.findViewById<TextView>(R.id.product).text.toString() + " " + it.findViewById<TextView>(R.id.date).text
        })
    }

    @Test
    fun aCardWithoutPurchasesSaysSoAndAnUnknownCardShowsNeither() {
        AppFlow.registered("dora@example.org", card = "4000456")
        cardId("4000456")
        val empty = open(TransaccionesActivity::class.java)
        // The progress bar going away marks the server's answer. Only then do the empty-state
        // checks mean anything.
        ScreenServer.waitFor("the answer") { empty.findViewById<View>(R.id.progressBar4).visibility == View.GONE }
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.noPurchasesTextView).visibility)

        cardId("9999999")
        val unknown = open(TransaccionesActivity::class.java)
        ScreenServer.waitFor("the answer") { unknown.findViewById<View>(R.id.progressBar4).visibility == View.GONE }
        // A known card with no purchases shows the empty message, but an unknown card hides both
        // the message and the list.
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.noPurchasesTextView).visibility)
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.transacciones).visibility)
    }

    @Test
    fun theUsersMedicationsAreListedByNameAndSearched() {
        AppFlow.registered("eva@example.org")
        val app = AppFlow.app
        // The medications are fetched through the repository before the screen opens, so the list
        // has data to show.
        runBlocking { app.mRepository.getMedications(app.database.userDao().getUser()) }
        val screen = open(FarmacosActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.search_farmacos_recyclerview)
        ScreenServer.waitFor("the medications") { list.adapter != null && list.adapter!!.itemCount > 0 }
        val names = rows(list).map { it.findViewById<TextView>(R.id.pill_name).text.toString() }
        assertEquals(names.sorted(), names)
        assertTrue("Metformin" in names && "Insulin degludec" in names)
        // The query is set without submitting and filters as typed. Only the names containing
        // "glipt" remain, in sorted order.
        screen.findViewById<SearchView>(R.id.searchView).setQuery("glipt", false)
        assertEquals(listOf("Linagliptin", "Sitagliptin"), rows(list).map { it.findViewById<TextView>(R.id.pill_name).text.toString() })
    }

    @Test
    fun buyingAMedicationSearchesTheShopForItsName() {
        val screen = open(CompraMedicacionActivity::class.java, Intent().putExtra("CONTENT", "Metformina 850 mg (30)"))
        assertEquals(screen.getString(R.string.purchase_medication, "Metformina 850 mg (30)"),
            screen.findViewById<TextView>(R.id.alertTextView).text.toString())
        screen.findViewById<View>(R.id.yesButton).performClick()
        val web = screen.acceptDialog()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // Only the product's first word goes into the shop search: "Metformina 850 mg (30)"
        // becomes Ntt=Metformina.
        assertTrue(web.getStringExtra("web_arg")!!.endsWith("&Ntt=Metformina"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aMissingProductBuysNothingAndNoCloses() {
        // Without the CONTENT extra, pressing yes opens no dialog and the screen stays open; only
        // no closes it.
        val screen = open(CompraMedicacionActivity::class.java)
        screen.findViewById<View>(R.id.yesButton).performClick()
        assertNull(ShadowAlertDialog.getLatestDialog())
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.noButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun choosingAPharmacySearchesItForTheProduct() {
        val screen = open(ChoosePharmacyActivity::class.java, Intent().putExtra(PRODUCT_ARG, "Lantus 100 UI (10 ml)"))
        assertEquals(screen.getString(R.string.buy_product_at, "Lantus 100 UI (10 ml)"),
            screen.findViewById<TextView>(R.id.searchProductTextView).text.toString())
        screen.findViewById<View>(R.id.fesa_imageview).performClick()
        val web = screen.acceptDialog()!!
        assertEquals("Lantus 100 UI (10 ml)", web.getStringExtra("toolbar_arg"))
        // As with buying, the search uses the first word: "Lantus 100 UI (10 ml)" becomes
        // Ntt=Lantus, while the full name becomes the toolbar title.
        assertTrue(web.getStringExtra("web_arg")!!.endsWith("&Ntt=Lantus"))
    }

    /**
     * Fills all five form fields with fixed values except the phone, then presses send.
     */
    private fun CitaActivity.fill(phone: String) {
        mapOf(R.id.name_edit_text to "Ana Diaz", R.id.email_edit_text to "ana@example.org", R.id.phone_edit_text to phone,
            R.id.date_edit_text to "20-12-2026", R.id.hour_edit_text to "10:30")
            .forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<View>(R.id.send_button).performClick()
    }

    @Test
    fun aCardHolderAsksForAnAppointment() {
        AppFlow.registered("ana@example.org", card = "4000789")
        val screen = open(CitaActivity::class.java)
        // The form is filled only after the view model has loaded the user.
        ScreenServer.waitFor("the user") { screen.viewModel.user.value != null }
        screen.fill("5512345678")
        ScreenServer.waitFor("the booking") { screen.isFinishing }
        assertEquals(screen.getString(R.string.cita_coach_ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShortPhoneIsRefusedAndAnUnknownCardLeavesTheFormOpen() {
        AppFlow.registered("bea@example.org")
        val screen = open(CitaActivity::class.java)
        ScreenServer.waitFor("the user") { screen.viewModel.user.value != null }
        screen.fill("55123")
        // A five-digit phone sets the phone field's error; the ten-digit one below clears it.
        assertEquals(screen.getString(R.string.message_check_phone), screen.binding.phoneInputLayout.error)
        screen.fill("5512345678")
        assertNull(screen.binding.phoneInputLayout.error)
        // The screen gets a second for the booking's answer. The user has no card here, so the
        // form must still be open afterwards.
        Thread.sleep(1000)
        ScreenServer.waitFor("nothing") { true }
        assertFalse(screen.isFinishing)
    }
}
