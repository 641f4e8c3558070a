/*
 * Tests the Bluetooth reading path with devices faked through Robolectric's Bluetooth shadows.
 * connectedToTheService grants the permissions, enables the adapter, bonds a device, links it in
 * the app's device repository and queues the services a new GATT will expose. It then starts
 * BleConnectionService and simulates the connection. Each test pushes characteristic values
 * through the app's GATT callback with send, then polls the control table until the expected rows
 * appear. Further tests cover malformed and repeated data, restarts from Bluetooth and boot
 * broadcasts, a pen cap, a meter that must be scanned and bonded first, and a blood-pressure
 * reading.
 */
package com.lorlemex.android.devices

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.app.AlarmManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.service.BleConnectionService
import com.lorlemex.android.ble.worker.MyBleWorker
import com.lorlemex.android.common.utils.Alarm
import com.lorlemex.android.devices.Screens.settle
import com.lorlemex.android.newble.BGMDiamanProfile
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM as G
import com.lorlemex.android.newble.InsulchekcProfile
import com.lorlemex.android.newble.TensiometerProfile
import com.lorlemex.android.testing.AppFlow
import com.lorlemex.android.testing.TestUser
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.workers.NewUploadPendingWorker
import org.junit.After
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * A linked Bluetooth meter sends its stored readings to BleConnectionService, which saves each as a control.
 * The meter is Robolectric's GATT shadow with the standard Glucose, Device Information and Battery services; the
 * test sends the bytes a meter sends (glucose measurement notifications, then the record access point's answer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LorleMexApplication::class)
class BleReadingTest {
    companion object {
        /**
         * Only the upload test needs the stub server; no test stops it, so its address is not
         * kept.
         */
        @JvmStatic @BeforeClass
        fun startServer() {
            AppFlow.startServer()
            TestUser.freshProcess()
        }

        /**
         * The standard client characteristic configuration descriptor, which the app writes to
         * turn notifications or indications on.
         */
        private val CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        // Glucose measurement: flags (concentration in kg/L present), sequence, 2025-12-16 08:30:00, SFLOAT, capillary/finger.
        val READING_130 = bytes(0x02, 0x01, 0x00, 0xE9, 0x07, 0x0C, 0x10, 0x08, 0x1E, 0x00, 0x82, 0xB0, 0x11)
        /**
         * A second stored record; the test expects it to become a 96 control at 12:05.
         */
        val READING_96 = bytes(0x02, 0x02, 0x00, 0xE9, 0x07, 0x0C, 0x10, 0x0C, 0x05, 0x00, 0x60, 0xB0, 0x11)
        // Record access control point: response code (0x06) to "report stored records" (0x01): success (0x01).
        val RACP_DONE = bytes(0x06, 0x00, 0x01, 0x01)

        /**
         * Takes Ints so that bytes above 0x7F can be written as they are; toByte keeps the low 8
         * bits, so 0xE9 becomes -23.
         */
        fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
    }

    @After
    fun freshProcess() = TestUser.freshProcess()

    private val app get() = ApplicationProvider.getApplicationContext<LorleMexApplication>()

    /**
     * A characteristic that is both readable and writable, with an optional string value.
     */
    private fun characteristic(uuid: UUID, props: Int, value: String? = null) =
        BluetoothGattCharacteristic(uuid, props, PERMISSION_READ or PERMISSION_WRITE).apply {
            // Any characteristic with notify or indicate gets a CCCD. The record access point is
            // PROPERTY_WRITE or PROPERTY_INDICATE, so its masked value is nonzero and it gets one
            // too.
            if (props and (PROPERTY_NOTIFY or PROPERTY_INDICATE) != 0) addDescriptor(BluetoothGattDescriptor(CCCD, PERMISSION_READ or PERMISSION_WRITE))
            // Only string values are set here; the battery level sets a byte array itself.
            value?.let { setValue(it) }
        }

    /**
     * A device in range, bonded and linked in the app as SelectDeviceViewModel links it, offering [services];
     * returns its GATT once BleConnectionService has connected to it.
     */
    private fun connectedToTheService(linked: Device, services: List<BluetoothGattService>): BluetoothGatt {
        // Scan and connect are runtime permissions on recent Android, so they are granted before
        // the service touches the adapter.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("C0:26:DA:0A:0B:0C")
        shadowOf(device).setName("device 0042")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // The device is bonded and also in the adapter's bonded set, so the service can reach it
        // without scanning; the DiaMan test instead leaves its meter unbonded and drives a scan.
        shadowOf(adapter).setBondedDevices(setOf(device))
        // Linked under the device's address, the way the app links a chosen device.
        app.deviceRepository.saveDevice(linked, device.address)
        // The interceptor runs when a GATT connection opens, so the services and notification
        // permissions are in place before service discovery.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            services.forEach { shadowOf(gatt).addDiscoverableService(it) }
            services.flatMap { it.characteristics }.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
        }

        // Creates and starts the service directly, with no flags and start id 1.
        Robolectric.buildService(BleConnectionService::class.java, Intent(app, BleConnectionService::class.java)).create().startCommand(0, 1)
        settle()
        // The GATT the service has just opened, taken before the connection change so the test
        // holds the object the callback is fired on.
        val gatt = shadowOf(device).bluetoothGatts.last()
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Repeated settles let the steps chained after the connection run to completion before any
        // data is sent.
        repeat(5) { settle() }
        return gatt
    }

    private fun service(uuid: UUID, chars: Collection<BluetoothGattCharacteristic>) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { chars.forEach { addCharacteristic(it) } }

    /** A glucose meter with the standard services, connected; returns its GATT and characteristics. */
    private fun meterConnectedToTheService(): Pair<BluetoothGatt, Map<UUID, BluetoothGattCharacteristic>> {
        // Order matters: the services below are cut from this map by position, relying on
        // associateBy keeping insertion order. The first three go to glucose, the next three to
        // device information, and the last one to battery.
        val chars = listOf(
            characteristic(G.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID, PROPERTY_NOTIFY),
            characteristic(G.GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID, PROPERTY_NOTIFY),
            characteristic(G.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID, PROPERTY_WRITE or PROPERTY_INDICATE),
            characteristic(G.MANUFACTURER_NAME_CHARACTERISTIC_UUID, PROPERTY_READ, "Roche"),
            characteristic(G.MODEL_NUMBER_CHARACTERISTIC_UUID, PROPERTY_READ, "Guide"),
            characteristic(G.SERIAL_NUMBER_CHARACTERISTIC_UUID, PROPERTY_READ, "92400042"),
            characteristic(G.BATTERY_LEVEL_CHARACTERISTIC_UUID, PROPERTY_READ or PROPERTY_NOTIFY).apply { setValue(byteArrayOf(80)) },
        ).associateBy { it.uuid }
        // The repository's glucometer entry of that name, linked as the meter.
        val guide = app.deviceRepository.getListOfGlucometers().first { it.deviceName == "Accu-Chek Guide" }
        val gatt = connectedToTheService(guide, listOf(
            service(G.GLUCOSE_SERVICE, chars.values.take(3)),
            service(G.DIS_SERVICE_UUID, chars.values.drop(3).take(3)),
            service(G.BTS_SERVICE_UUID, chars.values.drop(6))))
        // The last bytes written must be the request for stored records, which shows the
        // connection got as far as asking for readings.
        assertTrue("the app asked the meter for its records", shadowOf(gatt).latestWrittenBytes contentEquals bytes(0x01, 0x01))
        return gatt to chars
    }

    /**
     * Sets the value and then calls onCharacteristicChanged on the app's own callback, the way a
     * notification from the device would arrive.
     */
    private fun send(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) {
        c.setValue(value) // the pen cap's manager reads the characteristic itself
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, c, value)
        Thread.sleep(200) // the manager collects readings on a background dispatcher
        settle()
    }

    /**
     * Reads the whole control table straight from the DAO.
     */
    private fun controls() = app.database.controlDao().getControls()

    @Test
    fun aMetersStoredReadingsBecomeControlsAndAreUploaded() {
        val user = TestUser.register(app, "ble@example.org")
        val (gatt, chars) = meterConnectedToTheService()
        send(gatt, chars[G.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID]!!, READING_130)
        send(gatt, chars[G.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID]!!, READING_96)
        send(gatt, chars[G.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID]!!, RACP_DONE)

        // Waits for exactly two rows; they are sorted by chora because the order of insertion is
        // not asserted.
        val saved = TestUser.waitFor { controls().takeIf { it.size == 2 } }.sortedBy { it.chora }
        assertEquals(listOf(130f, 96f), saved.map { it.glucosa })
        assertEquals(listOf("20251216", "20251216"), saved.map { it.cfecha })
        assertEquals(listOf("08:30", "12:05"), saved.map { it.chora })
        // Each row names the linked meter and the registered user, and is still waiting to be
        // uploaded.
        assertTrue(saved.all { it.glucometro == "Accu-Chek Guide" && it.user == user.username && it.sync_pending == "Y" })
        // The newest one opens the new-control screen.
        assertEquals(NewLogActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // The next sync tick's upload sends them.
        val upload = OneTimeWorkRequest.Builder(NewUploadPendingWorker::class.java).build()
        // Runs the upload worker alone instead of a full tick, then waits until it has finished.
        WorkManager.getInstance(app).enqueue(upload)
        TestUser.waitFor { WorkManager.getInstance(app).getWorkInfoById(upload.id).get()?.state?.isFinished?.takeIf { it } }
        // After the upload, every control is marked not pending and carries a guid from the
        // server.
        assertTrue(controls().all { it.sync_pending == "N" && it.guid!!.isNotEmpty() })
    }

    @Test
    fun badBytesAndARepeatedReadingSaveNothingNew() {
        TestUser.register(app, "blebad@example.org")
        val (gatt, chars) = meterConnectedToTheService()
        val measurement = chars[G.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID]!!
        // A measurement too short to parse, followed by the end-of-records answer, so any batch in
        // progress would close; still nothing may be saved.
        send(gatt, measurement, bytes(0x02, 0x01, 0x00, 0xE9)) // cut short
        send(gatt, chars[G.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID]!!, RACP_DONE)
        assertEquals(0, controls().size)

        send(gatt, measurement, READING_130)
        send(gatt, chars[G.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID]!!, RACP_DONE)
        // One valid reading followed by the end answer gives exactly one control.
        TestUser.waitFor { controls().takeIf { it.size == 1 } }
        // The meter sends its whole memory again: the reading already stored is not stored twice.
        send(gatt, measurement, READING_130)
        send(gatt, chars[G.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID]!!, RACP_DONE)
        // There is no row count to wait for here, so a fixed pause gives a duplicate save time to
        // show up before the count is checked.
        Thread.sleep(500)
        assertEquals(1, controls().size)
    }

    @Test
    fun bluetoothBackOnOrABootRestartsTheServiceOnlyWithALinkedMeter() {
        TestUser.register(app, "bleboot@example.org")
        val stateOn = Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
        app.sendBroadcast(stateOn)
        settle()
        // With no meter linked, the Bluetooth-on broadcast starts no service.
        assertNull(shadowOf(app).nextStartedService)

        val guide = app.deviceRepository.getListOfGlucometers().first { it.deviceName == "Accu-Chek Guide" }
        // Linked by address only, with no bonded device, which is all the restart path needs.
        app.deviceRepository.saveDevice(guide, "C0:26:DA:0A:0B:0C")
        app.sendBroadcast(stateOn)
        // Bluetooth receiver -> "RestartServiceBLE" -> RestartBLE -> MyBleWorker, which starts the service.
        val started = TestUser.waitFor { shadowOf(app).nextStartedService }
        assertEquals(BleConnectionService::class.java.name, started.component!!.className)

        // The boot broadcast is scoped to the app's package.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        settle()
        // The boot receiver books the sync alarm: the saved intent of its PendingIntent targets
        // the Alarm receiver.
        val sync = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(Alarm::class.java.name, shadowOf(sync.operation).savedIntent.component!!.className)
        val bleWorkers = WorkManager.getInstance(app).getWorkInfosByTag(MyBleWorker::class.java.name).get()
        assertEquals(2, bleWorkers.size) // one done after Bluetooth came back, one waiting its 5 s after the boot
    }

    /** A pen cap's event record: id, type, reset count, seconds since start-up, additional data (8 bytes), one more byte. */
    private fun penEvent(id: Int, type: Int) =
        bytes(id, 0, 0, 0, type, 0, 0, 0x5A, 0, 0, 0, 0x18, 0, 0, 0, 0, 0, 0, 0, 0)

    @Test
    fun aPenCapsOpeningAndClosingBecomeAnInjectionOnce() {
        TestUser.register(app, "pen@example.org")
        // The smart-pen entry whose name is the bolus pen string resource.
        val pen = app.deviceRepository.getListOfSmartPens().first { it.deviceName == app.getString(R.string.kinsulcheck_name_bolus) }
        // Starts as 20 zero bytes, the size of a penEvent record; send overwrites it because the
        // pen manager reads the characteristic itself.
        val event = characteristic(InsulchekcProfile.INSULCHECK_EVENT_UUID, PROPERTY_READ or PROPERTY_INDICATE).apply { setValue(ByteArray(20)) }
        val gatt = connectedToTheService(pen, listOf(service(InsulchekcProfile.INSULCHECK_SERVICE_UUID, listOf(event))))

        // The cap is opened and closed again: one injection, dose unknown to the cap (the user enters it).
        send(gatt, event, penEvent(7, 1))
        // Event ids 7 and 8 are distinct, so the pair is taken as one open-and-close sequence.
        send(gatt, event, penEvent(8, 2))
        val injection = TestUser.waitFor { controls().singleOrNull() }
        assertEquals(pen.deviceName, injection.glucometro)
        // The cap cannot know the dose, so the rapid dose is stored as exactly -9999 (the delta is
        // 0).
        assertEquals(-9999f, injection.rapida!!, 0f)
        // The cap sends its log again: events already taken are not stored twice.
        send(gatt, event, penEvent(7, 1))
        send(gatt, event, penEvent(8, 2))
        // A fixed pause lets a duplicate appear, as in the meter test.
        Thread.sleep(300)
        assertEquals(1, controls().size)
    }

    @Test
    fun aDiaManMetersReadingReachesTheLogScreenInBothUnits() {
        TestUser.register(app, "diaman@example.org")
        // Set up by hand instead of through connectedToTheService: this meter is neither bonded
        // nor in the bonded set, so the service has to find it by scanning.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val meter = adapter.getRemoteDevice("C0:26:DA:0D:0D:0D")
        shadowOf(meter).setName("BLE-Glucose 01")
        app.deviceRepository.saveDevice(app.deviceRepository.getListOfGlucometers().first { it.deviceName == "DiaMan SMART" }, meter.address)
        val notify = characteristic(BGMDiamanProfile.UUID_NOTIFY, PROPERTY_NOTIFY)
        val chars = listOf(notify, characteristic(BGMDiamanProfile.UUID_READ_WRITE, PROPERTY_WRITE_NO_RESPONSE))
        shadowOf(meter).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(service(BGMDiamanProfile.UUID_SERVICE, chars))
            shadowOf(gatt).allowCharacteristicNotification(notify)
        }
        // The service scans for the unbonded meter and bonds with it, then connects.
        Robolectric.buildService(BleConnectionService::class.java, Intent(app, BleConnectionService::class.java)).create().startCommand(0, 1)
        settle()
        // Exactly one scan must be running; its callback receives the meter at an RSSI of -60 with
        // no scan record.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanResult(1, ScanResult(meter, null, -60, 0))
        // Reports the bond as complete, after which the service connects.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, meter).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        settle()
        val gatt = shadowOf(meter).bluetoothGatts.last()
        shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        repeat(5) { settle() }
        // The time of the measurement (2025-12-16 08:30:00), then its result: 0x01, 0x2C, that is 144 mg/dL.
        send(gatt, notify, "7B0120011044AA0006190C10081E00000000007D7B012001101266000544012C112A2A7D"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray())

        // The two notifications together give one control of 144.
        assertEquals(144f, TestUser.waitFor { controls().singleOrNull() }.glucosa)
        // The reading also opens the log screen, whose intent carries the value in both units.
        val log = shadowOf(app).nextStartedActivity
        assertEquals(144f, log.getFloatExtra("glucose", 0f))
        assertEquals(7.99f, log.getFloatExtra("mmol", 0f))
    }

    // A blood-pressure reading without the optional timestamp is saved, dated now.
    @Test
    fun aBloodPressureReadingWithoutATimestampIsSavedForToday() {
        TestUser.register(app, "bp@example.org")
        // The repository's blood-pressure meter entry of that name.
        val meter = app.deviceRepository.getListOfTensiometers().first { it.deviceName == "OMROM X4 Smart" }
        val measurement = characteristic(TensiometerProfile.BLOOD_PRESSURE_MEASUREMENT_CHARACTERISTIC_UUID, PROPERTY_INDICATE)
        val gatt = connectedToTheService(meter, listOf(service(TensiometerProfile.BLP_SERVICE_UUID, listOf(measurement))))
        // Flags 0 (mmHg, no timestamp, no pulse): systolic 130, diastolic 80, mean 97; then the meter hangs up.
        send(gatt, measurement, bytes(0x00, 130, 0, 80, 0, 97, 0))
        // The meter disconnects after sending its reading; the control is looked for only after
        // this.
        shadowOf(gatt.device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        settle()

        val reading = TestUser.waitFor { controls().singleOrNull() }
        assertEquals(listOf(130f, 80f), listOf(reading.tension_alta, reading.tension_baja))
        // With no timestamp in the data, the reading takes today's date from the device clock.
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()), reading.cfecha)
    }
}
