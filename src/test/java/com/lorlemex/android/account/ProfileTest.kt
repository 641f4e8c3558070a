/*
 * Tests the profile and settings screens opened from Home's drawer header, under Robolectric,
 * against one stub server per class, with a fresh process before each test. openProfile must run
 * first. It goes from the splash through Home to the profile and keeps Home's controller and the
 * profile activity. The view helpers search whichever fragment fills the profile's content frame
 * at that moment. Tests seed the config with AppFlow.saveConfig, change it on screen, and check
 * the local store, the server's copy read back by a refresh, or both.
 */
package com.lorlemex.android.account

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.AppFlow.app
import com.lorlemex.android.testing.AppFlow.click
import com.lorlemex.android.testing.AppFlow.settle
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.activities.ForgotPasswordActivity
import com.lorlemex.android.ui.activities.HomeActivity
import com.lorlemex.android.ui.activities.ProfileEditionActivity
import com.lorlemex.android.ui.activities.SaludComunidadActivity
import com.lorlemex.android.ui.activities.SplashActivity
import com.lorlemex.android.ui.activities.WowBoardingActivity
import com.lorlemex.android.ui.fragments.ProfileEditionFragment
import com.lorlemex.stubserver.Server
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile and settings, opened from Home's drawer header, against the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun startServer() { base = AppFlow.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = Server.stop(base)
    }

    @Before
    fun freshProcess() = AppFlow.freshProcess()

    /**
     * Kept as a controller so that the dark-mode test can destroy Home before the theme change
     * recreates screens.
     */
    private lateinit var home: org.robolectric.android.controller.ActivityController<HomeActivity>
    private lateinit var profile: ProfileEditionActivity

    /** Home, then the profile its drawer header opens. */
    private fun openProfile() {
        AppFlow.open<SplashActivity>(AppFlow.launcherIntent())
        home = AppFlow.open(AppFlow.nextScreen()!!)
        // Drains every further intent Home starts on opening, so the next intent read is the one
        // the header click starts.
        while (AppFlow.nextScreen() != null) Unit
        click(home.get().findViewById(R.id.edit_imageView))
        profile = AppFlow.open<ProfileEditionActivity>(AppFlow.nextScreen()!!).get()
    }

    /**
     * The content frame swaps between the profile fragment and settings, so views are looked up in
     * whichever is showing now.
     */
    private fun fragment() = profile.supportFragmentManager.findFragmentById(R.id.frame_content)!!

    private fun <T : android.view.View> view(id: Int): T = fragment().requireView().findViewById(id)

    @Test
    fun personalDataAndPhotoAreSavedAndSent() {
        AppFlow.registered("perfil@example.org")
        // a profile already filled in: birth date, diagnosis year, sex, country
        val filled = AppFlow.saveConfig { dob = 329_875_200_000L; debut = 2001; sexo = 0; pais = "FR" }
        openProfile()
        view<EditText>(R.id.name_et).setText("Lucia")
        click(view(R.id.gender_tv))
        // Item 1 of the gender list is the one later read back as sexo 1.
        shadowOf(AppFlow.latestDialog() as android.app.AlertDialog).clickOnItem(1) // female
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        // the photo as the crop screen hands it back
        val crop = File(profile.cacheDir, "tmp.png")
        // An 8 by 8 PNG in the cache directory is enough to stand for the cropped photo.
        crop.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (fragment() as ProfileEditionFragment).saveProfilePicture(Uri.fromFile(crop))
        // the upload's answer, or already the server's address for it
        assertTrue(settle { app.mRepository.getUsuario().urlPicture.let { it == "/img/avatar.svg" || it.startsWith(base) } })

        click(view(R.id.save_button))
        assertTrue(settle { profile.isFinishing })
        // What the server now holds comes back over what this phone had.
        val user = app.mRepository.getUsuario().apply { firstname = ""; urlPicture = "" }
        runBlocking { app.userRepository.updateUser(user) }
        runBlocking { app.userRepository.refreshPreferences() }
        assertEquals("Lucia", app.mRepository.getUsuario().firstname)
        assertEquals(1, app.mRepository.getConfiguration().sexo)
        assertTrue(app.mRepository.getUsuario().urlPicture.startsWith(base))
    }

    @Test
    fun answeringNoOnBackKeepsTheSavedGender() {
        AppFlow.registered("atras@example.org")
        AppFlow.saveConfig { sexo = 0 }
        openProfile()
        click(view(R.id.gender_tv))
        shadowOf(AppFlow.latestDialog() as android.app.AlertDialog).clickOnItem(1) // female
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        // The gender pick is written to the config at once, before any save. Answering no on back
        // must put back the value it had before the screen opened.
        assertTrue(settle { app.mRepository.getConfiguration().sexo == 1 }) // each pick is kept at once
        profile.onBackPressed()
        AppFlow.answer(DialogInterface.BUTTON_NEGATIVE) // leave without saving
        assertTrue(settle { profile.isFinishing })
        assertTrue(settle { app.mRepository.getConfiguration().sexo == 0 })
    }

    @Test
    fun saveRequiresTheNameSettingsSwitchesAndPasswordScreenDarkMode() {
        AppFlow.registered("reglas@example.org")
        openProfile()
        view<EditText>(R.id.name_et).setText("")
        click(view(R.id.save_button))
        // An empty name turns the hint red, sets the format error and keeps the screen open.
        assertEquals(Color.RED, view<TextView>(R.id.error_firstname).currentTextColor)
        assertEquals(app.getString(R.string.incorrect_format), view<EditText>(R.id.name_et).error)
        assertEquals(false, profile.isFinishing)

        // Settings replaces the profile fragment in the same frame, so its view is taken from the
        // frame's current fragment.
        click(view(R.id.settings_imageView))
        val settings = profile.supportFragmentManager.findFragmentById(R.id.frame_content)!!.requireView()
        click(settings.findViewById(R.id.change_password_button))
        assertEquals(ForgotPasswordActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className)
        click(settings.findViewById<Switch>(R.id.android_wear_switch)) // on: readings go to the watch
        assertTrue(settle { app.mRepository.getUsuario().wear == 1 })
        click(settings.findViewById<Switch>(R.id.dibi_switch)) // the chatbot button goes
        // The read defaults to true, so a false result shows that the switch wrote the preference.
        assertEquals(false, Utils.getSharedPreferences(app).getBoolean("dibi", true))
        // Popping the back stack puts the profile fragment back in the frame, where the dark-mode
        // switch is.
        profile.supportFragmentManager.popBackStackImmediate()

        home.pause().stop().destroy() // Robolectric recreates one screen at a time: Home, below, is let go first
        click(view<Switch>(R.id.switch_dark)) // the screens are drawn again in the dark theme
        assertTrue(Utils.getBooleanPreference(app, "dark_mode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide, so it is set back to follow-system to keep later
        // tests in the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun deletingTheAccountRemovesItAndGoesBackToOnboarding() {
        AppFlow.registered("borrar@example.org")
        openProfile()
        click(view(R.id.delete_button))
        AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        val next = mutableListOf<android.content.Intent>()
        // Several intents may be started while the account is deleted. They are all collected
        // until one targets Home, which is the last one added.
        settle { AppFlow.nextScreen()?.let { next += it }; next.any { it.component!!.className == HomeActivity::class.java.name } }
        AppFlow.open<HomeActivity>(next.last()) // logged out, Home hands over to the onboarding
        assertEquals(WowBoardingActivity::class.java.name, AppFlow.nextScreen()!!.component!!.className)
        assertEquals(false, Utils.getBooleanPreference(app, "boarding_complete"))
        val again = runBlocking { app.userRepository.loginUser("borrar@example.org", "s3cret-pass", "", "", "") }
        // The account is gone from the server, so a fresh login returns an error status with code
        // 404.
        assertEquals(NetworkState.ERROR, again.status)
        assertEquals(404, again.error)
    }

    @Test
    fun healthCommunityConsentIsSentAndReadBack() {
        AppFlow.registered("comunidad@example.org")
        AppFlow.saveConfig { pais = "ES"; comunidad = 16 }
        openProfile()
        click(view(R.id.salud_navarra_button))
        val intent = AppFlow.nextScreen()!!
        val consent = AppFlow.open<SaludComunidadActivity>(intent).get()
        // The consent screen is Compose, and its two text fields appear only after the stored
        // consent is read. The wait has to come before the two fields are destructured.
        settle { AppFlow.fields(consent).size == 2 } // the stored consent is asked for first
        val (dni, card) = AppFlow.fields(consent)
        // A lambda, so each check reads the button's semantics as they are now, not as they were
        // before typing.
        val save = { AppFlow.button(consent, app.getString(R.string.save)) }
        AppFlow.type(dni, "12345678Z"); AppFlow.type(card, "1234567")
        // With seven card digits save stays disabled. Eight digits enable it.
        assertTrue(SemanticsProperties.Disabled in save().config) // a Navarre card has 8 digits
        AppFlow.type(card, "12345678")
        assertFalse(SemanticsProperties.Disabled in save().config)
        AppFlow.press(save())
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_ok) })

        // Opening the same intent again must load the saved consent back into both fields.
        val again = AppFlow.open<SaludComunidadActivity>(intent).get()
        assertTrue(settle { AppFlow.fields(again).firstOrNull()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "12345678Z" })
        assertEquals("12345678", AppFlow.fields(again)[1].config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun weightInPoundsIsKeptInKilogramsWithinThePickersLimit() {
        AppFlow.registered("libras@example.org")
        AppFlow.saveConfig { kgs = 1; altura = 170f }
        openProfile()
        click(view(R.id.weight_tv))
        val picker = AppFlow.latestDialog()!!
        fun input(v: android.view.View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
        val number = input(picker.window!!.decorView)!!
        number.setText("700"); AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        // The entered 700 is over the 600 limit, so the field shows the error.
        assertEquals("max 600", number.error) // 600 lb at most
        number.setText("154"); AppFlow.answer(DialogInterface.BUTTON_POSITIVE)
        // 154 lb is kept in kilograms: 154 × 0.4536 ≈ 69.85. With height 170, the body mass index
        // is 69.85 / 1.70² ≈ 24.17.
        assertTrue(settle { Math.abs((app.mRepository.getConfiguration().peso ?: 0f) - 69.85f) < 0.01f })
        assertTrue(view<TextView>(R.id.body_mass_tv).text.contains("24.17"))
    }
}
