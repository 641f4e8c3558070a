/*
 * Walks the onboarding wizard from the launcher under Robolectric, against one stub server per
 * class, with a fresh process before each test. Taps are sent to the pager page that is showing,
 * so the pager's position decides which buttons are found. The wizard's step is kept in the
 * wow_boarding_step preference, so a test can open the wizard at a later page. One test answers
 * every question, registers by email and checks that the answers reach the server. The other
 * checks the register form's errors, the terms check and the switch to login for a taken address.
 */
package com.lorlemex.android.account

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.click
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.WowBoardingActivity
import com.lorlemex.android.ui.fragments.WowBoardingPageFragment
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog as PlatformAlertDialog

/** The onboarding wizard from the launcher, its answers saved and sent with the email register. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() { base = AppFlow.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    @Before
    fun freshProcess() = AppFlow.freshProcess()

    private lateinit var wizard: WowBoardingActivity

    private fun page(): View {
        val pager = wizard.findViewById<ViewPager>(R.id.pager)
        // Only the fragment whose page argument matches the current item counts. Other page
        // fragments the pager keeps alive are skipped.
        return wizard.supportFragmentManager.fragments.filterIsInstance<WowBoardingPageFragment>()
            .first { it.arguments!!.getInt("page") == pager.currentItem }.rootView
    }

    /**
     * Each tap looks the page up again, since the current page changes as the wizard advances.
     */
    private fun tap(id: Int) = click(page().findViewById(id))

    private fun currentPage() = wizard.findViewById<ViewPager>(R.id.pager).currentItem

    /** The launcher opens the wizard over the splash, which stays below it. */
    private fun startWizard(): ActivityController<SplashActivity> {
        val splash = AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        wizard = AppFlow.open<WowBoardingActivity>(AppFlow.nextScreen()!!).get()
        return splash
    }

    /** The terms dialog: ticks "accept" and confirms. */
    private fun acceptTerms() {
        // The terms dialog is the support-library AlertDialog with an accept checkbox. The
        // birth-date dialog is the platform one instead.
        val terms = AppFlow.latestDialog() as AlertDialog
        terms.findViewById<CheckBox>(R.id.checkAccept)!!.isChecked = true
        click(terms.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun wizardAnswersAreSavedAndSentWithTheRegisterThenHomeOpens() {
        val splash = startWizard()
        // Each question is answered and then its page's next button is tapped, in the wizard's
        // page order.
        tap(R.id.empezar)
        tap(R.id.button14)
        tap(R.id.womanButton); tap(R.id.buttonSex)
        tap(R.id.pillsYes); tap(R.id.buttonPills)
        tap(R.id.insulinYes); tap(R.id.buttonInsulin)
        tap(R.id.mealYes); tap(R.id.buttonMeal)
        tap(R.id.type1); tap(R.id.buttonType)
        tap(R.id.dob)
        // Confirming the birth-date dialog stores wow_b_dob, and the expected age is computed from
        // that preference.
        click((AppFlow.latestDialog() as PlatformAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val age = Utils.getEdad(Utils.getLongPreference(app, "wow_b_dob"))
        assertTrue(page().findViewById<TextView>(R.id.dob).text.endsWith(" $age years")) // the date, then the age
        tap(R.id.buttonDOB)
        // After the birth date the pager is at page 8. Finishing there moves the saved step to 9.
        assertEquals(8, currentPage())
        tap(R.id.button14) // finishBoarding
        // Woman is saved here as 2, while the config read back after the register holds sexo 1, so
        // the two stores use different codes for the same answer.
        assertEquals(2, Utils.getIntPreference(app, "wow_b_sex"))
        assertEquals(1, Utils.getIntPreference(app, "wow_b_type"))
        assertEquals(9, Utils.getIntPreference(app, "wow_boarding_step"))

        tap(R.id.button01) // email
        acceptTerms()
        page().findViewById<EditText>(R.id.name).setText("Lucia")
        page().findViewById<EditText>(R.id.email).setText("lucia@example.org")
        page().findViewById<EditText>(R.id.password).setText("s3cret-pass")
        tap(R.id.button13)
        assertTrue(settle { wizard.isFinishing })

        // The answers went into the config the register sent: they come back from the server.
        val config = app.mRepository.getConfiguration()
        assertEquals(1, config.sexo)
        assertEquals(1, config.use_pastilla)
        // The local config is overwritten with other values. The refresh must restore type and sex
        // from the server, which shows that the register sent them.
        config.type = 0
        config.sexo = 0
        app.database.configDao().upDate(config)
        runBlocking { app.userRepository.refreshPreferences() }
        assertEquals(1, app.mRepository.getConfiguration().type)
        assertEquals(1, app.mRepository.getConfiguration().sexo)

        // Resuming the splash still below the wizard sends the newly registered user on to Home.
        splash.pause().resume()
        assertEquals(HomeActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className)
    }

    @Test
    fun registerChecksItsFieldsTheTakenAddressAndGoogleSignsNobodyIn() {
        // Step 9 is the page offering the two ways to register.
        Utils.saveIntPreference(app, "wow_boarding_step", 9) // the wizard reopens where it was left
        startWizard()
        assertEquals(9, currentPage())
        tap(R.id.button02) // Google: the terms first, not ticked
        // Confirming without ticking the box is refused with a toast, and the wizard stays on step
        // 9.
        click((AppFlow.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(app.getString(R.string.must_accept_terms), ShadowToast.getTextOfLatestToast())
        tap(R.id.button02)
        acceptTerms() // the stand-in signs nobody in: the wizard stays
        assertEquals(9, currentPage())
        assertNull(AppFlow.nextScreen())

        tap(R.id.button01)
        // The email choice moves to page 10, the register form.
        assertEquals(10, currentPage())
        val name = page().findViewById<EditText>(R.id.name)
        val email = page().findViewById<EditText>(R.id.email)
        val pass = page().findViewById<EditText>(R.id.password)
        // Each press is made with the earlier fields already valid, so each error belongs to the
        // next field in line: name, then email format, then password length.
        tap(R.id.button13)
        assertEquals(app.getString(R.string.mandatoryfield), name.error)
        name.setText("Lucia"); email.setText("not-an-email"); tap(R.id.button13)
        assertEquals(app.getString(R.string.mandatoryfield), email.error)
        email.setText("taken@example.org"); pass.setText("abc"); tap(R.id.button13)
        assertEquals(app.getString(R.string.error_password_alert), pass.error)

        // With the address taken, the register shows a dialog whose positive button moves to the
        // login page, page 12, with the email filled in.
        AppFlow.registered("taken@example.org") // the address has an account already
        pass.setText("s3cret-pass"); tap(R.id.button13)
        assertTrue(settle { AppFlow.latestDialog()?.isShowing == true && AppFlow.latestDialog() is AlertDialog })
        click((AppFlow.latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) // "log in"
        assertEquals(12, currentPage())
        assertEquals("taken@example.org", page().findViewById<EditText>(R.id.loginEmail).text.toString())
    }
}
