/*
 * Runs the account screens with the stub server started and stopped straight away before the
 * class, so the app's address answers nothing. A fresh process is set up before each test. One
 * test tries register, login and password reset from the wizard and checks that each stays on its
 * form or reports the failure. The other seeds a user who had logged in earlier into the local
 * store. It checks that Home still opens and that the support form reports its failed send.
 */
package com.lorlemex.android.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.click
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.ui.activities.ForgotPasswordActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.SupportActivity2
import com.lorlemex.android.ui.activities.WowBoardingActivity
import com.lorlemex.android.ui.fragments.WowBoardingPageFragment
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account jobs with the server down: the app's address answers nothing. */
@RunWith(RobolectricTestRunner::class)
class ServerDownTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverDown() {
            // Starting the server gives the app its address, and stopping it at once leaves
            // requests to that address unanswered.
            val base = AppFlow.startServer()
            Server.stop(base)
        }
    }

    @Before
    fun freshProcess() = AppFlow.freshProcess()

    private lateinit var wizard: WowBoardingActivity

    private fun page() = wizard.supportFragmentManager.fragments.filterIsInstance<WowBoardingPageFragment>()
        .first { it.arguments!!.getInt("page") == wizard.findViewById<ViewPager>(R.id.pager).currentItem }.rootView

    @Test
    fun registerAndLogInStayOnTheirFormsAndThePasswordResetSaysItFailed() {
        // Step 10 opens the wizard directly on the register form.
        Utils.saveIntPreference(app, "wow_boarding_step", 10) // the register form
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        wizard = AppFlow.open<WowBoardingActivity>(AppFlow.nextScreen()!!).get()
        page().findViewById<EditText>(R.id.name).setText("Lucia")
        page().findViewById<EditText>(R.id.email).setText("lucia@example.org")
        page().findViewById<EditText>(R.id.password).setText("s3cret-pass")
        click(page().findViewById(R.id.button13))
        // The failed register closes its progress dialog and leaves the pager on page 10.
        assertTrue(settle { AppFlow.latestDialog()?.isShowing == false }) // the progress dialog closes
        assertEquals(10, wizard.findViewById<ViewPager>(R.id.pager).currentItem)

        // alreadyRegistered is called directly with the current page's view to move the wizard to
        // the login page.
        wizard.alreadyRegistered(page())
        page().findViewById<EditText>(R.id.loginEmail).setText("lucia@example.org")
        page().findViewById<EditText>(R.id.loginPassword).setText("s3cret-pass")
        click(page().findViewById(R.id.button01))
        // After pending work has run, no screen has been handed over and the wizard is still open.
        settle()
        assertNull(AppFlow.nextScreen())
        assertEquals(false, wizard.isFinishing)

        click(page().findViewById(R.id.button02))
        val reset = AppFlow.open<ForgotPasswordActivity>(AppFlow.nextScreen()!!).get()
        reset.findViewById<EditText>(R.id.email_edittext).setText("lucia@example.org")
        click(reset.findViewById(R.id.sendLinkButton))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.send_email_error) })
    }

    @Test
    fun aLoggedInUserStillReachesHomeAndTheSupportTicketSaysItFailed() {
        // the phone of a user who logged in before the server went down
        settle { runBlocking { app.database.configDao().getconfiguration() } != null }
        // A username, key and email in the local store, plus boarding_complete, let the splash
        // send this user to Home without reaching the server.
        runBlocking { app.userRepository.updateUser(app.mRepository.getUsuario().apply { username = "u1"; apikey = "k1"; email = "u1@example.org" }) }
        Utils.saveBooleanPreference(app, "boarding_complete", true)
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        val home = AppFlow.open<HomeActivity>(AppFlow.nextScreen()!!).get()
        // With the server unreachable, Home shows 0 as the last control.
        assertEquals("0", home.findViewById<TextView>(R.id.last_control).text.toString())

        val form = AppFlow.open<SupportActivity2>(android.content.Intent(app, SupportActivity2::class.java)).get()
        form.findViewById<EditText>(R.id.description_editText).setText("No data")
        form.findViewById<EditText>(R.id.title_editText).setText("Sync")
        click(form.findViewById(R.id.send_button))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_error) })
        // After the failed send the form's content group is still visible.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.screen_group).visibility)
    }
}
