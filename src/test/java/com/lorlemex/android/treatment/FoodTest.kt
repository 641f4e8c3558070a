/*
 * Drives the food screens of a signed-in user against a stub server that is started once for the
 * class, and after each test the process is reset with AppFlow.freshProcess. The helpers chain
 * together: scan answers the barcode request, fill types a food and saves it, and foods reads the
 * list's adapter. The tests move between screens with SignedIn.next, answer dialogs with
 * SignedIn.press and check the outcome in toasts, alert dialogs and the alimento table.
 */
package com.lorlemex.android.treatment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.SignedIn
import com.lorlemex.android.testing.SignedIn.app
import com.lorlemex.android.testing.SignedIn.settle
import com.lorlemex.android.ui.activities.AlimentosActivity
import com.lorlemex.android.ui.activities.CalculadoraActivity
import com.lorlemex.android.ui.activities.CalculadoraAlimentoActivity
import com.lorlemex.android.ui.activities.ListadoAlimentosActivity
import com.lorlemex.android.ui.adapters.AlimentosAdapter
import com.lorlemex.stubserver.Server
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** The carbohydrate calculator (with a scanned food) and the food list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class FoodTest {
    companion object {
        lateinit var base: String
        /**
         * The part of base after its last ':' is the port, which the offline tests use to restart
         * the server where it was.
         */
        @JvmStatic @BeforeClass fun startServer() { base = SignedIn.server() }
    }

    @After fun forget() = AppFlow.freshProcess() // the next test starts as a new process

    /**
     * Every save goes through here, and the settle afterwards lets the save's toast, dialog or
     * database write land before the caller asserts on it.
     */
    private fun fill(a: Activity, title: String, carbs: String, weight: String) {
        a.findViewById<EditText>(R.id.etTitle).setText(title)
        a.findViewById<EditText>(R.id.etHidratos).setText(carbs)
        a.findViewById<EditText>(R.id.etPesoTotal).setText(weight)
        a.findViewById<Button>(R.id.btnGuardarAlimento).performClick()
        settle()
    }

    private fun scan(a: AlimentosActivity, ean: String) {
        // The permission is granted first, so the barcode menu item starts the scanner straight
        // away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(a).clickMenuItem(R.id.action_barcode)
        // The scanner's request is taken from the activity and its own intent is passed back with
        // the result, so receiveResult pairs it with the request that is pending.
        val scanner = shadowOf(a).nextStartedActivityForResult
        // the scanner's answer, as ZXing's capture screen hands it back
        shadowOf(a).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", ean).putExtra("SCAN_RESULT_FORMAT", "EAN_13"))
        settle()
    }

    /**
     * The adapter's itemCount reflects the current filter, which is what the search asserts read.
     */
    private fun foods(list: Activity) = list.findViewById<RecyclerView>(R.id.list).adapter as AlimentosAdapter

    /** Calculator → food list → new food from a scanned barcode → pick it → carbs in 150 g. */
    @Test
    fun carbCalculatorWithAScannedFood() {
        val calc = SignedIn.drawer<CalculadoraActivity>(SignedIn.home(), R.string.opt_carbohydrates_calc).get()
        calc.food()
        val list = SignedIn.next<ListadoAlimentosActivity>()
        SignedIn.press() // no food database chosen yet: cancel
        shadowOf(list.get()).clickMenuItem(R.id.action_new)
        val form = SignedIn.next<AlimentosActivity>().get()
        // The scanned code has to end up in the EAN field, which the next line checks before the
        // food is saved.
        scan(form, "8412345678905")
        assertEquals("8412345678905", form.findViewById<EditText>(R.id.etEAN).text.toString())
        fill(form, "Rice", "50", "1000")
        assertEquals(form.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast())

        calc.food()
        // The food list is opened a second time from the calculator, so this run loads the food
        // saved above.
        val list2 = SignedIn.next<ListadoAlimentosActivity>().get()
        assertEquals(1, foods(list2).itemCount)
        list2.onAlimentoClick(SignedIn.now(app.database.alimentoDao().getAlimentoPorEan("8412345678905")))
        // The list's result code and intent are handed back to the calculator by hand, and that
        // result is what opens CalculadoraAlimentoActivity.
        shadowOf(calc).receiveResult(shadowOf(calc).nextStartedActivityForResult.intent, shadowOf(list2).resultCode, shadowOf(list2).resultIntent)
        val result = SignedIn.next<CalculadoraAlimentoActivity>().get()
        result.onDialogNumberSet(10001, 150, 0.0, false, 150.0) // "how much will you eat": 150 g
        // 50 g per 100 g: 75 g, shown in the new user's unit, servings of 10 g
        assertTrue(result.findViewById<TextView>(R.id.resultado).text.toString().contains("7.5 " + result.getString(R.string.servings)))
    }

    /** The food list: add, search, edit, download the database, delete. */
    @Test
    fun foodListAddSearchEditDownloadDelete() {
        val home = SignedIn.home()
        val list = SignedIn.drawer<ListadoAlimentosActivity>(home, R.string.opt_search_food)
        // The same prompt about the food database is dismissed here as in the first test.
        SignedIn.press()
        shadowOf(list.get()).clickMenuItem(R.id.action_new)
        fill(SignedIn.next<AlimentosActivity>().get(), "Bread", "50", "100")
        val dao = app.database.alimentoDao()

        val list2 = SignedIn.drawer<ListadoAlimentosActivity>(home, R.string.opt_search_food).get()
        assertEquals(1, foods(list2).itemCount)
        // The filter is "bre" while the title is "Bread", so the count of 1 shows the match
        // ignores case.
        foods(list2).filter("bre")
        assertEquals(1, foods(list2).itemCount)
        foods(list2).filter("rice")
        assertEquals(0, foods(list2).itemCount)

        val bread = SignedIn.now(dao.getAlimentos("")).first()
        list2.onAlimentoClick(bread)
        val edit = SignedIn.next<AlimentosActivity>().get()
        assertEquals("Bread", edit.findViewById<EditText>(R.id.etTitle).text.toString())
        // The carbs go from 50 to 48, so the downloaded copy checked below shows that the edit
        // reached the server.
        fill(edit, "Bread", "48", "100")
        assertEquals(edit.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast())

        shadowOf(list2).clickMenuItem(R.id.action_refresh) // empty the list and download the database again
        settle() // the emptied list opens the chooser
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The download is asynchronous, so this settles for longer than the default.
        settle(80)
        val downloaded = SignedIn.now(dao.getAlimentos(""))
        assertEquals(listOf("Bread"), downloaded.map { it.title })
        assertEquals(48f, downloaded.first().hidratos, 0.01f)

        // A long click asks for confirmation, and pressing that dialog's button deletes the food,
        // both here and in the table.
        list2.onAlimentoLongClick(downloaded.first())
        SignedIn.press()
        assertEquals(list2.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast())
        assertEquals(0, SignedIn.now(dao.getAlimentos("")).size)
    }

    /** A food needs a name; a scanned barcode the server knows fills the form; with the server down the food stays here. */
    @Test
    fun foodFormRules() {
        SignedIn.user()
        val form = SignedIn.start<AlimentosActivity>(Intent(app, AlimentosActivity::class.java).putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo")).get()
        // An empty title is refused with an alert, and nothing is stored.
        fill(form, "", "50", "100")
        assertEquals(form.getString(R.string.alimentonombre), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(0, SignedIn.now(app.database.alimentoDao().getAlimentos("")).size)
        form.findViewById<EditText>(R.id.etEAN).setText("8400000000017")
        fill(form, "Oats", "60", "500")
        // The local table is emptied, so when the second user scans the code, only the server can
        // supply the name.
        app.database.alimentoDao().nukeTable()

        SignedIn.user() // another user on the same phone scans the same product
        val form2 = SignedIn.start<AlimentosActivity>(Intent(app, AlimentosActivity::class.java).putExtra("ARRIVING_FROM", "ListadoAlimentos_Nuevo")).get()
        scan(form2, "8400000000017")
        assertEquals("Oats", form2.findViewById<EditText>(R.id.etTitle).text.toString())

        // With the server stopped, the save reports the web failure but the row stays in the local
        // table. The finally block restarts the server on the same port for the tests that follow.
        Server.stop(base)
        try {
            fill(form2, "Oats", "60", "500")
            assertEquals(form2.getString(R.string.save_web_ko), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Oats"), SignedIn.now(app.database.alimentoDao().getAlimentos("")).map { it.title })
        } finally {
            Server.start(base.substringAfterLast(':').toInt())
        }
    }

    /** Refresh with foods stored opened the database chooser twice, one on top of the other. */
    @Test
    fun refreshOpensOneChooser() {
        val list = SignedIn.drawer<ListadoAlimentosActivity>(SignedIn.home(), R.string.opt_search_food)
        SignedIn.press()
        shadowOf(list.get()).clickMenuItem(R.id.action_new)
        fill(SignedIn.next<AlimentosActivity>().get(), "Bread", "50", "100")
        // Dialogs that were shown before the refresh are skipped, so only those the refresh opened
        // are counted.
        val before = ShadowDialog.getShownDialogs().size
        shadowOf(list.get()).clickMenuItem(R.id.action_refresh)
        settle()
        assertEquals(1, ShadowDialog.getShownDialogs().drop(before).count { it.isShowing })
    }

    /** Saving a food offline left the non-cancelable "saving" dialog up for good. */
    @Test
    fun aFoodSavedOfflineClosesTheSavingDialog() {
        val list = SignedIn.drawer<ListadoAlimentosActivity>(SignedIn.home(), R.string.opt_search_food)
        SignedIn.press()
        shadowOf(list.get()).clickMenuItem(R.id.action_new)
        val form = SignedIn.next<AlimentosActivity>().get()
        // A null active network makes the phone look offline before the save.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        fill(form, "Soup", "8", "250")
        // The latest dialog is the "saving" ProgressDialog, and it must no longer be showing even
        // though the food was stored locally.
        val saving = ShadowDialog.getLatestDialog()
        assertTrue(saving is ProgressDialog)
        assertFalse(saving.isShowing)
        assertEquals(listOf("Soup"), SignedIn.now(app.database.alimentoDao().getAlimentos("")).map { it.title })
    }
}
