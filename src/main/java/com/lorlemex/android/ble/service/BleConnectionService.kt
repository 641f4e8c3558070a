/*
 * Keeps Android BLE client managers connected to the user's bonded and saved measuring devices,
 * and turns the readings they report into stored Control rows, followed by a notification or a log
 * screen. Each start command goes through the same steps. It reloads the saved device sets from
 * preferences, closes and rebuilds the address-keyed manager map, connects bonded devices found in
 * those sets and a fixed list of named repository devices, then registers four receivers. The
 * measurement-list broadcast is routed by device type and name to the glucose, blood-pressure and
 * pen save methods. These methods share setControlParameters for date fields and use integer
 * preferences to skip events already handled. onDestroy unregisters the receivers, closes every
 * manager and broadcasts to RestartBLE.
 */
package com.lorlemex.android.ble.service

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.ble.BluetoothHelper
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.ble.InjectionEvent
import com.lorlemex.android.ble.glucose.GlucoseValue
import com.lorlemex.android.ble.insulcheck.InsulCheckEvent
import com.lorlemex.android.ble.receiver.RestartBLE
import com.lorlemex.android.ble.tensiometro.BloodPressureMeasurement
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.NotificationHelper
import com.lorlemex.android.common.utils.SmartBolus
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.newble.AccuAnswerClientBleManager
import com.lorlemex.android.newble.BGMDiamanBleManager
import com.lorlemex.android.newble.BPMDiamanBleManager
import com.lorlemex.android.newble.BluettothPairer
import com.lorlemex.android.newble.DeviceBleManager
import com.lorlemex.android.newble.IZDoseClientBleManager
import com.lorlemex.android.newble.Pairedlistener
import com.lorlemex.android.newble.TensiometerBleManager
import com.lorlemex.android.newble.getClientBleManager
import com.lorlemex.android.repository.DevicesRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.ui.activities.NewLogActivity
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.activities.SplashActivity

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlin.math.roundToLong

import no.nordicsemi.android.ble.BleManager

/**
 * Hilt injects the repositories and the pairer during super.onCreate(), so the lateinit fields
 * below are ready before onStartCommand or any receiver touches them.
 */
@AndroidEntryPoint
class BleConnectionService : Hilt_BleConnectionService() {
    /**
     * Supplies the configuration and the Control DAO used by every save method for lookups,
     * inserts and updates.
     */
    @Inject
    lateinit var mRepository: LorleMexRepository

    /**
     * One pairer is shared by every device that has no known BluetoothDevice;
     * manageNotPairedDevicesConnection sets its listener and then starts its scan.
     */
    @Inject
    lateinit var bluettothPairer: BluettothPairer

    /**
     * Holds the list from the latest measurement broadcast; each element is cast to the type that
     * the broadcast's DeviceType implies.
     */
    private var mediciones: ArrayList<Any>? = ArrayList()

    /**
     * These four cached devices are filled either from the repository in enableBleServices or by
     * the paired listener, and the direct connect calls read them with !!. Because the service
     * instance keeps them across start commands, a device paired once here goes straight to a
     * direct connect on the next start command.
     */
    private var diamanBGMDevice: BluetoothDevice? = null
    private var diamanBPMDevice: BluetoothDevice? = null
    private var beurerDevice: BluetoothDevice? = null
    private var accuAnswerDevice: BluetoothDevice? = null

    /**
     * Address sets loaded by initPreferences; BluetoothHelper maps an address in one of them to a
     * saved device id, and the set an address appears in decides how it is looked up.
     */
    var mGlucometer: MutableSet<String>? = null
    var mTensiometer: MutableSet<String>? = null
    var mPenCap: MutableSet<String>? = null

    /**
     * At most one manager per Bluetooth address. The containsKey checks in addDevice and
     * manageNotPairedDevicesConnection keep a second manager from connecting to the same address
     * until disableBleServices empties the map.
     */
    private val clientManagers: MutableMap<String, BleManager> = mutableMapOf()
    @Inject
    lateinit var deviceRepository: DevicesRepository

    /**
     * Binding is not supported; the service works only as a started foreground service.
     */
    override fun onBind(intent: Intent): IBinder? = null
    /**
     * The flag lives in the companion object, so it is per process rather than per instance;
     * onCreate sets it to true.
     */
    init {
        isServiceRunning = false
    }

    // LIFECYCLE METHODS
    override fun onCreate() {
        // Hilt injection happens inside this call, so nothing below may run before it.
        super.onCreate()
        DebugLog.log("+-----------------------------+")
        DebugLog.log("|     BLEService onCreate     |")
        DebugLog.log("+-----------------------------+")
        isServiceRunning = true
    }

