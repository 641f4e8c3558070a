/*
 * Robolectric tests that open several of the app's screens and components and check what each does
 * against a server whose base URL is read from the lorlemex.server system property. The
 * class-level hooks call V2Env.startServer once before all tests and V2Env.stopServer after them,
 * and V2Env.endProcess runs after each test. Because one server serves the whole class, anything a
 * test adds to it, such as the Fitbit handler below, has to be removed by that same test. V2Env
 * also supplies the application, the signed-in user, screen opening and the polling waits that the
 * asynchronous screens need.
 */
package com.lorlemex.android.v2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.beltafen.FitBitLogin
import com.common.utils.SpeechService
import com.cyroren.AuthenticationActivity
import com.cyroren.MainActivity
import com.ixmelia.SDFace
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.stubserver.Server
import com.sun.net.httpserver.HttpServer
import com.ui.activities.NewControlActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowTextToSpeech

/** The middle version's other screens, its speech service and its lock-screen receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class V2MoreTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = V2Env.startServer()
        @AfterClass @JvmStatic fun stopServer() = V2Env.stopServer()
    }

    @After fun endProcess() = V2Env.endProcess()

    @Test
    fun fitbitWithoutATokenOpensTheFitbitSignIn() {
        V2Env.signedIn()
        // Robolectric makes any bind to this custom-tabs service action fail, so the sign-in is
        // expected to leave as a plain ACTION_VIEW intent, which the asserts below check.
        shadowOf(V2Env.app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        V2Env.open(FitBitLogin::class.java)
        // The !! fails the test with a NullPointerException if the screen started nothing.
        val signIn = V2Env.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, signIn.action)
        // The URL itself is the failure message, so a wrong address shows in the report.
        assertTrue(signIn.dataString, signIn.dataString!!.startsWith(System.getProperty("lorlemex.server") + "/oauth2/authorize?"))
    }

    @Test
    fun fitbitKeepsTheStepGoalTheUserEnters() {
        // The user returned by signedIn is changed before it is saved through the DAO, so the
        // Fitbit screen reads the updated row.
        V2Env.app.database.userDao().upDate(V2Env.signedIn().apply { ejercicio = 2 }) // linked to Fitbit
        V2Env.config()
        // commit writes synchronously, unlike apply, so the screen opened below already finds a
        // stored token.
        PreferenceManager.getDefaultSharedPreferences(V2Env.app).edit().putBoolean("accessTokenExists", true).putString("accessToken", "tok").commit()
        // Fitbit's Web API on the replacement server's port: a goal of 8000 steps, 4000 walked today
        val running = (Server::class.java.getDeclaredField("RUNNING").apply { isAccessible = true }.get(null) as Map<*, *>)[System.getProperty("lorlemex.server")]!!
        // The Server class keeps its running servers in a private static map keyed by base URL.
        // The entry for this class's server holds the underlying HttpServer, which is fetched by
        // reflection so that a Fitbit handler can be added to it.
        val http = running.javaClass.getDeclaredField("http").apply { isAccessible = true }.get(running) as HttpServer
        // The context matches every path under this prefix. The steps time series, a path
        // containing /steps/, gets a one-day series, and every other request gets the day's
        // summary with a goal of 8000 steps and 4000 steps walked.
        http.createContext("/1/user/-/activities/") { ex ->
            val body = if (ex.requestURI.path.contains("/steps/")) """{"activities-steps":[{"dateTime":"2026-12-17","value":"4000"}]}"""
                else """{"goals":{"steps":8000,"activeMinutes":30,"caloriesOut":0,"distance":0},"summary":{"steps":4000,"fairlyActiveMinutes":10,"veryActiveMinutes":5,"caloriesOut":0,"sedentaryMinutes":0}}"""
            // A length of 0 tells HttpServer to send a chunked body of any length, and closing the
            // body through use ends the exchange.
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        try {
            val screen = V2Env.open(FitBitLogin::class.java)
            val motivation = screen.findViewById<TextView>(R.id.motivacion)
            // The text is filled in only after the Fitbit replies arrive off the main thread, so
            // the test polls instead of asserting at once.
            V2Env.await { motivation.text.toString() == screen.getString(R.string.step_motiviation_2) } // 4000 of 8000
            // The settings menu item opens the step-goal dialog, which is fetched below as the
            // latest AlertDialog.
            shadowOf(screen).clickMenuItem(R.id.action_settings)
            val goals = ShadowAlertDialog.getLatestAlertDialog()
            goals.findViewById<EditText>(R.id.pasos).setText("4500")
            // Confirming the new goal recomputes the message from the same 4000 steps against
            // 4500, which is about 89 percent of the goal instead of 50.
            goals.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            V2Env.await { motivation.text.toString() == screen.getString(R.string.step_motiviation_4) } // 4000 of the 4500 entered
        } finally {
            // The handler is removed even when an assert fails, so later tests on the shared
            // server never get these replies.
            http.removeContext("/1/user/-/activities/")
        }
    }

    @Test
    fun withingsSignInReturnsTheUserIdOfTheAuthorisedPage() {
        V2Env.open(MainActivity::class.java)
        // MainActivity's start intent is handed to the authentication screen, so that screen opens
        // exactly as MainActivity launched it.
        val auth = V2Env.open(AuthenticationActivity::class.java, V2Env.nextStarted()!!)
        val page = auth.findViewById<WebView>(R.id.wvAuthorise)
        val server = System.getProperty("lorlemex.server")
        // Waits until the web view has loaded the server's authorise page carrying an oauth_token.
        V2Env.await { shadowOf(page).lastLoadedUrl?.startsWith("$server/account/authorize?oauth_token=") == true }
        // the authorise page sends the browser on to the page that names the Withings user
        shadowOf(page).webViewClient.onPageFinished(page, "$server/account/authorized?oauth_token=t&oauth_verifier=v&userid=42")
        // USERID is taken from the userid query parameter of the finished page's URL, here 42.
        assertEquals("42", shadowOf(auth).resultIntent.getStringExtra("USERID"))
        // After setting its result, the screen closes itself.
        assertTrue(auth.isFinishing)
    }

    @Test
    fun watchTestScreenSendsNothingWithoutAWatch() {
        // SDFace is the screen whose title is checked below to be the new-test string.
        val screen = V2Env.open(SDFace::class.java)
        assertEquals(screen.getString(R.string.new_test), screen.title)
        screen.enviar(null) // no watch is connected: the tap is dropped
        // The screen stays open after the dropped tap.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun speechServiceSpeaksTheText() {
        val intent = Intent(V2Env.app, SpeechService::class.java).putExtra("text", "120 mg/dL").putExtra("language", "es")
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, after create has
        // run.
        val service = Robolectric.buildService(SpeechService::class.java, intent).create().startCommand(0, 1).get()
        // The service keeps its engine in a private field, read by reflection so its Robolectric
        // shadow can be driven.
        val tts = service.javaClass.getDeclaredField("tts").apply { isAccessible = true }.get(service) as TextToSpeech
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale("es", "ES")) // the phone has a Spanish voice
        (shadowOf(tts) as ShadowTextToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS) // and its engine is ready
        // The text extra is spoken once the engine reports SUCCESS, and the language extra names a
        // language the shadow lists as available.
        assertEquals("120 mg/dL", (shadowOf(tts) as ShadowTextToSpeech).lastSpokenText)
    }

    @Test
    fun unlockingThePhoneClearsTheLockScreenReading() {
        val notifications = V2Env.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification with id 1969 is posted on the lorlemex channel to stand as the
        // lock-screen reading.
        notifications.notify(1969, NotificationCompat.Builder(V2Env.app, "lorlemex").setSmallIcon(R.drawable.icon).setContentText("120").build())
        // ACTION_USER_PRESENT is the system broadcast sent when the user unlocks the device.
        V2Env.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // Lets the receiver run before the check.
        V2Env.settle()
        // The notification with id 1969 is gone.
        assertNull(shadowOf(notifications).getNotification(1969))
    }
}
