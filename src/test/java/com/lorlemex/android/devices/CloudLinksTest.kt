/*
 * Drives the device list and the cloud-link screens it opens under Robolectric, against a local
 * test server started once per class, and checks what each link writes to the "lorlemex"
 * preferences and the local database. linkFromTheList picks an entry through the view model and
 * builds the activity the list started for a result. returnResult hands that activity's result
 * back to the list, so tests call the two in that order around their own work on the screen.
 * Readings are seeded on the server with cloudReadings and then expected in the CGM table. State
 * is reset after each test, and most tests register their own user first.
 */
package com.lorlemex.android.devices

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.beltafen.FitBitLogin
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.devices.BackgroundSyncTest.Companion.cloudReadings
import com.lorlemex.android.devices.Screens.settle
import com.lorlemex.android.fitbit.AccessTokenReceiver
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.android.ui.activities.CGMActivity
import com.lorlemex.android.ui.activities.FitBitActivity
import com.lorlemex.android.ui.activities.FreeStyleConnectActivity
import com.lorlemex.android.ui.activities.GlucoLogActivity
import com.lorlemex.android.ui.activities.NSConfigActivity
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.fragments.FreeStyleFinishFragment
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** CGM and cloud links opened from the device list (Nightscout, Dexcom, GlucoMen Day, LibreLinkUp, Fitbit). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class CloudLinksTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            // The server's base URL is kept on BackgroundSyncTest.base, which the base getter
            // reads, so it must be set before any test builds a URL from it.
            BackgroundSyncTest.base = AppFlow.startServer()
            TestUser.freshProcess()
        }
    }

    /**
     * Runs after every test, so each test starts from the state freshProcess leaves.
     */
    @After
    fun freshProcess() = TestUser.freshProcess()

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()
    private val base get() = BackgroundSyncTest.base

    /** Taps the device in SelectDeviceActivity's list; returns the screen it opened for a result, built and shown. */
    private fun linkFromTheList(name: String): Pair<SelectDeviceActivity, Activity> {
        // Granted before the list is built; without them the list opens the permission notice
        // instead, as DeviceLinkTest's second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val list = Robolectric.buildActivity(SelectDeviceActivity::class.java, Intent(app, SelectDeviceActivity::class.java)).setup().get()
        settle()
        val vm = ViewModelProvider(list)[SelectDeviceViewModel::class.java]
        // The name must equal a deviceName in otherSourceList or the repository's CGM list,
        // otherwise first throws NoSuchElementException; runBlocking runs getListOfCGM to
        // completion on the test thread.
        vm.setLinked((vm.otherSourceList + runBlocking { app.deviceRepository.getListOfCGM() }).first { it.deviceName == name })
        settle()
        // setLinked must have started an activity for a result. Its component class is built with
        // that same intent, so the screen gets the extras the list passed.
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup().get()
        settle()
        return list to screen
    }

    private fun returnResult(list: SelectDeviceActivity, screen: Activity) {
        // The screen must have called finish, otherwise its result would be incomplete.
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen)
        // Taking the next intent started for a result consumes it. When linkFromTheList has
        // already taken it, the screen's own intent serves as the request.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult?.intent ?: screen.intent, result.resultCode, result.resultIntent)
        settle()
    }

    private fun nsConnect(screen: Activity, url: String) {
        // The connection check answers asynchronously with a dialog, so callers wait for it with
        // waitFor.
        screen.findViewById<EditText>(R.id.url_ns).setText(url)
        screen.findViewById<View>(R.id.inviteButton).performClick()
    }

    /**
     * Blocking GET that returns the body text; use closes the response, and a null body throws on
     * the !!.
     */
    private fun page(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test
    fun nightscoutIsCheckedLinkedAndItsReadingsStored() {
        val user = TestUser.register(app, "ns@example.org")
        val (list, screen) = linkFromTheList("Nightscout")
        assertTrue(screen is NSConfigActivity)
        // The status endpoint of the test server answers, so the check succeeds.
        nsConnect(screen, "$base/api/v1/status.json")
        val ok = TestUser.waitFor { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(app.getString(R.string.ns_connect_ok), shadowOf(ok).message)
        // The URL is saved before the success dialog is confirmed.
        assertEquals("$base/api/v1/status.json", app.getSharedPreferences("lorlemex", 0).getString("url_ns", null))

        // Seeded before OK is tapped, so the sync that follows linking finds this single reading
        // of 117.
        cloudReadings(user.username, "nightscout", 1_765_870_200_000L to 117)
        ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        returnResult(list, screen)
        assertEquals("Nightscout", app.getSharedPreferences("lorlemex", 0).getString("other_sources", null))
        // waitFor polls until the sync has stored a row for that day.
        val cgm = TestUser.waitFor { app.database.cgmDao().getCgmFromDate("20251216").firstOrNull() }
        assertEquals(117f, cgm.glucose!!, 0.01f)
    }

    @Test
    fun aNightscoutSiteThatDoesNotAnswerIsNotSaved() {
        TestUser.register(app, "nsbad@example.org")
        val (_, screen) = linkFromTheList("Nightscout")
        // Binding port 0 gets a free port from the OS; once the socket closes nothing listens
        // there, so the connection is refused.
        val closed = ServerSocket(0).use { it.localPort }
        nsConnect(screen, "http://127.0.0.1:$closed/api/v1/status.json")
        val error = TestUser.waitFor { ShadowAlertDialog.getLatestAlertDialog() }
        assertEquals(app.getString(R.string.ns_connect_error), shadowOf(error).message)
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Dismissing the error leaves the screen cancelled and url_ns never written.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertNull(app.getSharedPreferences("lorlemex", 0).getString("url_ns", null))
    }

    @Test
    fun dexcomAndFitbitPagesLinkTheAccount() {
        val user = TestUser.register(app, "dexcom@example.org")
        val (list, dexcom) = linkFromTheList("Dexcom")
        val web = dexcom.findViewById<WebView>(R.id.webview1)
        val url = shadowOf(web).lastLoadedUrl
        // The URL is passed as the assertion message so a failure shows it.
        assertTrue(url, url.startsWith("$base/1/dexcom/authorize?") && url.contains("username=${user.username}"))
        // The browser shows the sign-in page; the page tells the app it is linked.
        assertTrue(page(url).contains("app.linked()"))
        (shadowOf(web).getJavascriptInterface("app") as CGMActivity.WebViewJavaScriptInterface).linked()
        // linked() sets the result intent, with the meter's name in its "glucometer" extra.
        assertEquals("Dexcom G5/G6", shadowOf(dexcom).resultIntent.getStringExtra("glucometer"))
        returnResult(list, dexcom)
        // The list stores the linked CGM as the entry "Dexcom|Dexcom" in the cgms set.
        assertTrue(app.getSharedPreferences("lorlemex", 0).getStringSet("cgms", null)!!.contains("Dexcom|Dexcom"))

        // FitBitActivity is built directly, not through the list.
        val fitbit = Robolectric.buildActivity(FitBitActivity::class.java, Intent(app, FitBitActivity::class.java)).setup().get()
        val fitbitUrl = shadowOf(fitbit.findViewById<WebView>(R.id.webview1)).lastLoadedUrl
        assertTrue(fitbitUrl, fitbitUrl.startsWith("$base/1/fitbit/connect?username=${user.username}"))
        assertTrue(page(fitbitUrl).contains("app.linked()"))
        (shadowOf(fitbit.webView).getJavascriptInterface("app") as FitBitActivity.WebViewJavaScriptInterface).linked()
        // linked() shows a dialog. Its positive button sets the fitbit flag and finishes with
        // RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(fitbit).resultCode)
        assertTrue(app.getSharedPreferences("lorlemex", 0).getBoolean("fitbit", false))

        // Fitbit's own sign-in redirects to the app with its token.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(
            "lorlemex://fitbit#access_token=tok123&user_id=ABC123&scope=activity&token_type=Bearer&expires_in=2592000"))
        // The receiver reads the URI fragment. With token_type=Bearer and access_token=tok123 it
        // stores "Bearer tok123" and starts FitBitLogin.
        val receiver = Robolectric.buildActivity(AccessTokenReceiver::class.java, redirect.setClass(app, AccessTokenReceiver::class.java)).setup().get()
        assertEquals(FitBitLogin::class.java.name, shadowOf(receiver).nextStartedActivity.component!!.className)
        assertEquals("Bearer tok123", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("fullAuthorizationToken", null))
    }

    @Test
    fun fitbitSignInDeniedClosesWithoutLinking() {
        // An error in the fragment finishes the receiver, starts nothing and leaves
        // accessTokenExists false.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("lorlemex://fitbit#error=access_denied&error_description=The+user+denied+the+request."))
        val receiver = Robolectric.buildActivity(AccessTokenReceiver::class.java, redirect.setClass(app, AccessTokenReceiver::class.java)).setup().get()
        assertTrue(receiver.isFinishing)
        assertNull(shadowOf(receiver).nextStartedActivity)
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("accessTokenExists", false))
    }

    /** Rotated on its sign-in page, the FreeStyle screen signs in with what was typed on the page it shows (and its country). */
    @Test
    fun freeStyleSignInPageSurvivesARotation() {
        val user = TestUser.register(app, "rotated@example.org")
        val screen = Robolectric.buildActivity(FreeStyleConnectActivity::class.java).setup()
        settle()
        // Page 2 is the sign-in page. ViewPager2's FragmentStateAdapter tags its fragments "f"
        // plus the item id, hence "f2".
        screen.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem = 2
        settle()
        (screen.get().supportFragmentManager.findFragmentByTag("f2") as FreeStyleFinishFragment).country = "ES" // picked in its list
        // recreate destroys and rebuilds the activity as a configuration change would; the country
        // set above must outlive it.
        val rotated = screen.recreate().get()
        settle()
        rotated.findViewById<EditText>(R.id.etMail).setText(user.email)
        rotated.findViewById<EditText>(R.id.etPassword).setText("s3cret-pass")
        // clickFinish is called directly, with the pager as its view.
        rotated.clickFinish(rotated.findViewById(R.id.pager))
        // Sign-in is asynchronous; waitFor polls until email_freestyle is saved.
        assertEquals(user.email, TestUser.waitFor { app.getSharedPreferences("lorlemex", 0).getString("email_freestyle", null) })
    }

    @Test
    fun glucoMenDayEnrolsWithItsCodeAndLibreLinkUpLogsInOnTheServerOfItsCountry() {
        val user = TestUser.register(app, "libre@example.org")
        val (list, glucolog) = linkFromTheList("GlucoMenDay CGM")
        assertTrue(glucolog is GlucoLogActivity)
        // Not enrolled yet: the code screen shows.
        assertEquals(View.VISIBLE, glucolog.findViewById<View>(R.id.group).visibility)
        ((glucolog as GlucoLogActivity).codigo.getChildAt(0) as EditText).setText("482913")
        glucolog.sendLinkButton.performClick()
        // takeIf yields null until the screen is finishing, so waitFor keeps polling.
        TestUser.waitFor { glucolog.isFinishing.takeIf { it } }
        returnResult(list, glucolog)
        // The link is stored as the entry "GlucoMenDayCGM|GlucoMenDay CGM".
        assertTrue(app.getSharedPreferences("lorlemex", 0).getStringSet("cgms", null)!!.contains("GlucoMenDayCGM|GlucoMenDay CGM"))

        // LibreLinkUp: a wrong password is refused; the right one finds the country's server and the patient.
        val libre = app.freestyleRepository
        // A refused login returns ERROR status and saves no patient.
        assertEquals(com.lorlemex.android.model.NetworkState.ERROR, runBlocking { libre.doLogin(user.email!!, "wrong", "ES") }.status)
        assertNull(app.getSharedPreferences("lorlemex", 0).getString("patient_freestyle", null))
        runBlocking { libre.doLogin(user.email!!, "s3cret-pass", "ES") }
        // After login, freestyle_url holds the server found for ES, here the test server.
        assertEquals(base, app.getSharedPreferences("lorlemex", 0).getString("freestyle_url", null))
        // The default "" makes a missing key count as empty.
        assertFalse(app.getSharedPreferences("lorlemex", 0).getString("patient_freestyle", "")!!.isEmpty())
        cloudReadings(user.username, "FreeStyleLibre", 1_765_870_200_000L to 163)
        runBlocking { libre.getDownloadData() }
        // Exactly one reading, 163, is stored, so the download added nothing else.
        assertEquals(listOf(163f), app.database.cgmDao().getCgmFromDate("20251216").map { it.glucose })
    }
}
