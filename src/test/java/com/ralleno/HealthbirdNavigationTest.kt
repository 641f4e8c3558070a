/*
 * Checks under Robolectric that healthbird's Navigation calls start MainSdkActivity, and that this
 * activity then shows the profile sheet, starts the nutrition dashboard or training home, or
 * records an analytics event, all against ModuleServer. setUp starts the server and gives
 * Configuration the SDK credentials and an initial profile. open runs a Navigation call, checks
 * that the application started MainSdkActivity, and builds that activity from the same intent.
 * nextStarted then finds the screen MainSdkActivity launched, trying its for-result starts before
 * the application's starts. Results are read from views, stored preferences, the nutrition profile
 * holder and ModuleServer.get.
 */
package com.ralleno

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obveria.ModuleServer
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.ui.activity.ui.main.NutritionDashboardActivity
import com.obveria.trainingsdk.presentation.ui.activity.StatsActivity
import com.obveria.trainingsdk.presentation.ui.activity.TrainingHomeActivity
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.Navigation
import com.ralleno.healthbird.sdk.R
import com.ralleno.healthbird.sdk.data.repository.getUserFromPreferences
import com.ralleno.healthbird.sdk.presentation.MainSdkActivity
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** healthbird's Navigation opens MainSdkActivity, which opens the SDK the caller asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthbirdNavigationTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Started first, since the Configuration calls and every Navigation call that follows may
        // reach it.
        ModuleServer.start()
        Configuration.showSdkScreen(false)
        Configuration.setNutritionSdkUser("host-app")
        Configuration.setNutritionSdkPass("secret")
        Configuration.setTrainingSdkUser("host-app")
        Configuration.setTrainingSdkPass("secret")
        // The year 1980 and height 165 given here are the values the nutrition and profile tests
        // expect to read back.
        Configuration.setInitialProfile(app, "Ana", "Ruiz", Configuration.Gender.Female, 1980, 165, 62f)
    }

    @After
    fun tearDown() = ModuleServer.stop()

    /** Navigation's intent, opened as the system would open it. */
    private fun open(navigate: () -> Unit): MainSdkActivity {
        navigate()
        // nextStartedActivity consumes the intent Navigation started on the application context.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainSdkActivity::class.java.name, intent.component!!.className)
        // Building from Navigation's own intent keeps its extras, as the system would pass them.
        return Robolectric.buildActivity(MainSdkActivity::class.java, intent).setup().get()
    }

    /** The SDK screen MainSdkActivity opened (through its ActivityResult launcher). */
    private fun nextStarted(activity: MainSdkActivity): Intent? =
        shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className != MainSdkActivity::class.java.name }
            ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != MainSdkActivity::class.java.name }

    @Test
    fun navigateToSdkShowsTheProfile() {
        val activity = open { Navigation.navigateToSdk(app, "member-1", "Ana") }
        // The test passes once a fragment tagged "profile" is attached, and no further assertion
        // follows.
        ModuleServer.waitUntil { activity.supportFragmentManager.findFragmentByTag("profile") != null }
    }

    @Test
    fun theProfileSheetSavesNothingWhileTheHeightIsEmpty() = ModuleServer.catchingCrashes { crashes ->
        val activity = open { Navigation.navigateToSdk(app, "member-5", "Ana") }
        // Returns null until the profile fragment exists and has a view, so callers can poll it.
        fun <T : View> sheet(id: Int): T? = activity.supportFragmentManager.findFragmentByTag("profile")?.view?.findViewById(id)
        ModuleServer.waitUntil { sheet<TextView>(R.id.et_height)?.text?.isNotEmpty() == true } // the stored profile is shown
        // Clears the height shown from the stored profile before saving.
        sheet<TextView>(R.id.et_height)!!.text = ""
        sheet<View>(R.id.btn_save_profile)!!.performClick()
        // Gives the save one second. The wait ends early only if a crash is caught.
        val end = System.currentTimeMillis() + 1000
        ModuleServer.waitUntil { crashes.isNotEmpty() || System.currentTimeMillis() > end }
        assertTrue(crashes.joinToString(), crashes.isEmpty())
        assertEquals(165, runBlocking { app.getUserFromPreferences().first() }.height) // nothing saved
    }

    @Test
    fun navigateToNutritionCreatesTheMenuAndOpensTheDashboard() {
        val activity = open { Navigation.navigateToNutrition(app, "member-2", "Ana", "Ruiz") }
        var started: Intent? = null
        // The assignment inside the condition keeps the found intent for the asserts that follow.
        ModuleServer.waitUntil { started = nextStarted(activity); started != null }
        assertEquals(NutritionDashboardActivity::class.java.name, started!!.component!!.className)
        // The dashboard shows today's intakes of the menu the server generated for the member.
        val dashboard = Robolectric.buildActivity(NutritionDashboardActivity::class.java, started).setup().get()
        // The dashboard's weekly menu list, filled once the menu arrives.
        val list = dashboard.findViewById<androidx.recyclerview.widget.RecyclerView>(com.obveria.nutrition.R.id.weeklyMenuList)
        ModuleServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The server keeps the birth date the host gave (the year of setInitialProfile).
        val born = CurrentNutritionProfile.getInstance(app).currentNutritionProfile!!.dateOfBirth
        // Converts the stored Date into its year through a Calendar.
        assertEquals(1980, Calendar.getInstance().apply { time = born }.get(Calendar.YEAR))
    }

    @Test
    fun navigateToTrainingOpensTrainingHome() {
        val activity = open { Navigation.navigateToTraining(app, "member-3", "Ana") }
        var started: Intent? = null
        // Like the nutrition test, this keeps the first screen MainSdkActivity started that is not
        // itself.
        ModuleServer.waitUntil { started = nextStarted(activity); started != null }
        assertEquals(TrainingHomeActivity::class.java.name, started!!.component!!.className)
        // Its buttons take room and carry a word: the stats one opens the stats.
        val home = Robolectric.buildActivity(TrainingHomeActivity::class.java, started).setup().get()
        // A ViewGroup whose first child is taken to be its label TextView.
        val stats = home.findViewById<ViewGroup>(com.obveria.trainingsdk.R.id.stats_button)
        // Waits until a click listener is set, so the performClick below has something to run.
        ModuleServer.waitUntil { stats.hasOnClickListeners() }
        // A height above zero shows the layout gave the button room.
        assertTrue(stats.height > 0)
        assertEquals(home.getString(com.obveria.trainingsdk.R.string.training_statistics_actionbar_title), (stats.getChildAt(0) as TextView).text.toString())
        stats.performClick()
        // The stats button must start StatsActivity, read from the intents home started.
        assertEquals(StatsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun navigateToChatRecordsTheEventAndFindsNoChatService() {
        val activity = open { Navigation.navigateToChat(app, "member-4", "Ana") }
        // The wait ends once the analytics record the server holds for member-4 contains
        // "gen_experts".
        ModuleServer.waitUntil { ModuleServer.get("/analytics/analytics?app_user_id=member-4").contains("gen_experts") }
        assertNotNull(activity)
        // The activity must still be running after the event is recorded.
        assertTrue(!activity.isFinishing)
    }
}
