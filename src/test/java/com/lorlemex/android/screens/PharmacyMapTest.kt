/*
 * Checks FarmaciasActivity: a pharmacy saved on the server for the user's card shows as a marker
 * near a simulated position, and tapping it starts walking navigation. The order matters. The card
 * and pharmacy are stored and location permission is granted before the screen opens, and the
 * position is simulated only after it opens. A second test delivers a refused permission result
 * and expects the app's settings page.
 */
package com.lorlemex.android.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.ScreenServer
import com.lorlemex.android.ui.activities.FarmaciasActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** FarmaciasActivity: the partner's pharmacies near the user's first position, on the Maps stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class PharmacyMapTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenServer.start()
        @AfterClass @JvmStatic fun stop() = ScreenServer.stop()
    }

    @Before fun fresh() = AppFlow.freshProcess()

    private fun open() = Robolectric.buildActivity(FarmaciasActivity::class.java,
        Intent(AppFlow.app, FarmaciasActivity::class.java)).setup().get()

    @Test
    fun thePharmaciesNearTheUserAreMarkedAndATapLeadsThere() {
        AppFlow.registered("fina@example.org", card = "4000321")
        // The admin endpoint stores the pharmacy the screen will look up; 200 confirms it was
        // accepted before anything else runs.
        assertEquals(200, ScreenServer.admin("/admin/pharmacy", """{"storename":"Farmacia Centro","storeaddress":"Calle Mayor 1",
            "storelatitudepoint":40.4168,"storelongitudepoint":-3.7038}"""))
        // commit writes the card id synchronously, so it is in the preferences before the screen
        // reads it.
        AppFlow.app.getSharedPreferences(Utils.PREFERENCE, Context.MODE_PRIVATE).edit().putString("card_id", "4000321").commit()
        // Both location permissions are granted before opening, so the screen goes on to ask for a
        // position.
        shadowOf(AppFlow.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = open()
        val locations = screen.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The simulated position lies close to the stored pharmacy, so it counts as nearby.
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 40.42; longitude = -3.70 })
        ScreenServer.waitFor("the pharmacy marker") { "Farmacia Centro\nCalle Mayor 1" in ScreenServer.texts(screen) }

        val map = screen.supportFragmentManager.findFragmentById(R.id.map)!!.requireView() as ViewGroup
        // single() also asserts that exactly one marker was drawn.
        val marker = (0 until map.childCount).map { map.getChildAt(it) as TextView }.single()
        marker.performClick() // opens its info window
        marker.performClick() // a tap on the info window
        val navigation = shadowOf(screen).nextStartedActivity
        // The navigation URI carries the coordinates posted above, with walking mode.
        assertEquals("google.navigation:q=40.4168,-3.7038&mode=walking", navigation.data.toString())
    }

    @Test
    fun aRefusedLocationOpensTheAppSettings() {
        val screen = open()
        // The result is delivered straight to the screen with the fine permission denied and the
        // coarse one granted; one denial is enough to send the user to settings.
        screen.onRequestPermissionsResult(12000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }
}
