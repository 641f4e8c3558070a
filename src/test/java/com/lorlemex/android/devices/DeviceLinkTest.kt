/*
 * Links Bluetooth meters from the device list under Robolectric's shadow Bluetooth adapter. The
 * test plays the meter by feeding scan results and a bond broadcast, then checks the list's text,
 * the "glucometers" preference set and the device repository. open builds the list and returns its
 * view model, which the tests drive directly rather than tapping rows. scanCallback reads the
 * scanner's callback from the shadow, so it is only called after setLinked has started a scan. The
 * second test covers the path without permissions and a scan that finds no matching meter.
 */
package com.lorlemex.android.devices

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.devices.Screens.settle
import com.lorlemex.android.devices.Screens.texts
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.android.ui.activities.BluetoothAvisoActivity
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Link a device from SelectDeviceActivity (the drawer's "link a meter"), see it linked, unlink it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class DeviceLinkTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            // The returned base URL is not needed here.
            AppFlow.startServer()
            TestUser.freshProcess()
        }
    }

    @After
    fun freshProcess() = TestUser.freshProcess()

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()
    /**
     * Resolved on each access from the current application's BluetoothManager.
     */
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    private fun open(): Pair<SelectDeviceActivity, SelectDeviceViewModel> {
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(SelectDeviceActivity::class.java, Intent(app, SelectDeviceActivity::class.java))
            .setup().get()
        settle()
        return activity to ViewModelProvider(activity)[SelectDeviceViewModel::class.java]
    }

    /**
     * single() throws unless exactly one scan callback is registered, so this also checks that
     * just one scan is running.
     */
    private fun scanCallback(): ScanCallback = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()

    @Test
    fun aBluetoothMeterIsFoundBondedShownLinkedAndUnlinked() {
        TestUser.register(app, "link@example.org")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Enabled and STATE_ON, so the app sees a working adapter and can start scanning.
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setState(android.bluetooth.BluetoothAdapter.STATE_ON)
        val (activity, vm) = open()
        Screens.tap(activity, app.getString(R.string.glucometers))
        assertTrue(texts(activity).toString(), texts(activity).contains("GlucoMenDay Meter"))

        // The link icon of the meter's row: the app scans for it.
        vm.setLinked(vm.glucometerList.first { it.deviceName == "GlucoMenDay Meter" })
        // (The search screen's endless animation runs the looper's clock on to the scan's timeout: no idling here.)
        assertTrue(vm.showLoading)
        // The meter advertises, the app asks to bond, the system reports the bond.
        val meter = adapter.getRemoteDevice("C0:26:DA:01:02:03")
        shadowOf(meter).setName("GlucoMen 4521")
        // RSSI -60 and timestamp 0 are arbitrary; the device name set above is what the app sees
        // for it.
        scanCallback().onScanResult(ScanSettingsAllMatches, ScanResult(meter, null, -60, 0))
        // The bond broadcast is sent directly. settle then delivers it to the app's receiver.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, meter).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        settle()

        assertTrue(texts(activity).contains(app.getString(R.string.kmeter_linked, "GlucoMenDay Meter")))
        // The meter is stored as its name and address joined by "|".
        assertEquals(setOf("GlucoMenDay Meter|C0:26:DA:01:02:03"), app.getSharedPreferences("lorlemex", 0).getStringSet("glucometers", null))
        assertTrue(app.deviceRepository.hasBluetoothDeviceConnected())
        // Linking sends a broadcast with the action "RestartServiceBLE".
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "RestartServiceBLE" })
        // Dismissing the linked message shows the row as linked.
        Screens.tap(activity, "OK")
        assertTrue(texts(activity).contains(app.getString(R.string.klinked)))

        // Tapping it again asks to unlink; confirming forgets it.
        vm.setLinked(vm.glucometerList.first { it.deviceName == "GlucoMenDay Meter" })
        // setLinked on an already linked entry raises the unlink alert instead of scanning;
        // deleteDevice takes the place of confirming it.
        assertTrue(vm.showUnLnikAlert)
        vm.deleteDevice()
        settle()
        // The set is left empty rather than removed.
        assertEquals(emptySet<String>(), app.getSharedPreferences("lorlemex", 0).getStringSet("glucometers", null))
        assertFalse(texts(activity).contains(app.getString(R.string.klinked)))
    }

    @Test
    fun withoutPermissionTheNoticeOpensAndANotFoundMeterTimesOut() {
        TestUser.register(app, "nolink@example.org")
        val (activity, vm) = open()
        // Without Bluetooth permissions, opening the list first starts BluetoothAvisoActivity with
        // the extra aviso "1".
        val notice = shadowOf(activity).nextStartedActivity
        assertEquals(BluetoothAvisoActivity::class.java.name, notice.component!!.className)
        assertEquals("1", notice.getStringExtra("aviso"))
        // The notice's button accepts; the screen then asks Android for the permissions.
        val aviso = Robolectric.buildActivity(BluetoothAvisoActivity::class.java, notice).setup().get()
        // aceptar is called directly, with some view from the notice.
        aviso.aceptar(aviso.findViewById(R.id.explicacion))
        assertEquals(Activity.RESULT_OK, shadowOf(aviso).resultCode)
        // The notice's RESULT_OK is fed back by hand, so the list goes on to request the
        // permissions from the system.
        shadowOf(activity).receiveResult(notice, Activity.RESULT_OK, Intent())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Permissions are granted on the shadow, not through the permission request's result.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        vm.setLinked(vm.glucometerList.first { it.deviceName == "Contour Next ONE" })
        // Another meter nearby is not taken for it; after the scan time the app says none was found.
        val other = adapter.getRemoteDevice("C0:26:DA:09:09:09")
        shadowOf(other).setName("meter 77")
        // A device with another name is reported; it must not be linked as the Contour meter.
        scanCallback().onScanResult(ScanSettingsAllMatches, ScanResult(other, null, -60, 0))
        // Moves the main looper's clock 31 seconds ahead, so the scan timeout the app posted runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(vm.timeOut)
        assertFalse(vm.showLoading)
        // Nothing was ever stored, so the key may be absent (null) or empty.
        assertTrue(app.getSharedPreferences("lorlemex", 0).getStringSet("glucometers", null).isNullOrEmpty())
    }
}

/**
 * Passed to onScanResult as its callbackType.
 */
private const val ScanSettingsAllMatches = 1
