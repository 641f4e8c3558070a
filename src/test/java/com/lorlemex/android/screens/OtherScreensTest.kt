/*
 * Opens the agenda, meal-photo recognition, Mallya insulins and GoogleFitActivity screens straight
 * from their intents and checks what each shows or starts. Tests that need an account register a
 * user first and seed the server through the app's own API. Because screens load in the
 * background, they poll with ScreenServer.waitFor until a text, state or flag appears. Every test
 * starts in a fresh process with composeFrames. normalFrames runs after each test, whether it
 * passed or failed.
 */
package com.lorlemex.android.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.ScreenServer
import com.lorlemex.android.ui.activities.AgendaEventActivity
import com.lorlemex.android.ui.activities.GoogleFitActivity
import com.lorlemex.android.ui.activities.InsulinesMallyaActivity
import com.lorlemex.android.ui.activities.LogMealRecognitionActivity
import com.lorlemex.android.ui.activities.TreatmentActivity
import com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The agenda, the meal photo recognition, the Mallya insulins and the Google Fit screens, each started by its intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class OtherScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenServer.start()
        @AfterClass @JvmStatic fun stop() = ScreenServer.stop()
    }

    @Before fun fresh() {
        AppFlow.freshProcess()
        ScreenServer.composeFrames()
    }

    @After fun normalFrames() = ScreenServer.normalFrames()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(cls, intent.setClass(AppFlow.app, cls)).setup().get()

    @Test
    fun theAgendaShowsTheUsersEvents() {
        AppFlow.registered("ana@example.org")
        val app = AppFlow.app
        runBlocking {
            val user = app.database.userDao().getUser()
            // The event is stored on the server for this user before the agenda opens, so the
            // screen's first load can return it.
            app.mRepository.sdApi.sendEventCalendar(mapOf("username" to user.username, "event_id" to "ev1",
                "title" to "Eye exam", "description" to "Retina check", "start" to 1_766_140_200_000L,
                "type" to "cita", "color" to "#3366CC", "txt_color" to "#FFFFFF"))
        }
        val agenda = open(AgendaEventActivity::class.java)
        ScreenServer.waitFor("the event") { "Eye exam" in ScreenServer.texts(agenda) }
    }

    @Test
    fun anAgendaWithoutEventsSaysSo() {
        AppFlow.registered("bea@example.org")
        val agenda = open(AgendaEventActivity::class.java)
        ScreenServer.waitFor("the empty agenda") { agenda.getString(R.string.k_agenda_no_events) in ScreenServer.texts(agenda) }
    }

    private fun recognise(image: String): LogMealRecognitionActivity {
        // The screen reads the photo path, an empty Control and the dish index "0" from these
        // extras.
        val intent = Intent().putExtra("image_path_key", image).putExtra("control_key", Control()).putExtra("plato_key", "0")
        return open(LogMealRecognitionActivity::class.java, intent)
    }

    @Test
    fun aMealPhotoIsSentForRecognition() {
        AppFlow.registered("carla@example.org")
        val photo = File(AppFlow.app.cacheDir, "meal.jpg")
        // Writes a real 64×48 JPEG into the cache directory, so the screen finds a readable file
        // at the path; the next test passes a path that is never created.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val screen = recognise(photo.path)
        // Asking with the screen as owner returns the same view model instance the activity uses,
        // so its state is the one the screen updates.
        val state = ViewModelProvider(screen, screen.defaultViewModelProviderFactory)[LogMealRecognitionViewModel::class.java].foodResponseState
        ScreenServer.waitFor("the recognition") { state.value.status != NetworkState.LOADING }
        // The server recognises no food here: the answer is an empty result for the image it kept.
        assertEquals(NetworkState.FINISH, state.value.status)
        assertTrue(state.value.data!!.sections.isEmpty())
        // A finished recognition with no food keeps the screen open, unlike the missing photo
        // below.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aMissingPhotoClosesTheRecognition() {
        AppFlow.registered("dora@example.org")
        val screen = recognise(File(AppFlow.app.cacheDir, "none.jpg").path)
        ScreenServer.waitFor("the screen to close") { screen.isFinishing }
    }

    @Test
    fun theMallyaInsulinsScreenNamesThePenAndOpensTheTreatment() {
        val screen = open(InsulinesMallyaActivity::class.java, Intent().putExtra("mallya_type", "MALLYA-KWI"))
        assertEquals(screen.getString(R.string.availabe_insulines_msg, "Mallya KwikPen"),
            screen.findViewById<android.widget.TextView>(R.id.title).text.toString())
        screen.findViewById<View>(R.id.treatment_button).performClick()
        assertEquals(TreatmentActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSoloStarScreenListsTheSoloStarInsulins() {
        // FirebaseRemoteConfig's static instance field is replaced by reflection. The anonymous
        // subclass answers every key with the same JSON of pen lists, so the screen builds its
        // list from it.
        val config = FirebaseRemoteConfig::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        config.set(null, object : FirebaseRemoteConfig() {
            override fun getString(key: String) = """{"Kwikpen":["Humalog KwikPen"],"Solostar":["Lantus SoloStar"]}"""
        })
        try {
            val screen = open(InsulinesMallyaActivity::class.java, Intent().putExtra("mallya_type", "MALLYA-SLST"))
            assertTrue("Lantus SoloStar" in ScreenServer.texts(screen))
        } finally {
            // The field is set back to null in finally, even when the assertion fails, so the
            // replacement does not outlive this test.
            config.set(null, null)
        }
    }

    @Test
    fun googleFitAsksForTheFitnessAccountAndReadsNothingWithoutIt() {
        AppFlow.registered("eva@example.org")
        val screen = open(GoogleFitActivity::class.java)
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult hands each intent out only once, so the one found is kept
        // in request for the checks below.
        ScreenServer.waitFor("the Fitness sign-in request") { shadowOf(screen).nextStartedActivityForResult?.also { request = it } != null }
        assertEquals(5555, request!!.requestCode)
        // Nobody signs in here: the request comes back cancelled and no steps are read.
        shadowOf(screen).receiveResult(request!!.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, screen.findViewById<android.view.ViewGroup>(R.id.resultados).childCount)
    }
}
