package com.lorlemex.android.care

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.care.Care.app
import com.lorlemex.android.care.Care.until
import com.lorlemex.android.testing.AppFlow
import kotlinx.coroutines.runBlocking
import com.lorlemex.android.ui.activities.RetinaRiskActivity
import com.lorlemex.android.ui.fragments.BuyRetinaRiskPlanFragment
import com.lorlemex.android.ui.fragments.HomeRetinaRiskFragment
import com.lorlemex.android.ui.fragments.RetinaRiskFormularyFragment
import org.junit.Assert.assertEquals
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

/** Job: the retina-risk test (RetinaRiskActivity: plan home, form, result, history; buying through billing). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class RetinaRiskTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = Care.startServer()
    }

    @Before fun fresh() = Care.freshProcess()

    /** A user whose onboarding stored the diagnosis year the form starts from. */
    private fun patient(email: String): String {
        AppFlow.settle { runBlocking { app.database.configDao().getconfiguration() } != null }
        val config = app.database.configDao().getConfiguration()
        config.debut = 2005
        app.database.configDao().insert(config)
        return Care.signUp(email).username // registering sends the configuration with it
    }

    /** Without a plan Home hides the item: the screen is started as the drawer would start it. */
    private fun open() = Robolectric.buildActivity(RetinaRiskActivity::class.java, Intent(app, RetinaRiskActivity::class.java)).setup().get()

    private inline fun <reified F> RetinaRiskActivity.shown(): F? =
        supportFragmentManager.fragments.lastOrNull { it.isVisible } as? F

    private fun home(a: RetinaRiskActivity) = a.shown<HomeRetinaRiskFragment>()!!.requireView()

    @Test
    fun withTestsLeftTheFormGivesARiskReportAndItJoinsTheHistory() {
        val username = patient("retina@example.org")
        Care.admin("retina", """{"username":"$username","tests":1}""")
        // Home's drawer shows the item once the server knows a plan.
        val opened = Care.fromDrawer(app.getString(R.string.kretinarisk))
        assertEquals(RetinaRiskActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(RetinaRiskActivity::class.java, opened).setup().get()
        until { activity.shown<HomeRetinaRiskFragment>()?.view != null }
        assertEquals(activity.getString(R.string.kretinarisk_available_tests, "1"),
            home(activity).findViewById<TextView>(R.id.availableTestsTextView).text.toString())

        home(activity).findViewById<Button>(R.id.makeTestButton).performClick()
        until { activity.shown<RetinaRiskFormularyFragment>()?.view != null }
        val form = activity.shown<RetinaRiskFormularyFragment>()!!
        until { form.debutButton.text == "2005" }
        form.genderButton.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The number pickers answer as they do when a value is chosen.
        form.onDialogNumberSet(R.id.pressure_high_edittext, 150, 0.0, false, 150.0)
        form.onDialogNumberSet(R.id.pressure_low_edittext, 90, 0.0, false, 90.0)
        form.onDialogNumberSet(R.id.lastA1c_et, 8, 0.5, false, 8.5)
        form.requireView().findViewById<Button>(R.id.send_button).performClick()

        until { shadowOf(app).peekNextStartedActivity() != null }
        val report = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, report.action)
        assertTrue(report.dataString!!.startsWith(Care.base))
        // Back on the plan home, reloaded from the server: no tests left, one high-risk result.
        val history = home(activity).findViewById<RecyclerView>(R.id.retinaItemsRecyclerview)
        until { history.adapter?.itemCount == 1 }
        history.measure(0, 0); history.layout(0, 0, 1080, 2000)
        assertEquals(1, history.childCount) // the row is laid out
        assertEquals(activity.getString(R.string.kretinarisk_available_tests, "0"),
            home(activity).findViewById<TextView>(R.id.availableTestsTextView).text.toString())
    }

    @Test
    fun withoutAPlanBuyingStaysLockedAndTheFormNeedsItsFields() {
        patient("no-plan@example.org")
        val activity = open()
        until { activity.shown<BuyRetinaRiskPlanFragment>()?.view != null }
        val buy = activity.shown<BuyRetinaRiskPlanFragment>()!!
        buy.requireView().findViewById<Button>(R.id.test1_button).performClick()
        until(1000) { false }
        assertNull(buy.skuDetails) // the store never answered: no plan to buy, nothing launched
        assertNull(buy.planId)
        assertTrue(activity.shown<BuyRetinaRiskPlanFragment>() === buy)

        // The form (reached with tests left) asks for each empty field before sending anything.
        val username = activity.viewModel.lorleMexRepository.getUsuario().username
        Care.admin("retina", """{"username":"$username","tests":1}""")
        val again = open()
        until { again.shown<HomeRetinaRiskFragment>()?.view != null }
        home(again).findViewById<Button>(R.id.makeTestButton).performClick()
        until { again.shown<RetinaRiskFormularyFragment>()?.view != null }
        val form = again.shown<RetinaRiskFormularyFragment>()!!
        form.requireView().findViewById<Button>(R.id.send_button).performClick()
        assertEquals(again.getString(R.string.mandatoryfield), form.hightPressureEt.error)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
    }
}
