/*
 * Drives the login screens end to end under Robolectric against one stub server for the whole
 * class, with a fresh app process before each test. Each UI test goes through the splash to the
 * wizard. It then finds widgets on the pager page that is showing and types into them. Helpers
 * build a glucose control for the current user and read the text of a dialog that is still
 * showing. The tests cover email login and its errors, login from a uuid link, the token refresh
 * on a network call, and the forgotten-password screen.
 */
package com.lorlemex.android.account

import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.di.TokenManager
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.click
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.ui.activities.ForgotPasswordActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.WowBoardingActivity
import com.lorlemex.android.ui.fragments.WowBoardingPageFragment
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in (by email, by the ?uuid= link, the token refresh, the returning user) and the forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The base address is kept for the class so that the same server can be stopped once every
     * test has run.
     */
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() { base = AppFlow.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    /**
     * Logins, tokens and preferences do not carry over between tests, so each test registers and
     * logs in or out on its own.
     */
    @Before
    fun freshProcess() = AppFlow.freshProcess()

    /**
     * Set by loginPage, and read by page and logIn, so loginPage must run before either of them.
     */
    private lateinit var wizard: WowBoardingActivity

    /**
     * The pager can keep several page fragments alive, so the one whose page argument equals the
     * current item is picked. first throws if the pager sits on a page with no such fragment.
     */
    private fun page() = wizard.supportFragmentManager.fragments.filterIsInstance<WowBoardingPageFragment>()
        .first { it.arguments!!.getInt("page") == wizard.findViewById<ViewPager>(R.id.pager).currentItem }.rootView

    /** The launcher, on a phone whose user logged out: the wizard, at "I have an account". */
    private fun loginPage() {
        // nextScreen yields the intent the splash started, here the wizard for a logged-out user,
        // and the wizard is opened from it.
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        wizard = AppFlow.open<WowBoardingActivity>(AppFlow.nextScreen()!!).get()
        click(page().findViewById(R.id.tengo_cuenta))
    }

    private fun logIn(email: String, pass: String) {
        // The page is looked up again for each field, because the current page can change after
        // the pager moves.
        page().findViewById<EditText>(R.id.loginEmail).setText(email)
        page().findViewById<EditText>(R.id.loginPassword).setText(pass)
        click(page().findViewById(R.id.button01))
    }

    /**
     * Reads the current user's username, so someone must be registered first. The empty guid is
     * left for the save call, whose result carries the guid used later.
     */
    private fun control(glucose: Float) = Control().apply {
        user = app.mRepository.getUsuario().username
        glucosa = glucose; ingesta = 1; fecha = 1_765_843_200_000L; hora = 30_600_000L
        cfecha = "20251216"; chora = "08:30"; status = "O"; guid = ""
    }

    /**
     * Null when there is no dialog or the latest one has closed, so waits can poll it until the
     * expected text shows.
     */
    private fun dialogMessage() = AppFlow.latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun emailLogInBringsTheAccountBackAndRestartsIntoHome() {
        // An account with a control on the server; this phone has logged out.
        AppFlow.registered("marta@example.org")
        // The control is saved and sent while still logged in. The lookup by this guid after the
        // login checks that the control came back with the account.
        val guid = runBlocking { app.controlesRepository.saveAndSendControl(control(131f)) }.data!!
        runBlocking { app.mRepository.logout() }

        loginPage()
        // The login ends with the app exiting. The block waits on the exited signal, and the
        // status the app exits with is what is returned.
        val exit = AppFlow.exitStatus { exited -> logIn("marta@example.org", "s3cret-pass"); settle(exited) }
        assertEquals(2, exit) // the app restarts itself into Home
        // The restart is scheduled as an alarm, and its pending intent must target Home.
        val alarm = shadowOf(wizard.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(HomeActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals("marta@example.org", app.mRepository.getUsuario().email)
        assertEquals(131f, app.controlesRepository.getControlbyGuid(guid)!!.glucosa!!, 0.01f)

        // A second launch checks that the splash now sends the logged-in user straight to Home.
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        assertEquals(HomeActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className)
    }

    @Test
    fun logInRefusesAnEmptyFieldAWrongPasswordAndAnUnknownAddress() {
        AppFlow.registered("pablo@example.org")
        runBlocking { app.mRepository.logout() }
        loginPage()
        // The empty email is flagged first. Once an email is filled in, the empty password gets
        // the same mandatory-field error.
        logIn("", "")
        assertEquals(app.getString(R.string.mandatoryfield), page().findViewById<EditText>(R.id.loginEmail).error)
        logIn("pablo@example.org", "")
        assertEquals(app.getString(R.string.mandatoryfield), page().findViewById<EditText>(R.id.loginPassword).error)
        logIn("pablo@example.org", "wrong-pass")
        // A wrong password and an unknown address produce the same message, so the screen does not
        // tell them apart.
        assertTrue(settle { dialogMessage() == app.getString(R.string.err_login_401_404) })
        // The error dialog is closed before the next attempt, or dialogMessage would still find
        // the old one showing.
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        logIn("nobody@example.org", "s3cret-pass")
        assertTrue(settle { dialogMessage() == app.getString(R.string.err_login_401_404) })
        assertEquals(null, AppFlow.nextScreen())
    }

    @Test
    fun uuidLinkLogsInAfterAskingWhenAnotherUserIsLoggedIn() {
        // The linked account's uuid comes with each of its logins; the app keeps it as uuid_smd.
        AppFlow.registered("link@example.org")
        // This repository login stores the uuid_smd preference the link needs. After logout, a
        // second account is registered so the link arrives while another user is signed in.
        runBlocking { app.userRepository.loginUser("link@example.org", "s3cret-pass", "", "", "") }
        val uuid = Utils.getPreference(app, "uuid_smd", "")!!
        runBlocking { app.mRepository.logout() }
        AppFlow.registered("other@example.org")

        AppFlow.open<SplashActivity>(linkTo(uuid)) // the link as a browser hands it over: to the screen that takes it
        assertNotNull(dialogMessage()) // "log in with another account?"
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        var next: Intent? = null
        // Home is handed over only once the link login finishes, so the intent is captured inside
        // the wait.
        assertTrue(settle { AppFlow.nextScreen()?.also { next = it } != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("link@example.org", app.mRepository.getUsuario().email)
    }

    private fun linkTo(uuid: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lorlemex://login?uuid=$uuid")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The package manager resolves which activity claims the browsable link, and the intent
        // targets it by name.
        return link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun aUuidLinkNobodyHasFailsAndDecliningKeepsTheUserLoggedIn() {
        // With nobody logged in and an unknown uuid, the login fails with a toast and the app
        // moves on to the wizard.
        AppFlow.open<SplashActivity>(linkTo("no-such-link"))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "No se ha podido hacer login" })
        assertEquals(WowBoardingActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className) // not left on the splash

        AppFlow.registered("stay@example.org")
        AppFlow.open<SplashActivity>(linkTo("another-users-link"))
        // Declining the "another account?" prompt keeps the current user and continues to Home.
        AppFlow.answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(HomeActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className)
        assertEquals("stay@example.org", app.mRepository.getUsuario().email)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedByTheInterceptor() {
        AppFlow.registered("token@example.org")
        runBlocking { app.userRepository.loginUser("token@example.org", "s3cret-pass", "", "", "") }
        val tokens = TokenManager(app)
        val refresh = tokens.getRefreshTokenJava()
        // Only the access token is replaced with a bad one, and the refresh token stays valid. The
        // next authenticated call must renew both, so neither may keep its old value.
        runBlocking { tokens.saveTokens("expired", refresh, app.mRepository.getUsuario().username) }
        assertEquals(NetworkState.FINISH, runBlocking { app.controlesRepository.saveAndSendControl(control(99f)) }.status)
        assertNotEquals("expired", tokens.getTokenJava())
        assertNotEquals(refresh, tokens.getRefreshTokenJava())
    }

    @Test
    fun forgottenPasswordSendsTheResetLinkAndChecksTheAddress() {
        AppFlow.registered("olvido@example.org")
        runBlocking { app.mRepository.logout() }
        loginPage()
        click(page().findViewById(R.id.button02))
        val screen = AppFlow.open<ForgotPasswordActivity>(AppFlow.nextScreen()!!).get()
        val email = screen.findViewById<EditText>(R.id.email_edittext)
        val send = screen.findViewById<TextView>(R.id.sendLinkButton)
        // A malformed address is refused at once, so its toast is checked without waiting. The
        // unknown and the known address need the server, so their toasts are waited for.
        email.setText("not-an-email"); click(send)
        assertEquals(app.getString(R.string.recover_invalid_email), ShadowToast.getTextOfLatestToast())
        email.setText("nobody@example.org"); click(send)
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.send_email_error) })
        email.setText("olvido@example.org"); click(send)
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "password reset requested for olvido@example.org" })
    }
}