    // START THE SERVICE
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        DebugLog.log("+-----------------------------+")
        DebugLog.log("|  BLEService onStartCommand  |")
        DebugLog.log("+-----------------------------+")
        // From Android Q on, startForeground takes a service type, and the connected-device type
        // is the one for BLE work. Both branches use notification id 1, so repeated start commands
        // repost the same notification instead of adding new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        } else {
            startForeground(1, createNotification())
        }

        // Must come before enableBleServices, because addDevice and getSavedDeviceFromAddress
        // match addresses against these sets.
        initPreferences(this)
        // The managers are closed and the map emptied before enableBleServices, so every device
        // gets a new manager on each start command instead of being skipped by containsKey.
        disableBleServices()
        enableBleServices()
        startOwnService()
        // START_STICKY asks the system to recreate the service after it is killed. The redelivered
        // intent may be null, which is harmless here because the intent is never read.
        return START_STICKY
    }

    private fun startOwnService() {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these four actions. onDestroy
        // unregisters the same four receiver objects.
        DebugLog.log("|  Registrando broadcasts  |")
        registerReceiver(processControlList, IntentFilter("sd.measurements.save"),
            Context.RECEIVER_NOT_EXPORTED)
        registerReceiver(selectInsulcheckInsuline, IntentFilter("sd.insuline.select"),
            Context.RECEIVER_NOT_EXPORTED)
        registerReceiver(findDevice, IntentFilter("find_device"),
            Context.RECEIVER_NOT_EXPORTED)
        registerReceiver(unboundDevice, IntentFilter("unbound_device"),
            Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Forwards an insulin-type choice to the pen manager stored under the broadcast address. It
     * expects the map to hold an IZDoseClientBleManager for that address.
     */
    private val selectInsulcheckInsuline = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // A missing index extra falls back to 0.
            val insulineToSelect = intent.getIntExtra("index_insuline", 0)
            val adress = intent.getStringExtra("address_device")
            val manager = clientManagers[adress]
            (manager as IZDoseClientBleManager).selectInsuline(insulineToSelect)
        }
    }

    /**
     * Asks the device manager stored for the broadcast address to run findMe; it expects a
     * DeviceBleManager under that address.
     */
    private val findDevice = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val adress = intent.getStringExtra("address_device")
            val manager = clientManagers[adress]
            (manager as DeviceBleManager).findMe()
        }

    }
    /**
     * Calls unbound on the device's manager and then closes it and drops it from the map. Anything
     * thrown by the lookup, the cast or unbound is logged, and removeDevice is skipped, so the
     * manager stays in the map.
     */
    private val unboundDevice = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val adress = intent.getStringExtra("address_device")
            try{
                val manager = clientManagers[adress]
                (manager as DeviceBleManager).unbound()
                if (adress != null) {
                    removeDevice(adress)
                }
            } catch (ex: Exception){
                Log.d("SuperBLE","Exception"+ex.message)
            }
        }

    }

    /**
     * Central data path: one broadcast carries a list of readings plus the device type and display
     * name. Lists with several items are sorted and saved item by item, and only the last item
     * triggers a notification. A single item is saved as the last one. An empty list saves
     * nothing.
     */
    private val processControlList: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            DebugLog.log("+----------------------------------+")
            DebugLog.log("| processControlList data received |")
            DebugLog.log("+----------------------------------+")
            // The old list object is cleared first, then the field is pointed at the list
            // deserialized from this broadcast.
            mediciones!!.clear()
            mediciones = intent.getSerializableExtra("sd.measurements.list") as ArrayList<Any>?
            val bleDeviceType: DeviceType?
            val bleDeviceName: String?
            bleDeviceType = intent.getSerializableExtra("sd.typedevice.extra") as DeviceType
            // A missing name becomes an empty string, which matches none of the pen-cap name
            // checks, so pen events from such a broadcast are dropped. Glucose and blood-pressure
            // saves still run and store that empty name.
            bleDeviceName =  intent.getStringExtra("sd.namedevice.extra") ?: ""
            for (measurement in mediciones!!) {
                Log.d("SuperBLE","mediciones: $measurement")
            }
            Log.d("SuperBLE","--------------------------------")
            if(mediciones!!.size > 0){
                DebugLog.log("mBleDeviceType $bleDeviceType")
                // Example: three glucose readings, sorted by GlucoseValue's own ordering. The
                // first two are saved with no notification, no bolus calculation and no screen.
                // The one that sorts last gets all three.
                if (mediciones!!.size > 1) {
                    when (bleDeviceType) {
                        DeviceType.BloodPressure -> {
                            val measurements = ArrayList<BloodPressureMeasurement>()
                            for (i in mediciones!!.indices) {
                                measurements.add(mediciones!![i] as BloodPressureMeasurement)
                            }
                            // sort() uses BloodPressureMeasurement's compareTo, so "last" means
                            // last in that ordering. Only that measurement is saved with
                            // showNotification true.
                            measurements.sort()
                            for (i in measurements.indices) {
                                if (i == measurements.size - 1) {
                                    saveTensiometerControl(measurements[i], true, bleDeviceName)
                                } else {
                                    saveTensiometerControl(measurements[i], false, bleDeviceName)
                                }
                            }
                        }
                        // For pen caps, only the first element of the list is saved, even in a
                        // batch; the remaining elements are ignored.
                        DeviceType.PenCapBasal,
                        DeviceType.PenCapBolus -> {
                            // The display name picks both the event class and the handler. The two
                            // literal names ending in "(Basal)"/"(Bolus)" expect InjectionEvent.
                            // The two string-resource names and the two literal "Dose" names
                            // expect InsulCheckEvent, handled by the plain and the dose method
                            // respectively.
                            if (bleDeviceName == "Mallya (Basal)" ||
                                bleDeviceName == "Mallya (Bolus)") {
                                saveInjectionControl(mediciones!![0] as InjectionEvent, bleDeviceName)
                            } else if (bleDeviceName == getString(R.string.kinsulcheck_name_bolus) ||
                                    bleDeviceName == getString(R.string.kinsulcheck_name_basal))                            {
                                saveInsulcheckControl(mediciones!![0] as InsulCheckEvent, bleDeviceName)
                            } else if (bleDeviceName == "Insulcheck Dose" ||
                                    bleDeviceName == "Insulcheck Dose Basal") {
                                saveInsulcheckDoseControl(mediciones!![0] as InsulCheckEvent, bleDeviceName)
                            }
                        }
                        DeviceType.Glucometer->{
                            val measurements = ArrayList<GlucoseValue>()
                            for (i in mediciones!!.indices) {
                                measurements.add(mediciones!![i] as GlucoseValue)
                            }
                            // Glucose follows the same pattern as blood pressure. The final
                            // reading is saved with notification and lastone both true, so it
                            // alone can get a suggested bolus and open NewLogActivity.
                            measurements.sort()
                            for (i in measurements.indices) {
                                if (i == measurements.size - 1) {
                                    Log.d("SuperBLE","Saving last glucose control ${measurements[i].mgdl}")
                                    saveGlucoseControl(measurements[i], true, true, bleDeviceName)
                                } else {
                                    Log.d("SuperBLE","Saving glucose control ${measurements[i].mgdl}")
                                    saveGlucoseControl(measurements[i], false, false, bleDeviceName)
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    when (bleDeviceType) {
                        DeviceType.Glucometer -> {
                            //GLUCOSE VALUES
                            try {
                                // Only this single-item branch catches exceptions. A failing cast
                                // or save is logged and the broadcast ends without a control.
                                val lastValue = mediciones!![0] as GlucoseValue  // Access the first value
                                saveGlucoseControl(lastValue, true, true, bleDeviceName)
                            } catch (e: Exception) {
                               Log.d("SuperBLE","Error saving glucose control")
                            }
                        }
                        DeviceType.BloodPressure -> {
                            val bloodPressureMeasurement = mediciones!![0] as BloodPressureMeasurement
                            saveTensiometerControl(bloodPressureMeasurement, true, bleDeviceName)
                        }
                        DeviceType.PenCapBasal,
                        DeviceType.PenCapBolus -> {
                            if (bleDeviceName == "Mallya (Basal)" ||bleDeviceName == "Mallya (Bolus)") {
                                saveInjectionControl(mediciones!![0] as InjectionEvent, bleDeviceName)
                            } else if ( bleDeviceName == getString(R.string.kinsulcheck_name_bolus) || bleDeviceName == getString(R.string.kinsulcheck_name_basal))  {
                                saveInsulcheckControl(mediciones!![0] as InsulCheckEvent, bleDeviceName)
                            } else if (bleDeviceName == "Insulcheck Dose" ||bleDeviceName == "Insulcheck Dose Basal")  {
                                saveInsulcheckDoseControl(mediciones!![0] as InsulCheckEvent, bleDeviceName)
                            }
                        }
                        else ->{}
                    }
                }
            }
        }
    }

    // DEVICES
    private fun removeDevice(adress: String) {
        // An unknown address removes nothing, and close is skipped.
        val manager = clientManagers.remove(adress)
        manager?.close()
    }

    /**
     * Closes every manager before clearing the map. It runs at the start of each onStartCommand
     * and in onDestroy, so a stale connection never outlives its map entry.
     */
    private fun disableBleServices() {
        clientManagers.forEach {
            it.value.close()
        }
        clientManagers.clear()
    }

    /**
     * Reloaded on every start command and on every addDevice call, so addresses added to the sets
     * elsewhere are seen before matching.
     */
    fun initPreferences(context: Context) {
        mGlucometer = Utils.getPreferenceSet(context, "glucometers") as MutableSet<String>?
        mTensiometer = Utils.getPreferenceSet(context, "tensiometers") as MutableSet<String>?
        mPenCap = Utils.getPreferenceSet(context, "smartpens") as MutableSet<String>?
    }

    /**
     * Works in two passes. First, every bonded device found in a saved set gets a manager through
     * addDevice. Then each fixed device name that the repository marks as connected goes through
     * manageNotPairedDevicesConnection. Any exception, such as a missing Bluetooth permission when
     * reading bondedDevices, ends the whole method with the warning, and the devices after it are
     * skipped.
     */
    private fun enableBleServices() {
        try {
            val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            // With no adapter, or with Bluetooth off, the method returns and the map stays empty,
            // since disableBleServices has already cleared it.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                Log.w("SuperBLE","Cannot enable BLE services as either there is no Bluetooth adapter or it is disabled")
                return
            }
            Log.i("SuperBLE","Enabling BLE services")
            val devices = bluetoothManager.adapter.bondedDevices
            for (device in devices) {
                addDevice(device)
            }
            // Each lookup takes the first repository device with exactly that name whose
            // isConnected is true. A null result skips the matching let block below.
            val tensiometer = deviceRepository.getListOfTensiometers().firstOrNull{it.deviceName == "Beurer BM57" && it.isConnected}
            val tensiometerBeurer = deviceRepository.getListOfTensiometers().firstOrNull{it.deviceName == "Beurer BC 54" && it.isConnected}
            val glucometroAccu = deviceRepository.getListOfGlucometers().firstOrNull{it.deviceName == "Accu Answer" && it.isConnected}
            val glucometroDiaman = deviceRepository.getListOfGlucometers().firstOrNull{it.deviceName == "DiaMan SMART" && it.isConnected}
            val tensiometerDiaman = deviceRepository.getListOfTensiometers().firstOrNull{it.deviceName == "DiaMan We Care" && it.isConnected}
            // These loops only log the repository lists and change no state.
            for (device in deviceRepository.getListOfGlucometers()) {
                DebugLog.log("deviceName: ${device.deviceName}")
                DebugLog.log("deviceName: ${device.identification}")
                DebugLog.log("deviceName: ${device.isConnected}")
            }
            for (device in deviceRepository.getListOfTensiometers()) {
                DebugLog.log("deviceName: ${device.deviceName}")
                DebugLog.log("deviceName: ${device.identification}")
                DebugLog.log("deviceName: ${device.isConnected}")
            }
            // The cached field is overwritten only when the repository holds a device, so an older
            // value, for example from an earlier pairing, is kept otherwise. The value passed on
            // decides between a direct connect and a pairing scan.
            tensiometer?.let {

                deviceRepository.beurerDevice?.let {
                    beurerDevice = deviceRepository.beurerDevice
                }
                // A fresh manager is built on each pass, but it is connected and stored only if
                // its address is not already in the map.
                manageNotPairedDevicesConnection(it, TensiometerBleManager(this), beurerDevice, "Beurer BM57")
            }
            tensiometerBeurer?.let {
                deviceRepository.beurerDevice?.let {
                    beurerDevice = deviceRepository.beurerDevice
                }
                manageNotPairedDevicesConnection(it, TensiometerBleManager(this), beurerDevice, "Beurer BC 54")
            }
            glucometroAccu?.let {
                deviceRepository.accuAnswerDevice?.let {
                    accuAnswerDevice = deviceRepository.accuAnswerDevice
                }
                manageNotPairedDevicesConnection(it, AccuAnswerClientBleManager(this), accuAnswerDevice, "Accu Answer")
            }
            glucometroDiaman?.let {
                DebugLog.log("Diamann esta pareado lo conectamos")
                deviceRepository.diamanBGMDevice?.let {
                    diamanBGMDevice = deviceRepository.diamanBGMDevice
                }
                // The name passed here is a different string from the repository name matched
                // above. manageNotPairedDevicesConnection branches on this argument, not on the
                // device's own name.
                manageNotPairedDevicesConnection(it, BGMDiamanBleManager(this), diamanBGMDevice, "BLE-Glucose")
            }
            tensiometerDiaman?.let {
                deviceRepository.diamanBPMDevice?.let {
                    diamanBPMDevice = deviceRepository.diamanBPMDevice
                }
                manageNotPairedDevicesConnection(it, BPMDiamanBleManager(this), diamanBPMDevice, "Bioland-BPM")
            }
        } catch (e: Exception) {
            Log.w("SuperBLE","No permissions yet")
        }
    }

    /**
     * Connects a named device that may not be bonded. The manager is stored under the preference
     * address as soon as the connect is queued or the scan started, before any connection exists,
     * so a later call for the same address does nothing. With a known BluetoothDevice, the first
     * three names connect with autoConnect on and the last two with it off. The pairing path
     * always uses autoConnect on.
     */
    fun manageNotPairedDevicesConnection(device: Device, clientManager: DeviceBleManager, bluettothDevice: BluetoothDevice?,name: String){
        clientManager.device = device
        var adress: String? = null
        // The two Beurer names and the DiaMan tensiometer read their address from the tensiometer
        // set; every other name reads it from the glucometer set.
        if(name == "Beurer BM57" || name == "Beurer BC 54" || name == "Bioland-BPM"){
            // The preference address comes from the device's idSharedPreferences entry in the
            // chosen set, not from the BluetoothDevice.
            adress = BluetoothHelper.getAdress(mTensiometer, device.idSharedPreferences)
        }else{
            adress = BluetoothHelper.getAdress(mGlucometer, device.idSharedPreferences)
        }
        DebugLog.log("Conectamos con "+device.deviceName)
        if(!clientManagers.containsKey(adress)){
            DebugLog.log("Conectamos con $adress")
            // The argument only chooses the branch. Each connect reads the field for its name,
            // which enableBleServices filled from the same repository value just before the call.
            if(bluettothDevice != null) {
                if(name == "Beurer BM57" || name == "Beurer BC 54"){
                    clientManager.connect(beurerDevice!!)
                        .useAutoConnect(true)
                        .enqueue()
                }
                if(name == "Accu Answer"){
                    clientManager.connect(accuAnswerDevice!!)
                        .useAutoConnect(true)
                        .enqueue()
                }
                if(name == "BLE-Glucose"){
                    clientManager.connect(diamanBGMDevice!!)
                        .useAutoConnect(false)
                        .enqueue()
                }
                if(name == "Bioland-BPM"){
                    clientManager.connect(diamanBPMDevice!!)
                        .useAutoConnect(false)
                        .enqueue()
                }

            }else{
                // The listener is set before startScan, so it exists by the time the scan can
                // report a device. Once paired, the device is cached in the field for this name
                // and connected.
                bluettothPairer.setOnPairedListener(object : Pairedlistener {
                    override fun onDevicedPaired(device: BluetoothDevice) {
                        if(name == "Beurer BM57" || name == "Beurer BC 54"){
                            beurerDevice = device
                        }
                        if(name == "Accu Answer"){
                            accuAnswerDevice = device
                        }
                        if(name == "BLE-Glucose") {
                            diamanBGMDevice = device
                        }
                        if(name == "Bioland-BPM"){
                            diamanBPMDevice = device
                        }
                        DebugLog.log("Conectamos con $name")
                        clientManager.connect(device)
                            .useAutoConnect(true)
                            .enqueue()
                    }

                    // On timeout, only a log line is written. The unconnected manager stays in the
                    // map, so the address is skipped until the next start command clears the map.
                    override fun onTimeOut() {
                        DebugLog.log("No se ha podido conectar con el dispositivo que no se parea")
                    }

                })
                bluettothPairer.startScan(device)
            }
            clientManagers[adress!!] = clientManager
        }
    }

    /**
     * Ignores bonded devices that are not in any saved set, as well as addresses that already have
     * a manager. Otherwise it builds a manager through getClientBleManager for the saved Device,
     * attaches the Device, queues an auto-connect and stores the manager under the Bluetooth
     * address.
     */
    private fun addDevice(device: BluetoothDevice) {
        // Reloads the preference sets once per bonded device, so each lookup sees the current
        // sets.
        initPreferences(this)
        if (!clientManagers.containsKey(device.address)) {
            //we get de idlocal de sharedPreferences con la address del dispositivo
            // para saber si el dispositivo es un glucometro, un tensiometro o un pencapbasal
            val adress = device.address
            val savedDevice = getSavedDeviceFromAddress(adress)
            savedDevice?.let {
                val clientManager = getClientBleManager(it, this)
                Log.d("SuperBLE","Connecting blemanager in service $clientManager")
                clientManager.device = it
                clientManager.connect(device)
                    .useAutoConnect(true)
                    .enqueue()
                clientManagers[device.address] = clientManager
            }
        }
    }

    /**
     * The checks run in order: glucometers, then tensiometers, then pens, and the first set
     * containing the address wins. If the saved id for the address is missing, the result is null,
     * as it is for an address in no set.
     */
    fun getSavedDeviceFromAddress(address: String): Device? {
        return when {
            BluetoothHelper.getSavedDevicesAddresses(mGlucometer).contains(address) -> {
                val dpId = BluetoothHelper.getSavedDeviceIdPref(mGlucometer, address)
                dpId?.let { deviceRepository.getDevice(it) }
            }
            BluetoothHelper.getSavedDevicesAddresses(mTensiometer).contains(address) -> {
                val dpId = BluetoothHelper.getSavedDeviceIdPref(mTensiometer, address)
                dpId?.let { deviceRepository.getDevice(it) }
            }
            BluetoothHelper.getSavedDevicesAddresses(mPenCap).contains(address) -> {
                val dpId = BluetoothHelper.getSavedDeviceIdPref(mPenCap, address)
                dpId?.let { deviceRepository.getDevice(it) }
            }
            else -> null
        }
    }
    /**
     * The receivers are unregistered inside a single try block, so one failure skips the rest and
     * is swallowed. The notification is then removed, every manager closed, and an explicit
     * broadcast sent to RestartBLE.
     */
    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log("+-----------------------------+")
        DebugLog.log("|     BLEService onDestroy    |")
        DebugLog.log("+-----------------------------+")
        try {
            unregisterReceiver(processControlList)
            unregisterReceiver(selectInsulcheckInsuline)
            unregisterReceiver(findDevice)
            unregisterReceiver(unboundDevice)
        }catch(e: Exception){
        }
        stopForeground(true)
        disableBleServices()
        // The intent names the RestartBLE class directly, so only that receiver gets it.
        val restartServiceIntent = Intent(this, RestartBLE::class.java)
        sendBroadcast(restartServiceIntent)

    }

    /**
     * Create pending notification for the service
     */
    private fun createNotification(): Notification {
        // Tapping the notification opens SplashActivity. FLAG_IMMUTABLE satisfies the Android 12
        // rule that every PendingIntent declare its mutability, and FLAG_UPDATE_CURRENT reuses the
        // request code 1 intent.
        val pendingIntent: PendingIntent =
            Intent(applicationContext, SplashActivity::class.java).let { notificationIntent ->
                PendingIntent.getActivity(this, 1, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

        // Creating a channel whose id already exists leaves the user's settings for it unchanged,
        // so calling this on every start command is harmless.
        val chan = NotificationChannel("sd_ForegroundService",
            getString(R.string.alerts_ble_data), NotificationManager.IMPORTANCE_DEFAULT)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        // The builder must use the same channel id as the channel created above, or the
        // notification has no channel on Android O and later.
        return NotificationCompat.Builder(this,
            "sd_ForegroundService")
            .setContentTitle(getString(R.string.notifications))
            .setSmallIcon(R.drawable.sd_white_ic)
            .setContentText(getString(R.string.notification_persistent))
            .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.notification_persistent)))
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.notification_persistent)))
            .build()
    }


    /**
     * An event is processed only if its eventId is strictly greater than the one stored under
     * "last_id_insulcheck". Example: with 41 stored, event 42 is handled and 42 is stored; a
     * resent 42 is ignored. The id is saved before the event is handled, and an eventType not
     * listed below only advances it.
     */
    private fun saveInsulcheckControl(
        insulcheck: InsulCheckEvent,
        deviceType: String,
    ) {
        val lastIdSaved = Utils.getIntPreference(applicationContext, "last_id_insulcheck")
        Log.d("Insulcheck", "lastIdSaved:$lastIdSaved|newID:${insulcheck.eventId}")
        if (insulcheck.eventId > lastIdSaved) {
            Log.d("Insulcheck", "Saving id:${insulcheck.eventId}")
            Utils.saveIntPreference(
                applicationContext, "last_id_insulcheck",
                insulcheck.eventId
            )
            // Type 2 creates a control, 3 raises the mounting alert, 4 posts a low-battery
            // warning, and 8 posts a temperature warning.
            when (insulcheck.eventType) {
                2 -> {
                    Log.d("Insulcheck", "INJECTION_OPEN_TO_CLOSE")
                    // This variant dates the control with the event's own time. The dose variant
                    // below uses the time of reception instead.
                    val timestamp: Long = insulcheck.eventTime.time
                    val control = Control()
                    control.user = mRepository.mConfigDao.getConfiguration().username
                    control.glucometro = deviceType
                    // The bolus resource name marks the control "R" and any other name "L". The
                    // pen's own side gets -9999 and the other side 0, because this event carries
                    // no dose here.
                    control.auto = if ((deviceType == getString(R.string.kinsulcheck_name_bolus))) "R" else "L"
                    // Both insulin types are copied from the configuration's breakfast settings.
                    control.insulina_lenta_tipo =
                        mRepository.getConfiguration()!!.desayuno_lenta_tipo
                    control.insulina_rapida_tipo =
                        mRepository.getConfiguration()!!.desayuno_rapida_tipo
                    control.rapida =
                        if (deviceType == getString(R.string.kinsulcheck_name_bolus)) -9999f else 0f
                    control.lenta =
                        if (deviceType == getString(R.string.kinsulcheck_name_basal)) -9999f else 0f
                    control.comentarios =
                        getString(
                            R.string.kobservation_insulin_temperature,
                            insulcheck.mTemperature.toString()
                        ) + " ºC"
                    setControlParameters(control, timestamp, mRepository.getConfiguration())
                    DebugLog.log(control.json)
                    mRepository.mControlDao.insert(control)
                    val intent = Intent(
                        applicationContext,
                        NewLogActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("ARRIVING_FROM", "Historial")
                    intent.putExtra("control", control)
                    // In the foreground, NewLogActivity opens at once with a pop-up message. In
                    // the background, the same intent is attached to a notification instead.
                    if (!(application as LorleMexApplication).inBackground) {
                        intent.putExtra(
                            "show_pop_up_insulcheck",
                            getString(R.string.knew_injection_message, deviceType)
                        )
                        startActivity(intent)
                    } else {
                        NotificationHelper.showNotification(
                            applicationContext,
                            getString(R.string.new_control),
                            getString(R.string.knew_injection_message, deviceType),
                            R.drawable.nc_fav_smartpen,
                            intent
                        )
                    }
                }

                3 -> {
                    Log.d("Insulcheck", "MOUNT")
                    showAlertNotificationMountingID(deviceType)
                }

                4 -> {
                    Log.d("Insulcheck", "LOW_BATTERY")
                    NotificationHelper.showNotification(
                        applicationContext,
                        getString(R.string.warning),
                        getString(R.string.kdevice_low_battery, deviceType),
                        R.drawable.attention,
                        Intent()
                    )
                }

                // Subtype 0 picks the high-temperature text; any other subtype picks the
                // low-temperature one.
                8 -> {
                    val msg: String =
                        if (insulcheck.mSubtype == 0) {
                            getString(R.string.kinsulin_high_temp_alert, deviceType)
                        } else {
                            getString(R.string.kinsulin_low_temp_alert, deviceType)
                        }
                    NotificationHelper.showNotification(
                        applicationContext,
                        getString(R.string.warning),
                        msg,
                        R.drawable.attention,
                        Intent()
                    )
                }
            }
        }
    }

    /**
     * Same flow as saveInsulcheckControl, but with its own preference key, so the two event
     * streams track their last ids independently. Here the dose comes from mDose, and the
     * timestamp is the time of reception.
     */
    private fun saveInsulcheckDoseControl(
        insulcheck: InsulCheckEvent,
        deviceType: String,
    ) {
        val lastIdSaved =
            Utils.getIntPreference(applicationContext, "last_id_insulcheck_dose")
        Log.d("InsulcheckDose", "lastIdSaved:$lastIdSaved|newID:${insulcheck.eventId}")
        if (insulcheck.eventId > lastIdSaved) {
            Log.d("InsulcheckDose", "Saving id:${insulcheck.eventId}")
            Utils.saveIntPreference(
                applicationContext, "last_id_insulcheck_dose",
                insulcheck.eventId
            )
            when (insulcheck.eventType) {
                2 -> {
                    Log.d("Insulcheck", "INJECTION_OPEN_TO_CLOSE")
                    val timestamp: Long = Date().time
                    val control = Control()
                    control.user = mRepository.mConfigDao.getConfiguration().username
                    control.glucometro = deviceType
                    control.auto = if ((deviceType == "Insulcheck Dose")) "R" else "L"
                    control.insulina_lenta_tipo =
                        mRepository.getConfiguration()!!.desayuno_lenta_tipo
                    control.insulina_rapida_tipo =
                        mRepository.getConfiguration()!!.desayuno_rapida_tipo
                    control.rapida =
                        if (deviceType == "Insulcheck Dose") insulcheck.mDose else 0f
                    control.lenta = if (deviceType == "Insulcheck Dose Basal") insulcheck.mDose else 0f
                    control.comentarios =
                        getString(
                            R.string.kobservation_insulin_temperature,
                            insulcheck.mTemperature.toString()
                        ) + " ºC"
                    setControlParameters(control, timestamp, mRepository.getConfiguration())
                    DebugLog.log(control.json)
                    // The generated row id is written back before the control is placed in the
                    // intent, so the opened screen gets a persisted id.
                    control._id = mRepository.mControlDao.insert(control)
                    val intent = Intent(
                        applicationContext,
                        NewLogActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("ARRIVING_FROM", "Historial")
                    intent.putExtra("control", control)
                    // In the foreground, the message is only logged and the activity opens without
                    // a pop-up extra. In the background, it becomes the notification text.
                    val msg =
                        getString(
                            R.string.kauto_insulin_injection,
                            insulcheck.mDose.toString(),
                            if (deviceType == "Insulcheck Dose") getString(
                                R.string.fast_insuline
                            ) else getString(R.string.slow_insuline)
                        )
                    Log.d("Insulcheck", msg)
                    if (!(application as LorleMexApplication).inBackground) {
                        startActivity(intent)
                    } else {
                        NotificationHelper.showNotification(
                            applicationContext,
                            getString(R.string.new_control),
                            msg,
                            R.drawable.nc_fav_smartpen,
                            intent
                        )
                    }
                }

                3 -> {
                    Log.d("Insulcheck", "MOUNT")
                    showAlertNotificationMountingID(deviceType)
                }

                4 -> {
                    Log.d("Insulcheck", "LOW_BATTERY")
                    NotificationHelper.showNotification(
                        applicationContext,
                        getString(R.string.warning),
                        getString(R.string.kdevice_low_battery, deviceType),
                        R.drawable.attention,
                        Intent()
                    )
                }

                8 -> {
                    val msg =
                        if (insulcheck.mSubtype == 0) getString(
                            R.string.kinsulin_high_temp_alert,
                            deviceType
                        ) else getString(
                            R.string.kinsulin_low_temp_alert,
                            deviceType
                        )
                    NotificationHelper.showNotification(
                        applicationContext,
                        getString(R.string.warning),
                        msg,
                        R.drawable.attention,
                        Intent()
                    )
                }
            }
        }
    }

    /**
     * Recibe las inyecciones del pen y guarda o actualiza el control en la bd
     */
    private fun saveInjectionControl(injectionEvent: InjectionEvent, bleDeviceName: String?) {
        // Nothing happens without a device name and a duid, so neither the mounting id nor any
        // dose is recorded.
        if (bleDeviceName != null && injectionEvent.duid != null) {
            // Only the exact bolus name selects the bolus keys; any other name uses the basal
            // keys.
            val mountingIDPreferenceKey =
                if (bleDeviceName == "Mallya (Bolus)") "mounting_id_bolus" else "mounting_id_basal"
            val lastDUIDPreferenceKey =
                if (bleDeviceName == "Mallya (Bolus)") "last_duid_bolus" else "last_duid_basal"


            // -1 means the key has never been stored.
            var lastMountingIDPreference = Utils.getIntPreference(
                applicationContext,
                mountingIDPreferenceKey,
                -1
            )
            var lastDUIDPreference = Utils.getIntPreference(
                applicationContext,
                lastDUIDPreferenceKey,
                -1
            )


            //guardamos la configuracion de la boligrafo
            if (injectionEvent.mountingId != null && lastMountingIDPreference != -1) {
                // Example: with 5 stored and an event carrying 7, the alert fires and 7 is stored;
                // a later event with 7 passes silently.
                if (injectionEvent.mountingId == null || lastMountingIDPreference != injectionEvent.mountingId) {
                    showAlertNotificationMountingID(bleDeviceName)
                    Utils.saveIntPreference(
                        applicationContext,
                        mountingIDPreferenceKey,
                        injectionEvent.mountingId!!.toInt()
                    )
                }
            }

            // On the first event for a pen, its mounting id is stored without any alert.
            if (lastMountingIDPreference == -1) {
                Utils.saveIntPreference(
                    applicationContext,
                    mountingIDPreferenceKey,
                    injectionEvent.mountingId!!.toInt()
                )
            }


            //Se ha inyectado
            val idCarga = injectionEvent.secondRank!!.toLong()
            // Only a duid greater than the stored one is processed. Example: with 12 stored, duid
            // 13 is saved and handled, while a repeated 12 is skipped. With -1 stored, any duid of
            // zero or more is handled.
            var lastINS = injectionEvent.duid!!.toInt().toLong()
            if (lastINS > lastDUIDPreference) {
                Utils.saveIntPreference(
                    applicationContext, lastDUIDPreferenceKey,
                    injectionEvent.duid!!.toInt()
                )
                // Traces of the dose: complete=true with incrementSet 8 gives 8; complete=true
                // with priming and incrementSet 2 gives -2; complete=false without priming gives
                // -9999; complete=false with priming gives 0.
                val dosisCompleta = !injectionEvent.injectionFlags!!.complete
                val ts = injectionEvent.timestamp
                // This flag is passed down as showNotification, so only events flagged as the last
                // injection produce a notification.
                val lastEvent = injectionEvent.eventFlags.lastInjectionEvent

                var dosisInfo = if (dosisCompleta) 0 else injectionEvent.incrementSet!!.toInt()

                if (injectionEvent.injectionFlags!!.priming) {
                    dosisInfo *= -1
                } else if (dosisCompleta) {
                    dosisInfo = -9999
                }

                // The date string is derived from the event timestamp, not the current time; the
                // merge lookups below search that day.
                val currentDate = Utils.getFormatedDate(ts, SimpleDateFormat("yyyyMMdd", Locale.getDefault()))

                val mControl = Control()
                // Example: duid 13 gives "D:13|" plus a 36-character UUID, 41 characters in all.
                // That length is not 64, so the substring keeps the first 40.
                val duIDBolus = "D:$idCarga|${UUID.randomUUID()}"
                val duIDBasal = "D:$lastINS|${UUID.randomUUID()}"

                val myUid = duIDBasal.substring(
                    0,
                    if (duIDBasal.length == 64) 63 else duIDBasal.length - 1
                )
                DebugLog.log("SAVING: $myUid:->$dosisInfo-Insulina injected-Timestamp:$ts")
                mControl.guid = myUid

                // The basal pen first looks for a control with long-acting insulin on the event's
                // date at the HH:mm six minutes earlier. A positive dose is merged into that
                // control; otherwise a new control is inserted.
                if (bleDeviceName == "Mallya (Basal)") {
                    val last0Control = mRepository.mControlDao.getLastControlWitLenta(
                        currentDate,
                        getHora6minutes(ts)
                    )
                    // Priming (negative), 0 and -9999 values never merge; they always create a
                    // separate control.
                    if (last0Control != null && dosisInfo > 0) {
                        last0Control.lenta = dosisInfo.toFloat()
                        last0Control.guid = myUid
                        last0Control.auto = "L"
                        last0Control.glucometro = bleDeviceName
                        mRepository.updateControl(last0Control)
                        updateAndShowLastControl(
                            last0Control,
                            mRepository,
                            bleDeviceName,
                            dosisInfo,
                            lastEvent
                        )
                    } else {
                        // A new basal control takes its insulin type from the breakfast
                        // configuration and stores the computed value, even when it is negative or
                        // -9999.
                        mControl.insulina_lenta_tipo =
                            mRepository.getConfiguration()!!.desayuno_lenta_tipo
                        mControl.lenta = dosisInfo.toFloat()
                        mControl.auto = "L"
                        mControl.glucometro = bleDeviceName
                        insertAndShowControl(
                            mControl,
                            bleDeviceName,
                            ts,
                            mRepository,
                            dosisInfo,
                            lastEvent
                        )
                    }
                    // bolus device
                } else if (bleDeviceName == "Mallya (Bolus)") {
                    // The bolus pen mirrors the basal path, using the rapid-insulin lookup, the
                    // "R" marker and the breakfast rapid type.
                    val last0Control = mRepository.mControlDao.getLastControlWitRapida(
                        currentDate,
                        getHora6minutes(ts)
                    )
                    if (last0Control != null && dosisInfo > 0) {
                        last0Control.rapida = dosisInfo.toFloat()
                        last0Control.auto = "R"
                        last0Control.glucometro = bleDeviceName
                        mRepository.updateControl(last0Control)
                        updateAndShowLastControl(
                            last0Control,
                            mRepository,
                            bleDeviceName,
                            dosisInfo,
                            lastEvent
                        )
                    } else {
                        mControl.insulina_rapida_tipo =
                            mRepository.getConfiguration()!!.desayuno_rapida_tipo
                        mControl.rapida = dosisInfo.toFloat()
                        mControl.auto = "R"
                        mControl.glucometro = bleDeviceName
                        insertAndShowControl(
                            mControl,
                            bleDeviceName,
                            ts,
                            mRepository,
                            dosisInfo,
                            lastEvent
                        )
                    }
                }
            }
        }
    }


    /**
     * Show a notification when the mounting id has changed (the pen might have been replaced)
     */
    private fun showAlertNotificationMountingID(bleDeviceName: String) {

        // Opening SelectDeviceActivity with this extra is the action shared by the mounting-id
        // change and the MOUNT event.
        val notificationIntent = Intent(
            applicationContext,
            SelectDeviceActivity::class.java
        )
        notificationIntent.putExtra("SHOW_PEN_EXTRA_KEY", true)

        NotificationHelper.showNotification(
            applicationContext,
            getString(R.string.warning),
            getString(R.string.change_mounting_id_msg, bleDeviceName),
            R.drawable.attention,
            notificationIntent
        )
    }

    /**
     * replace updated last control info
     */
    private fun updateAndShowLastControl(
        lastControl: Control, mRepository: LorleMexRepository,
        bleDeviceName: String, insulinaInjected: Int, showNotification: Boolean
    ) {
        // The notification is optional; the update always happens.
        mRepository.updateControl(lastControl)
        if (showNotification) {
            showNotificationNewControl(lastControl, bleDeviceName, insulinaInjected)
        }
    }


    /**
     * Maps the stored dose to a message. Example: 8 gives the injection text with "8"; -2 and 0
     * give the priming text; -9999 gives the error notification. Only the exact bolus name is
     * labelled fast insulin; any other name is labelled slow.
     */
    private fun showNotificationNewControl(
        control: Control, penCapName: String, insulinaInjected: Int
    ) {
        val rapidaOLenta =
            getString(if (penCapName == "Mallya (Bolus)") R.string.fast_insuline else R.string.slow_insuline)
        if (insulinaInjected > 0) {
            val msg = getString(R.string.kauto_insulin_injection, insulinaInjected.toString(), rapidaOLenta)
            NotificationHelper.sendNewControlNotification(
                applicationContext,
                msg,
                msg,
                control,
                R.drawable.ic_smart_pen,
                R.drawable.nc_fav_smartpen
            )
        } else if (insulinaInjected != -9999) {
            val primingMsg = getString(R.string.kmallya_injection_priming)
            NotificationHelper.sendNewControlNotification(
                applicationContext,
                primingMsg,
                primingMsg,
                control,
                R.drawable.ic_smart_pen,
                R.drawable.nc_fav_smartpen
            )
        } else {
            NotificationHelper.showErrorNotification(this)
        }
    }

    /**
     * aqui se inserta por primera vez el control y se muestra la notificacion
     */
    private fun insertAndShowControl(
        mControl: Control, bleDeviceName: String, dateTimeInjection: Long,
        mRepository: LorleMexRepository, insulinaInjected: Int, showNotification: Boolean
    ) {
        // Date fields are set from the injection time before insert, so the row is filed under the
        // day of the injection.
        setControlParameters(mControl, dateTimeInjection, mRepository.getConfiguration())

        // The new row id is copied back so the notification carries a control that points at the
        // inserted row.
        val controlID = mRepository.mControlDao.insert(mControl)
        mControl._id = controlID
        if (showNotification) {
            showNotificationNewControl(mControl, bleDeviceName, insulinaInjected)
        }
    }

    /**
     * Subtracts 360,000 ms before formatting. Example: 10:03 becomes "09:57". At 00:02 the result
     * is "23:56", while the caller's date string stays on the event's day.
     */
    private fun getHora6minutes(dateTimeinMillis: Long): String {
        var hora = Utils.getFormatedDate(
            dateTimeinMillis - 60000 * 6,
            SimpleDateFormat("HH:mm", Locale.getDefault())
        )
        return hora
    }

    /**
     * Fills every date-derived field of a control from one millisecond timestamp. It also picks
     * the meal through getComidaIdFromHour, stamps creation and update with the same current
     * value, and marks the control for sync.
     */
    private fun setControlParameters(control: Control, dia: Long, config: Config?) {
        var hora =
            Utils.getFormatedDate(dia, SimpleDateFormat("HH:mm", Locale.getDefault()))
        // hora holds the milliseconds between the given time and the day-start value from the same
        // helper that fills fecha.
        control.fecha = Utils.getTimeStampFromBeginingDay(dia)
        control.hora =
            (dia - Utils.getTimeStampFromBeginingDay(dia)).toFloat().roundToLong()
        control.chora =
            Utils.getFormatedDate(dia, SimpleDateFormat("HH:mm", Locale.getDefault()))
        control.cfecha = Utils.getFormatedDate(
            dia,
            SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        )
        val calendario = Calendar.getInstance()
        calendario.timeInMillis = dia
        // Calendar.MONTH counts from 0, so March, stored as 2, becomes mes 3.
        control.mes = calendario[Calendar.MONTH] + 1
        control.year = calendario[Calendar.YEAR]
        control.semana = calendario[Calendar.WEEK_OF_YEAR]
        control.ingesta = Utils.getComidaIdFromHour(config, hora)
        val mseconds = Utils.unixTime() * 1000
        control.created = mseconds
        control.updated = mseconds
        control.sync_pending = "Y"
    }

    /**
     * Readings with mgdl of 0 or less are dropped, ketone readings included. A control is written
     * only when no control matches the same date, time and value. The suggested bolus is computed
     * only for the last reading of a batch, when the calculator is enabled and the reading is
     * glucose.
     */
    private fun saveGlucoseControl(g: GlucoseValue, showNotification: Boolean, lastone: Boolean, deviceName: String?) {
        if (g.mgdl > 0) {
            val configuration = mRepository.mConfigDao.getConfiguration()
            var last: Control? = null
            // The duplicate check compares mgdl for glucose and mmol for ketone, so the same
            // reading delivered twice is stored once.
            if (!g.isKetone) {
                last = mRepository.mControlDao.getControlByDateGlucose(
                    g.cfecha,
                    g.chora,
                    g.mgdl
                )
            } else {
                last = mRepository.mControlDao.getControlByDateAcetona(
                    g.cfecha,
                    g.chora,
                    g.mmol
                )
            }

            if (last == null) {
                val desayunoRapidaTime = configuration!!.desayuno_rapida_time
                val desayunoRapidaTipo = configuration.desayuno_rapida_tipo
                val mControl = Control()
                // A reading fills either glucosa or acetona, never both.
                if (!g.isKetone) mControl.glucosa = g.mgdl else mControl.acetona =
                    g.mmol
                mControl.insulina_rapida_time = desayunoRapidaTime
                mControl.insulina_rapida_tipo = desayunoRapidaTipo
                mControl.auto = "S"
                mControl.cuando = 0
                mControl.glucometro = deviceName
                mControl.user = configuration.username
                mControl.fecha = Utils.getTimeStampFromBeginingDay(g.time)
                mControl.hora =
                    (g.time - Utils.getTimeStampFromBeginingDay(g.time)).toFloat()
                        .roundToLong()
                mControl.chora = g.chora
                mControl.cfecha = g.cfecha
                val calendario = Calendar.getInstance()
                calendario.timeInMillis = g.time
                mControl.mes = calendario[Calendar.MONTH] + 1
                mControl.year = calendario[Calendar.YEAR]
                mControl.semana = calendario[Calendar.WEEK_OF_YEAR]
                val hora = g.chora
                val idComida = Utils.getComidaIdFromHour(configuration, hora)
                mControl.ingesta = idComida
                var insulinSmartBolus = 0f

                //Solo calcularemos para la ultima medicion

                if (lastone) {
                    // The calculator runs only for the final glucose reading and only when
                    // configuration.calcular is positive; otherwise rapida stays unset and the
                    // suggested value stays 0.
                    if (configuration.calcular!! > 0 && !g.isKetone) {
                        DebugLog.log("usar calculador de bolo")
                        //Calculamos el bolo sugerido solo en caso de ser un glucometro
                        val siglo = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        val day = Calendar.getInstance()
                        // Example: at 08:00, 36 hours back lands at 20:00 two days earlier. The
                        // date string of that earlier day is what selects the rapid-insulin
                        // controls passed to SmartBolus.
                        day.add(Calendar.HOUR, -36)

                        val currentSiglo = siglo.format(day.time)
                        val tramos: List<Tramo> = mRepository.mTramoDao.tramosSync
                        val controlesUltimaENonSync: List<Control> =
                            mRepository.mControlDao.getControlesRapidaFromDay(currentSiglo)
                        DebugLog.log(tramos.toString())
                        DebugLog.log(controlesUltimaENonSync.toString())
                        val smartBolus =
                            SmartBolus(tramos, controlesUltimaENonSync, configuration)
                        // The meal information must be loaded first, because the fields copied
                        // below and the carbohydrate value passed to calculate are read from the
                        // SmartBolus object afterwards.
                        smartBolus.recuperarInformacionComida(idComida, configuration)
                        mControl.insulina_rapida_time = smartBolus.insulina_rapida_duracion
                        mControl.insulina_rapida_tipo = smartBolus.insulina_rapida_tipo
                        mControl.lenta = smartBolus.insulina_lenta
                        mControl.insulina_lenta_time =
                            smartBolus.insulina_lenta_duracion
                        mControl.insulina_lenta_tipo = smartBolus.insulina_lenta_tipo
                        mControl.hidratos = smartBolus.hidratos
                        insulinSmartBolus =
                            smartBolus.calculate(g.mgdl, smartBolus.hidratos, g.chora)
                        // A result of -1 is stored as 0 in both the suggested and the rapid dose,
                        // and the notification then omits the injection hint.
                        if (insulinSmartBolus == -1f) insulinSmartBolus = 0f
                        DebugLog.log("insulinSmartBolus $insulinSmartBolus")
                        mControl.rapida_sugerida = insulinSmartBolus
                        mControl.rapida = insulinSmartBolus
                    }
                }
                val mseconds = Utils.unixTime() * 1000
                mControl.created = mseconds
                mControl.updated = mseconds
                mControl.sync_pending = "Y"
                mControl.guid = ""
                DebugLog.log("savePendingControl " + mControl.json)
                // The insert happens before the notification and before the screen launch, so both
                // refer to a saved row.
                mRepository.mControlDao.insert(mControl)

                if (showNotification) {
                    if (!g.isKetone) {
                        // Example: 2.46 units with decimals enabled gives "2.5", with any comma
                        // from the locale replaced by a dot; with decimals disabled it gives "2",
                        // since toInt truncates.
                        val dosis: String =
                            if (configuration.insulin_decimal!! > 0) {
                                val formateador = DecimalFormat("#0.0")
                                formateador.format(insulinSmartBolus).replace(",", ".")
                            } else {
                                insulinSmartBolus.toInt().toString()
                            }
                        var msg: String
                        msg = getString(R.string.glucose) + ": "
                        // A glucosa setting of 0 shows mg/dL; any other value shows the mmol
                        // figure.
                        msg += if (configuration.glucosa == 0) {
                            Utils.to0Decimal(g.mgdl.toDouble()) + getString(R.string.boarding_mgdl)
                        } else {
                            g.mmol.toString() + getString(R.string.boarding_mmol)
                        }
                        // The injection hint is added only for a positive bolus, and the formatted
                        // dose fills its placeholder.
                        if (insulinSmartBolus > 0f) {
                            msg =
                                String.format("$msg. ${getString(R.string.inyectar)}", dosis)
                        }
                        NotificationHelper.sendNewControlNotification(
                            applicationContext,
                            msg,
                            msg,
                            mControl,
                            R.drawable.gota,
                            R.drawable.noti_glucometro
                        )
                    } else {
                        //En caso de ser acetona mandamos notificacion
                        var msg: String
                        msg = getString(R.string.acetone)
                        msg += ": " + mControl.acetona
                        NotificationHelper.sendNewControlNotification(
                            applicationContext,
                            msg,
                            msg,
                            mControl,
                            R.drawable.gota,
                            R.drawable.noti_glucometro
                        )
                    }
                }


                //Launch NewLog screen
                if (lastone) {
                    // The log screen opens only for the last glucose reading, and only while the
                    // screen is on and the keyguard is unlocked. In every other case the
                    // notification is the only signal.
                    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                    val isScreenOn = pm.isInteractive
                    val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (isScreenOn && !km.isKeyguardLocked && !g.isKetone) {

                        val i = Intent(
                            applicationContext,
                            NewLogActivity::class.java
                        )
                        // CLEAR_TASK together with NEW_TASK starts NewLogActivity in a fresh task,
                        // discarding whatever that task held.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.putExtra("ARRIVING_FROM", "Glucometer")
                        i.putExtra("glucometer", deviceName)
                        i.putExtra("glucose", g.mgdl)
                        i.putExtra("mmol", g.mmol)
                        i.putExtra("controltype", g.sampleType)
                        i.putExtra("time", g.time)
                        i.putExtra("glucoseSEQ", deviceName + "glucose_seq")
                        i.putExtra("glucoseSEQ_value", g.datetime + g.sequence)
                        DebugLog.log("Its not locked")
                        i.putExtra("silence", false)
                        startActivity(i)
                    }
                }
            }
        }
    }

    /**
     * Uses the measurement's timestamp, or the current time when there is none. It writes a
     * control only when no control matches the same date, HH:mm, systolic and diastolic values, so
     * a reading that is sent again is stored once.
     */
    private fun saveTensiometerControl(g: BloodPressureMeasurement, showNotification: Boolean, deviceName: String?) {
        val configuration = mRepository.getConfiguration()
        mRepository.getUsuario()
        var current: Calendar
        current = Calendar.getInstance()
        // Without a device timestamp, current keeps the present time, and the date and hour
        // strings below describe the moment of reception.
        g.timestamp?.let { current.time = it }
        val siglo = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val currentSiglo = siglo.format(current.time)
        val chora =
            Utils.pad(current[Calendar.HOUR_OF_DAY]) + ":" + Utils.pad(
                current[Calendar.MINUTE]
            )
        DebugLog.log("Mostrar notificacion: $showNotification")

        //No hay control en la fecha con HA y BA -> Nuevo control
        val mControlBP: Control? = mRepository.mControlDao.getControlByDateBloodPressure(
            currentSiglo,
            chora,
            g.systolic,
            g.diastolic
        )
        // The new control records glucosa as 0 and ingesta as -1, and fills the pressure and
        // rounded pulse fields instead.
        if (mControlBP == null) {
            val desayunoRapidaTime = configuration!!.desayuno_rapida_time
            val desayunoRapidaTipo = configuration.desayuno_rapida_tipo


            val mControl = Control()
            mControl.glucosa = 0f
            mControl.tension_alta = g.systolic
            mControl.tension_baja = g.diastolic
            mControl.bpm = Math.round(g.pulseRate)
            mControl.insulina_rapida_time = desayunoRapidaTime
            mControl.insulina_rapida_tipo = desayunoRapidaTipo
            mControl.auto = "S"
            mControl.cuando = 0
            mControl.ingesta = -1
            mControl.glucometro = deviceName
            mControl.user = configuration.username
            // The same fallback as above: the device time when present, otherwise now. This keeps
            // fecha and hora consistent with the date and hour strings.
            val timeStamp: Long = if (g.timestamp != null) {
                g.timestamp!!.time
            } else {
                val calendario = Calendar.getInstance()
                calendario.timeInMillis
            }
            mControl.fecha = Utils.getTimeStampFromBeginingDay(timeStamp)
            mControl.hora =
                (timeStamp - Utils.getTimeStampFromBeginingDay(timeStamp)).toFloat()
                    .roundToLong()
            mControl.chora = chora
            mControl.cfecha = currentSiglo
            val calendario = Calendar.getInstance()
            calendario.timeInMillis =
                if (g.timestamp != null) g.timestamp!!.time else calendario.timeInMillis
            mControl.mes = calendario[Calendar.MONTH] + 1
            mControl.year = calendario[Calendar.YEAR]
            mControl.semana = calendario[Calendar.WEEK_OF_YEAR]

            val mseconds = Utils.unixTime() * 1000
            mControl.created = mseconds
            mControl.updated = mseconds
            mControl.sync_pending = "Y"
            mControl.guid = ""

            DebugLog.log("savePendingControl " + mControl.json)
            mRepository.mControlDao.insert(mControl)
            // Only the last measurement of a batch reaches this branch with true; its values are
            // rounded into the tension message.
            if (showNotification) {
                DebugLog.log("mControl http post completado")
                val msg = String.format(
                    getString(R.string.new_tension_control),
                    Math.round(g.systolic).toString(),
                    Math.round(g.diastolic).toString(),
                    Math.round(g.pulseRate).toString()
                )
                NotificationHelper.sendTensionNotification(
                    applicationContext,
                    msg,
                    msg,
                    mControl
                )
            }
        }
    }

    /**
     * Shared by every instance in the process; onCreate sets it to true.
     */
    companion object {
        var isServiceRunning: Boolean = false
    }
}
