/*
 * Tests a bottom-sheet fragment built from a `Config` and a `User`, shown inside a plain
 * AppCompatActivity with the app theme. `ModuleServer` is started before each test and stopped
 * after it. The first test clicks the sheet's icons and checks that each starts `MainSdkActivity`
 * with the module name and the trimmed user id as extras. The second checks the SDK's global
 * pathology list when the config has no pathology.
 */
package com.lorlemex.android.ui.fragments

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.obveria.ModuleServer
import com.ralleno.healthbird.sdk.Configuration
import com.ralleno.healthbird.sdk.presentation.MainSdkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The main version's sheet configures the SDKs from the user's data and opens them. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class ObveRiaSheetDialogFragmentTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = ModuleServer.start()

    @After
    fun tearDown() = ModuleServer.stop()

    @Test
    fun nutritionAndTrainingIconsOpenTheModules() {
        val config = Config().apply {
            sexo = 1
            peso = 62f
            altura = 165f
            dob = 315532800000L
            patologia = 1
        }
        val user = User().apply {
            username = " member-o "
            firstname = "Ana"
            lastname = "Ruiz"
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = ObveRiaSheetDialogFragment.newInstance(config, user)
        sheet.show(activity.supportFragmentManager, "obveria")
        // `show` commits the fragment asynchronously, so the test waits until its dialog is
        // actually showing before looking up views.
        ModuleServer.waitUntil { sheet.dialog?.isShowing == true }

        sheet.dialog!!.findViewById<View>(R.id.nutrition_imageView).performClick()
        // Depending on which context started it, the launch is recorded on the application or on
        // the activity, so both are checked.
        val nutrition = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(MainSdkActivity::class.java.name, nutrition.component!!.className)
        assertEquals("nutrition", nutrition.getStringExtra("sdk_invoked"))
        // The username is stored with spaces around it, and the expected `userId` is the trimmed
        // form.
        assertEquals("member-o", nutrition.getStringExtra("userId"))

        sheet.dialog!!.findViewById<View>(R.id.activity_imageView).performClick()
        val training = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals("training", training.getStringExtra("sdk_invoked"))
    }

    @Test
    fun configWithoutPathologyCountsAsDiabetes() {
        // Only `patologia` is set, to null; the rest of the config stays at its defaults.
        val config = Config().apply { patologia = null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = ObveRiaSheetDialogFragment.newInstance(config, User().apply { username = "ana" })
        sheet.show(activity.supportFragmentManager, "obveria")
        ModuleServer.waitUntil { sheet.dialog?.isShowing == true }
        // `Configuration.pathologyList` is global SDK state, read after the sheet has shown and
        // set it; a null pathology becomes Diabetes alone.
        assertEquals(listOf(Configuration.Pathologies.Diabetes), Configuration.pathologyList)
    }
}
