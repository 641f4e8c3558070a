/*
 * Runs the middle version's account screens end to end against the test server started through
 * V2Env. Screens open with V2Env.open and are driven by clicks or by calling their handlers
 * directly. Work that finishes off the main thread is waited on with V2Env.await and V2Env.settle.
 * Results are read from the next started activity, the app's Room-style DAOs, toasts and dialogs,
 * the server's stored config for the user, or the screen's result intent. V2Env.endProcess runs
 * after every test.
 */
package com.lorlemex.android.v2

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.HomeActivity
import com.ui.activities.BoardingActivity
import com.ui.activities.DisclaimerActivity
import com.ui.activities.LibreLinkActivity
import com.ui.activities.ProfileActivity
import com.ui.activities.SignupSigninActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppUtils

/** The middle version's account screens: sign-up and sign-in, disclaimer, onboarding, profile, LibreLink link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V2AccountTest {
    companion object {
        /**
         * The server is shared by every test in the class.
         */
        @BeforeClass @JvmStatic fun startServer() = V2Env.startServer()
        @AfterClass @JvmStatic fun stopServer() = V2Env.stopServer()
    }

    @After fun endProcess() = V2Env.endProcess()

    /**
     * Stores a config, opens the sign-up form and fills name, email and password. It does not
     * submit the form, so each test can change fields before clicking.
     */
    private fun signupForm(name: String, email: String, password: String): SignupSigninActivity {
        V2Env.config()
        val screen = V2Env.open(SignupSigninActivity::class.java)
        screen.findViewById<TextView>(R.id.nombre).text = name
        screen.findViewById<TextView>(R.id.email).text = email
        screen.findViewById<TextView>(R.id.password).text = password
        return screen
    }

    @Test
    fun signUpRegistersOnTheServerAndOpensOnboarding() {
        // With "terms" already true, accepting goes straight on. Without it, as in the next test,
        // the terms dialog appears first.
        AppUtils.savePreference(V2Env.app, "terms", true)
        signupForm("Ana", "bea@example.org", "Secret-pass1").clickAccept(null)
        assertEquals(BoardingActivity::class.java.name, V2Env.awaitStarted().component!!.className)
        // The local user starts out with the apikey "unregistered". The check waits until the
        // server's answer replaces it, and only then compares the stored email.
        V2Env.await { V2Env.app.database.userDao().getUsuario().apikey != "unregistered" }
        assertEquals("bea@example.org", V2Env.app.database.userDao().getUsuario().email)
    }

    @Test
    fun signUpChecksTheFormAndTheTermsBeforeSending() {
        // Fields are checked in order: the name is empty here, so its error is set and nothing
        // else is tried.
        val screen = signupForm("", "cris@example.org", "Secret-pass1")
        screen.clickAccept(null)
        assertNotNull(screen.findViewById<TextView>(R.id.nombre).error)

        screen.findViewById<TextView>(R.id.nombre).text = "Ana"
        screen.findViewById<TextView>(R.id.email).text = "ana-at-example"
        screen.clickAccept(null)
        assertNotNull(screen.findViewById<TextView>(R.id.email).error)

        screen.findViewById<TextView>(R.id.email).text = "cris@example.org"
        screen.clickAccept(null)
        // Both fields are valid now and "terms" was never stored, so accepting shows the terms
        // dialog instead of sending.
        val terms = ShadowDialog.getLatestDialog()
        assertTrue(terms.isShowing)
        terms.findViewById<View>(R.id.accept).performClick() // not ticked: stays open, nothing sent
        assertTrue(terms.isShowing)
        terms.findViewById<View>(R.id.cbAccept).performClick()
        terms.findViewById<View>(R.id.accept).performClick()
        assertFalse(terms.isShowing)
        // The dialog closed only once cbAccept was ticked, and only then did onboarding start.
        assertEquals(BoardingActivity::class.java.name, V2Env.awaitStarted().component!!.className)
    }

    @Test
    fun signInFetchesTheSettingsAndOpensHome() {
        val user = V2Env.signedIn()
        val screen = V2Env.open(SignupSigninActivity::class.java)
        // Switches the form to sign-in before the fields are filled.
        screen.IniciaSesion(null)
        screen.findViewById<TextView>(R.id.email).text = user.email
        // The test relies on V2Env.signedIn having given the user this password; the next test
        // uses a wrong one.
        screen.findViewById<TextView>(R.id.password).text = "s3cret-pass"
        screen.clickAccept(null)
        assertEquals(HomeActivity::class.java.name, V2Env.awaitStarted().component!!.className)
    }

    @Test
    fun signInRefusals() {
        val user = V2Env.signedIn()
        val screen = V2Env.open(SignupSigninActivity::class.java)
        screen.IniciaSesion(null)
        screen.findViewById<TextView>(R.id.email).text = user.email
        screen.findViewById<TextView>(R.id.password).text = "wrong"
        screen.clickAccept(null)
        // A wrong password for a known email must give the code401 message.
        V2Env.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.code401) }

        screen.findViewById<TextView>(R.id.email).text = "nobody@example.org"
        screen.clickAccept(null)
        // An unknown email gives err_login_401_404, a different message from the wrong-password
        // case.
        V2Env.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.err_login_401_404) }

        V2Env.withServerDown {
            screen.findViewById<TextView>(R.id.email).text = user.email
            screen.findViewById<TextView>(R.id.password).text = "s3cret-pass"
            screen.clickAccept(null)
            // With the server down, the test waits only for the progress dialog to close; no
            // message is checked.
            V2Env.await { !ShadowDialog.getLatestDialog().isShowing } // the wait ends, the form stays
        }
        // None of the three attempts may have started any activity.
        assertNull(V2Env.nextStarted())
    }

    @Test
    fun facebookLoginSignsNobodyIn() {
        val screen = V2Env.open(SignupSigninActivity::class.java)
        screen.facebookLogin(null)
        // The Facebook path shows general_error and never signs anyone in.
        assertEquals(screen.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        assertNull(V2Env.nextStarted())
    }

    @Test
    fun disclaimerAcceptedIsRemembered() {
        val screen = V2Env.open(DisclaimerActivity::class.java)
        screen.findViewById<Button>(R.id.btnDisclaimer).performClick()
        assertTrue(AppUtils.getBoolean(V2Env.app, "disclaimer_new"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onboardingSavesTheTypeAndUnitsAndGoesHome() {
        V2Env.signedIn()
        val screen = V2Env.open(BoardingActivity::class.java)
        // Each step changes the visible page, so settle runs before the next step's buttons are
        // looked up.
        screen.clickNext(null)
        V2Env.settle()
        screen.findViewById<Button>(R.id.button2).performClick()
        screen.findViewById<Button>(R.id.button9).performClick()
        V2Env.settle()
        // The weight switch being on is expected to come out as use_weight 1 in the saved config.
        screen.findViewById<android.widget.Switch>(R.id.switch_weight).isChecked = true
        screen.findViewById<Button>(R.id.next_button).performClick()
        V2Env.settle()
        screen.findViewById<Button>(R.id.button2a).performClick()
        screen.finalizar(null)
        // The home screen is checked first. The config is saved off the main thread, so the test
        // waits for type 2 before reading the other fields.
        assertEquals(HomeActivity::class.java.name, V2Env.nextStarted()!!.component!!.className)
        V2Env.await { V2Env.app.database.configDao().getConfiguration().type == 2 }
        val config = V2Env.app.database.configDao().getConfiguration()
        assertEquals(1, config.glucosa)
        assertEquals(1, config.use_weight)
        assertFalse(AppUtils.getBoolean(V2Env.app, "boarding_incomplete"))
    }

    @Test
    fun profileSavesAndSendsTheSettings() {
        val user = V2Env.signedIn()
        // A birth date is set, so saving goes ahead; the next-to-last test shows that without one
        // the screen refuses to save.
        val config = V2Env.config().apply { dob = 315532800000L; debut = 2000; sexo = 1; peso = 70f }
        V2Env.app.database.configDao().insert(config)
        val screen = V2Env.open(ProfileActivity::class.java)
        screen.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(screen.isFinishing)
        // Waits for the server's copy of the config to hold the birth date, sent as the same
        // millisecond value written as text.
        V2Env.await { V2Env.serverConfig(user.username).get("dob")?.asString == "315532800000" }
        assertEquals("2000", V2Env.serverConfig(user.username).get("debut").asString)
    }

    @Test
    fun profileRangesFormSavesTheLowLimit() {
        val user = V2Env.signedIn()
        V2Env.app.database.configDao().insert(V2Env.config().apply { dob = 315532800000L; debut = 2000; sexo = 1 })
        val (screen, ranges) = openRangesForm()
        ranges.onDialogNumberSet(10003, 75, 0.0, false, 75.0) // what the low-limit picker answers
        screen.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(screen.isFinishing)
        // The low limit must reach the server and also be stored locally.
        V2Env.await { V2Env.serverConfig(user.username).get("gl_baja")?.asFloat == 75f }
        assertEquals(75f, V2Env.app.database.configDao().getConfiguration().gl_baja, 0.01f)
    }

    @Test
    fun profileRangesFormSavesAnMmolLimitInMgdl() {
        V2Env.signedIn()
        // glucosa 1 makes the form take the picked number in mmol/L.
        V2Env.app.database.configDao().insert(V2Env.config().apply { dob = 315532800000L; debut = 2000; sexo = 1; glucosa = 1 })
        val (screen, ranges) = openRangesForm()
        ranges.onDialogNumberSet(10003, 4, 0.0, false, 4.0) // 4.0 mmol/L picked for the low limit
        screen.findViewById<View>(R.id.saveButton).performClick()
        // Waits for gl_baja to leave 70, the stored value before the save, so the saved value has
        // arrived before it is compared.
        V2Env.await { V2Env.app.database.configDao().getConfiguration().gl_baja != 70f }
        assertEquals(73f, V2Env.app.database.configDao().getConfiguration().gl_baja, 0.01f) // kept in mg/dL, as the labels read it
    }

    /** The profile's "your diabetes" tab, its glucose ranges form opened. */
    private fun openRangesForm(): Pair<ProfileActivity, com.ui.fragments.GlucosaRangesFragment> {
        // Opens tab 1, waits for its page, opens the ranges form and waits again. single() fails
        // unless exactly one GlucosaRangesFragment is attached.
        val screen = V2Env.open(ProfileActivity::class.java)
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        V2Env.settle()
        screen.findViewById<View>(R.id.glucose_ranges_button).performClick()
        V2Env.settle()
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<com.ui.fragments.GlucosaRangesFragment>().single()
    }

    @Test
    fun profileSynchronizeSendsTheSettings() {
        val user = V2Env.signedIn()
        V2Env.app.database.configDao().insert(V2Env.config().apply { peso = 72f })
        val screen = V2Env.open(ProfileActivity::class.java)
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        V2Env.settle()
        // The synchronize button sends the stored config without saving the form, so the weight of
        // 72 must show up on the server.
        screen.findViewById<View>(R.id.synchronize_button).performClick()
        V2Env.await { V2Env.serverConfig(user.username).get("peso")?.asFloat == 72f }
    }

    @Test
    fun profileShowsTheBodyMassIndexOfAWeightInPounds() {
        V2Env.signedIn()
        V2Env.app.database.configDao().insert(V2Env.config().apply { kgs = 1; peso = 70f; altura = 175f })
        val screen = V2Env.open(ProfileActivity::class.java)
        // The whole label is compared, including the value rounded to two decimals and the
        // category text.
        assertEquals("BMI 22.86 normal weight", screen.findViewById<TextView>(R.id.body_mass_tv).text.toString())
    }

    @Test
    fun profileWithoutBirthDateIsNotSaved() {
        // No config with a birth date is stored here, so saving must be refused with the
        // requiredfields toast and the screen stays open.
        V2Env.signedIn()
        val screen = V2Env.open(ProfileActivity::class.java)
        screen.findViewById<View>(R.id.saveButton).performClick()
        assertFalse(screen.isFinishing)
        assertEquals(screen.getString(R.string.requiredfields), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun libreLinkOpensTheLinkPageAndReturnsTheMeter() {
        val user = V2Env.signedIn()
        val screen = V2Env.open(LibreLinkActivity::class.java)
        val url = shadowOf(screen.findViewById<WebView>(R.id.webview1)).lastLoadedUrl
        // The url is also passed as the failure message. The link page has to be loaded from the
        // test server's address with the signed-in user's username as param1.
        assertTrue(url, url.startsWith(System.getProperty("lorlemex.server") + "/es/api/librelink?param1=" + user.username))
        // Calls the page's JavaScript callback directly, as the page would once the account is
        // linked.
        screen.JsInterface(screen).linked() // what the page calls once linked
        V2Env.settle()
        // Confirming the dialog has to set the result's glucometer extra to "FreeStyleLibre" and
        // close the screen.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        V2Env.settle()
        assertEquals("FreeStyleLibre", shadowOf(screen).resultIntent.getStringExtra("glucometer"))
        assertTrue(screen.isFinishing)
    }
}
