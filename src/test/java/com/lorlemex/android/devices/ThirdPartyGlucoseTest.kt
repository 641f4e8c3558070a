/*
 * Checks how glucose readings broadcast by other apps reach the database, and how the dialer
 * secret-code receiver switches the super-bolus preference. Each test registers its own user, then
 * hands an intent first to a receiver and then to DataService, and looks up the stored reading by
 * a guid: the broadcast time followed by the reading's digits, so 142 at time t is found as t plus
 * "1420". The shared server starts once for the class. The process is reset before the first test
 * and after every test, so no test sees another's user, links or preferences.
 */
package com.lorlemex.android.devices

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.receivers.DiagnoserReceiverFSL
import com.lorlemex.android.receivers.GlucoseThirdPartyReceiver
import com.lorlemex.android.receivers.VampireReceiver
import com.lorlemex.android.services.DataService
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Glucose values other apps broadcast (xDrip, a CGM reader app) and the secret dialer code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class ThirdPartyGlucoseTest {
    /**
     * The server is started before the first fresh process is made, so the whole class talks to
     * it.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            AppFlow.startServer()
            TestUser.freshProcess()
        }
    }

    @After
    fun freshProcess() = TestUser.freshProcess()

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()

    /**
     * Builds the BgEstimate intent, with the value in mg/dL and the reading time in milliseconds
     * as its extras.
     */
    private fun xdrip(mgdl: Double, time: Long) = Intent("com.eveningoutpost.dexdrip.BgEstimate")
        .putExtra("com.eveningoutpost.dexdrip.Extras.BgEstimate", mgdl)
        .putExtra("com.eveningoutpost.dexdrip.Extras.SourceDesc", "G6")
        .putExtra("com.eveningoutpost.dexdrip.Extras.BgSlopeName", "Flat")
        .putExtra("com.eveningoutpost.dexdrip.Extras.Time", time)

    /** The system's job engine runs the work the receiver queued: DataService.onHandleWork with its intent. */
    private fun runDataService(intent: Intent) {
        // The service is created through Robolectric. onHandleWork is then reached by reflection
        // with isAccessible set, so the queued work runs at once on this thread.
        val service = Robolectric.buildService(DataService::class.java).create().get()
        DataService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
    }

    @Test
    fun xdripAndVampireBroadcastsBecomeStoredCgmValues() {
        TestUser.register(app, "xdrip@example.org")
        // linked as the device list's link icon does it (Other sources, xDrip+)
        val list = Robolectric.buildActivity(SelectDeviceActivity::class.java, Intent(app, SelectDeviceActivity::class.java)).setup().get()
        val vm = ViewModelProvider(list)[SelectDeviceViewModel::class.java]
        // Linking the source by its list entry is what lets the receiver accept the broadcast; the
        // second test skips this step, and there nothing is stored.
        vm.setLinked(vm.otherSourceList.first { it.deviceName == "xDrip+" })
        val time = 1_765_870_200_000L
        val intent = xdrip(142.0, time)
        GlucoseThirdPartyReceiver().onReceive(app, intent)
        // The same intent the receiver got is handed to the service.
        runDataService(intent)
        val cgm = TestUser.waitFor { app.database.cgmDao().getCgmByGuid("${time}1420") }
        assertEquals(142f, cgm.glucose!!, 0.01f)
        assertEquals("xdrip+", cgm.cgm)

        // An explicit intent to VampireReceiver, five minutes (300_000 ms) after the first
        // reading. Its guid follows the same pattern: 98 becomes "980".
        app.sendBroadcast(Intent(app, VampireReceiver::class.java)
            .putExtra("units", "mg/dl").putExtra("glucose", 98f).putExtra("timestamp", time + 300_000)
            .putExtra("trend", "FortyFiveUp").putExtra("source", "juggluco"))
        val vampire = TestUser.waitFor { app.database.cgmDao().getCgmByGuid("${time + 300_000}980") }
        assertEquals(98f, vampire.glucose!!, 0.01f)
        // Besides the stored reading, the broadcast also leaves "vampire" as the other_sources
        // preference.
        assertEquals("vampire", Utils.getPreference(app, "other_sources", ""))
    }

    @Test
    fun xdripIsIgnoredUnlessChosenAndOnlyTheRightCodeTurnsSuperBolusOn() {
        TestUser.register(app, "other@example.org")
        val intent = xdrip(150.0, 1_765_870_200_000L)
        GlucoseThirdPartyReceiver().onReceive(app, intent)
        runDataService(intent)
        // The guid is the time followed by "1500" for the 150 reading; finding no row shows the
        // broadcast was dropped.
        assertNull(app.database.cgmDao().getCgmByGuid("17658702000001500"))

        val secret = Intent("android.provider.Telephony.SECRET_CODE")
        // The same intent object is reused; setData replaces the URI each time, so only the code
        // differs between the two calls.
        DiagnoserReceiverFSL().onReceive(app, secret.setData(Uri.parse("android_secret_code://123456")))
        assertFalse(Utils.getBooleanPreference(app, "user_super_bolus"))
        DiagnoserReceiverFSL().onReceive(app, secret.setData(Uri.parse("android_secret_code://564242")))
        assertTrue(Utils.getBooleanPreference(app, "user_super_bolus"))
    }
}
