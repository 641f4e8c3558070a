/*
 * Backs a device-linking screen: at construction it loads one list per device category from the
 * devices repository and exposes Compose state flags that the screen reads. setLinked is the entry
 * point. It sends a chosen device to a Bluetooth scan through the pairer, to an alert when another
 * continuous source is linked, to an NFC preference plus restart, to an external connect activity,
 * or to pen SDK registration. Most success paths end in saveDevice, which marks the device linked,
 * stores it and starts follow-up syncing, and deleteDevice undoes that. The pairer calls back into
 * this class through onDevicedPaired and onTimeOut.
 */
package com.lorlemex.android.ui.viewmodel

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.pelbera.digitalhealth.novopen.sdk.Manager
import com.pelbera.digitalhealth.novopen.sdk.SdkError
import com.pelbera.digitalhealth.novopen.sdk.SdkModel
import com.pelbera.digitalhealth.novopen.sdk.SdkModelConsumer
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.ble.DeviceExtraInfo
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.newble.BluettothPairer
import com.lorlemex.android.newble.Pairedlistener
import com.lorlemex.android.repository.CgmRepository
import com.lorlemex.android.repository.DevicesRepository
import com.lorlemex.android.repository.FreestyleRepository
import com.lorlemex.android.repository.LorleMexRepository
import com.lorlemex.android.repository.listContinuous
import com.lorlemex.android.repository.listNeededRevoke
import com.lorlemex.android.ui.activities.CGMActivity
import com.lorlemex.android.ui.activities.FitBitActivity
import com.lorlemex.android.ui.activities.FreeStyleConnectActivity
import com.lorlemex.android.ui.activities.GlucoLogActivity
import com.lorlemex.android.ui.activities.NSConfigActivity
import com.lorlemex.android.ui.activities.ui.theme.greyMoreDark
import com.lorlemex.android.ui.activities.ui.theme.lightGrey
import com.lorlemex.android.ui.activities.ui.theme.orange
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectDeviceViewModel @Inject constructor(val devicesRepository: DevicesRepository, val bluettothPairer: BluettothPairer, val lorleMexRepository: LorleMexRepository, val cgmRepository: CgmRepository, val freestyleRepository: FreestyleRepository, var context: Context, var sharedPreferences: SharedPreferences) : ViewModel(),
    Pairedlistener {

    /**
     * Set by setLinked. saveDevice, deleteDevice, getUnlinkMessage, isNovoPen and
     * onClickOkLinkedScren all read it, so calling them before setLinked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Filled only by getDeviceExtraInfo.
     */
    lateinit var deviceExtraInfo: DeviceExtraInfo
    /**
     * Pen SDK manager and its subscriber. connectNovopen replaces both, and onCleared unsubscribes
     * the consumer.
     */
    var manager: Manager? = null
    var consumer: SdkModelConsumer? = null
    /**
     * Last value passed to saveDevice: a Bluetooth address from the pairer, or the device name on
     * the other paths. selectedInsuline sends nothing while it is null.
     */
    var deviceAdress: String? = null

    val CGM: MutableState<List<Device>> = mutableStateOf(listOf())

    /**
     * Each category is read from the repository once, when the ViewModel is built. The read-only
     * properties below expose these same instances without the mutable type.
     */
    private val _glucometerList = devicesRepository.getListOfGlucometers().toMutableStateList()
    private val _pumpsList = devicesRepository.getListOfPumps().toMutableStateList()
    private val _tensiometersList = devicesRepository.getListOfTensiometers().toMutableStateList()
    private val _smartPenList = devicesRepository.getListOfSmartPens().toMutableStateList()
    private val _otherSourceList = devicesRepository.getListOfOtherSources().toMutableStateList()


    val glucometerList: List<Device> = _glucometerList
    val pumpsList: List<Device> = _pumpsList
    val tensiometersList: List<Device> = _tensiometersList
    val smartPenList: List<Device> = _smartPenList
    val otherSourceList: List<Device> = _otherSourceList



    /**
     * Compose-backed flags, so a write here recomposes any UI that reads them.
     */
    var showLoading by mutableStateOf(false)
    var timeOut by mutableStateOf(false)
    var rebootApp by mutableStateOf(false)
    var initActivityToConnect by mutableStateOf(false)
    var showUnLnikAlert by mutableStateOf(false)
    var showLinkedScreen by mutableStateOf(false)
    var showInsulinesScreen by mutableStateOf(false)
    var showDeviceInfo by mutableStateOf(false)
    var showAlertUnlinkOther by mutableStateOf(false)

    /**
     * Holds the chosen device's name followed by the already linked continuous source, filled when
     * showAlertUnlinkOther is raised.
     */
    var conectedDeviceAndDisconnect: MutableList<String> = arrayListOf()
    var startNovoScan by mutableStateOf(false)
    /**
     * Assigned in init. The liveData block emits only once the LiveData gets an active observer,
     * and getList reads its value with !! for CGM devices.
     */
    var cgmLiveData: LiveData<List<Device>>

    init {
        // Registers this ViewModel so pairing results come back through onDevicedPaired and
        // onTimeOut.
        bluettothPairer.setOnPairedListener(this)
        cgmLiveData = liveData {
            emit(devicesRepository.getListOfCGM())
        }
    }

    /**
     * A device that is already connected only raises the unlink alert. A BLE device shows loading
     * and starts a scan that finishes through onDevicedPaired or onTimeOut. Any other device is
     * matched by its exact name, and names not listed below do nothing.
     */
    fun setLinked(_device: Device) {
        device = _device
        if (!device.isConnected) {
            if (device.isBLE) {
                showLoading = true
                bluettothPairer.startScan(_device)
            } else if (listContinuous.contains(device.deviceName) && lorleMexRepository.otherContiousConnected() != null) {
                conectedDeviceAndDisconnect = mutableListOf(device.deviceName, lorleMexRepository.otherContiousConnected()!!)
                showAlertUnlinkOther = true
            } else {
                when (device.deviceName) {
                    "GlucoFix Tech" -> {
                        // NFC meters store their name under "NFC", save the name as the address,
                        // and request an app restart.
                        sharedPreferences.edit().putString("NFC", device.deviceName).apply()
                        saveDevice(device.deviceName)
                        rebootApp = true
                    }

                    "GlucoMen AREO 2K" -> {
                        sharedPreferences.edit().putString("NFC", device.deviceName).apply()
                        saveDevice(device.deviceName)
                        rebootApp = true
                    }
                    "GlucoMen AREO GK" -> {
                        sharedPreferences.edit().putString("NFC", device.deviceName).apply()
                        saveDevice(device.deviceName)
                        rebootApp = true
                    }
                    "GlucoMenDay CGM" -> initActivityToConnect = true

                    "GlucoMenDay PUMP" -> initActivityToConnect = true

                    "fitbit" -> initActivityToConnect = true

                    "FreeStyleLibre" -> initActivityToConnect = true

                    "Nightscout" -> initActivityToConnect = true

                    "Dexcom" -> initActivityToConnect = true

                    "xDrip+" -> saveDevice(device.deviceName)

                    "NovoPen® 6 (Basal)", "NovoPen® 6 (Bolus)", "NovoPen Echo® Plus (Basal)", "NovoPen Echo® Plus (Bolus)" -> connectNovopen(device)
                }
            }
        } else {
            showUnLnikAlert = true
        }

    }


    /**
     * Starts a 50000 ms timer. When it fires it calls onTimeOut and unsubscribes whatever consumer
     * is current at that moment. Because saveDevice clears showLoading on success, a later firing
     * shows no timeout.
     */
    private fun connectNovopen(selectedDevice: Device) {
        Timer("SettingUp", false).schedule(50000) {
            onTimeOut()
            manager?.unsubscribe(consumer)
        }

        // Drops any earlier subscriber before the manager and consumer are replaced.
        consumer?.let { manager?.unsubscribe(it) }
        manager = ManagerFactory.getManager(context)
        startNovoScan = true
        showLoading = true
        consumer = object : SdkModelConsumer {
            override fun accept(sdkModel: SdkModel?) {
                if (sdkModel != null) {
                    val unregisteredNovoPen = sdkModel.unregisteredNovoPen
                    val registeredNovoPens = sdkModel.registeredNovoPens

                    if (unregisteredNovoPen != null) {
                        Log.d("NovopenManager", "system Id para enlazar:" + unregisteredNovoPen.systemId)

                        // True when a pen with the same serial number is already in the SDK's
                        // registered list.
                        val registered = registeredNovoPens!!.any { registeredNovoPen -> registeredNovoPen.serialNumber == unregisteredNovoPen.serialNumber }

                        // The pen is saved only when the repository has no device with this
                        // systemId. If the SDK already has this serial registered, its pending
                        // unregistered entry is discarded first.
                        if (devicesRepository.getDeviceBySystemId(unregisteredNovoPen.systemId) == null) {
                            if (registered) {
                                manager?.discardUnregisteredNovoPen()
                            }


                            saveDevice(selectedDevice.deviceName)

                            // Keys are the device name plus a suffix, so a device named "X" uses
                            // "X|serial_number" and "X|system_id". deleteDevice reads
                            // "X|system_id" back.
                            Utils.savePreference(
                                context, selectedDevice.deviceName + "|serial_number",
                                unregisteredNovoPen.serialNumber
                            )
                            Utils.saveLongPreference(
                                context, selectedDevice.deviceName + "|system_id",
                                unregisteredNovoPen.systemId
                            )

                            (context.applicationContext as BaseApplication).checkNovoPen()
                        }


                    }
                }
            }

            // SDK errors are only logged. Loading and timeout state are left to the timer.
            override fun onError(error: SdkError?) {
                if (error != null) {
                    DebugLog.log(error.message)
                }
            }
        }
        consumer?.let {
            manager?.subscribe(it)
        }
    }

    /**
     * Stops SDK callbacks to the current consumer when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        manager?.unsubscribe(consumer)
    }

    /**
     * Clears the connected flag and hides the alert first. For BLE devices the bond is removed
     * before the repository entry is deleted, and then the BLE service restart broadcast is sent.
     * A revoke runs asynchronously in viewModelScope. For pens, a fresh manager deletes the SDK
     * registration using the stored system id.
     */
    fun deleteDevice() {
        getList(device).find { device.deviceName == it.deviceName }?.let { it.isConnected = false }
        showUnLnikAlert = false
        if (device.isBLE) bluettothPairer.removeBond(device)
        devicesRepository.deleteDevice(device)
        if (device.isBLE) Utils.sendImplicitBroadcast(context, Intent("RestartServiceBLE"))
        if (listNeededRevoke.contains(device.deviceName)) {
            viewModelScope.launch {
                lorleMexRepository.revoke(device.deviceName)
            }
        }
        if (isNovoPen()) {
            manager = ManagerFactory.getManager(context)
            manager?.deleteRegisteredNovoPen(Utils.getLongPreference(context, device.deviceName + "|system_id"))
            manager?.unsubscribe(consumer)
        }
    }

    /**
     * Resets loading and timeout, shows the linked screen and marks the matching list entry
     * connected.
     */
    fun saveDevice(address: String) {
        deviceAdress = address
        showLoading = false
        showLinkedScreen = true
        timeOut = false
        getList(device).find { device.deviceName == it.deviceName }?.let { it.isConnected = true }
        devicesRepository.saveDevice(device, address)

        if (device.deviceName == "FreeStyleLibre") {
            // These downloads run in GlobalScope, so they are not cancelled with the ViewModel.
            // The config update below runs in viewModelScope and is.
            GlobalScope.launch {
                freestyleRepository.getDownloadData()
            }
        } else if (device.deviceName == "Nightscout") {
            GlobalScope.launch {
                cgmRepository.getGeneralCgm()
            }
        }
        if (listNeededRevoke.contains(device.deviceName)) {
            viewModelScope.launch {
                lorleMexRepository.setServiceInConfig(device.deviceName)
            }
        }
    }

    /**
     * Both pen-cap types share the smart pen list. GCM returns a new list built from cgmLiveData's
     * current value instead of a stored list, so that value must already be loaded.
     */
    fun getList(device: Device): SnapshotStateList<Device> = when (device.type) {
        DeviceType.Glucometer -> _glucometerList
        DeviceType.BloodPressure -> _tensiometersList
        DeviceType.PenCapBasal -> _smartPenList
        DeviceType.PenCapBolus -> _smartPenList
        DeviceType.Pump -> _pumpsList
        DeviceType.GCM -> cgmLiveData.value!!.toMutableStateList()
        DeviceType.OtherSources -> _otherSourceList
    }

    /**
     * Saves the device under its Bluetooth hardware address and restarts the BLE service.
     */
    override fun onDevicedPaired(device: BluetoothDevice) {
        saveDevice(device.address)
        Utils.sendImplicitBroadcast(context, Intent("RestartServiceBLE"))
    }

    /**
     * Turns an active loading state into a timeout. If showLoading is already false, the call has
     * no effect.
     */
    override fun onTimeOut() {
        if (showLoading) {
            showLoading = false
            timeOut = true
        }
    }

    /**
     * Names not listed here fall back to GlucoLogActivity without a "type" extra.
     */
    fun getIntentToInit(deviceName: String): Intent = when (deviceName) {
        "GlucoMenDay CGM" -> Intent(context, GlucoLogActivity::class.java).putExtra("type", "cgm")
        "GlucoMenDay PUMP" -> Intent(context, GlucoLogActivity::class.java).putExtra("type", "pump")
        "fitbit" -> Intent(context, FitBitActivity::class.java)
        "Dexcom" -> Intent(context, CGMActivity::class.java).putExtra("glucometer", "Dexcom G5/G6")
        "FreeStyleLibre" -> Intent(context, FreeStyleConnectActivity::class.java)
        "Nightscout" -> Intent(context, NSConfigActivity::class.java)
        else -> Intent(context, GlucoLogActivity::class.java)
    }

    /**
     * Only the four listed names open the insulin picker after the linked screen closes.
     */
    fun onClickOkLinkedScren(){
        showLinkedScreen=false
        if(device.deviceName== "Insulcheck Dose" || device.deviceName== "Insulcheck Dose Basal" || device.deviceName=="Mallya (Bolus)" || device.deviceName=="Mallya (Basal)"){
            showInsulinesScreen=true
        }
    }

    /**
     * Broadcasts the chosen index together with the address from the last saveDevice call.
     */
    fun selectedInsuline(index:Int){
        showInsulinesScreen=false
        deviceAdress?.let {
            var intentToStartInsuline= Intent("sd.insuline.select")
            intentToStartInsuline.putExtra("index_insuline",index)
            intentToStartInsuline.putExtra("address_device",it)
            context.sendBroadcast(intentToStartInsuline)
        }
    }

    /**
     * Reads the stored code, defaulting to 0. A code that matches no entry falls back to NOVOPEN5,
     * so 2 gives KWIKPEN and 7 gives NOVOPEN5.
     */
    fun getSleeveSelection():SleeveSelection{
       return SleeveSelection.getByValue(Utils.getIntPreference(
            context,"insulines_insulcheck_index",0))?: SleeveSelection.NOVOPEN5
    }

    /**
     * code is the value kept in preferences, while nameProvider and image are display data.
     */
    enum class SleeveSelection(val code:Int, val nameProvider:String, val image: Int){
        NOVOPEN5(0, "Novo Nordisk", R.drawable.pelbera_logo),
        FLEXTOUCH(1, "FlexTouch", R.drawable.pelbera_logo),
        KWIKPEN(2, "Lilly", R.drawable.lilly_logo),
        SOLOSTAR(3, "Sanofi", R.drawable.sanofi_logo)
        ;

        companion object{
            /**
             * Searches the entries by code and returns null when none matches.
             */
            fun getByValue(value: Int):SleeveSelection?{
                return values().find { it.code==value }
            }

            /**
             * Gives the label and colour pairs for a sleeve, for example three entries for KWIKPEN
             * and five for SOLOSTAR.
             */
            fun getArrayInsulines(sleeveSelection: SleeveSelection): List<Pair<String, Color>>{
                return when(sleeveSelection){
                    NOVOPEN5-> listOf(Pair("NovoPen 5",greyMoreDark))
                    FLEXTOUCH-> listOf(Pair("FlexTouch", lightGrey))
                    KWIKPEN-> listOf(Pair("Solostar Lantus", lightGrey), Pair("Solostar Apidra", Color.Blue), Pair("Solostar Toujeo", Color.Green))
                    SOLOSTAR-> listOf(Pair("Kiwkpen Mix25", Color.Yellow), Pair("Kiwkpen Mix50", orange), Pair("Kiwkpen U100", Color.Cyan), Pair("Kiwkpen U200", greyMoreDark), Pair("Kiwkpen Basalgar", lightGrey))

                    else -> listOf()
                }
            }
        }
    }

    /**
     * Each call builds a new LiveData that loads the configuration again. It emits true only when
     * h_padecimiento lacks "1" and patologia is 2, so "3" with 2 gives true and "1,3" with 2 gives
     * false.
     */
    fun onlyShowTensiometers(): LiveData<Boolean> {
        return liveData {
            lorleMexRepository.getConfiguration().also { config ->
                var ONLY_TENSIOMETERS: Boolean
                if (!config.h_padecimiento!!.contains("1") && config.patologia == 2)
                    ONLY_TENSIOMETERS = true else ONLY_TENSIOMETERS = false
                emit(ONLY_TENSIOMETERS)
            }
        }
    }

    /**
     * Inserts the current device's name into the localized unlink text.
     */
    fun getUnlinkMessage() = String.format(context.getString(R.string.kunlink_meter_with_name), device.deviceName)

    /**
     * Sends the repository's stored address for this device in a "find_device" broadcast.
     */
    fun findDevice(device: Device) {
        val findDevice =Intent("find_device")
        findDevice.putExtra("address_device",
            devicesRepository.getDeviceAddress(device))
        context.sendBroadcast(findDevice)
    }

    /**
     * Raises the flag, then loads the info into deviceExtraInfo.
     */
    fun getDeviceExtraInfo(device: Device) {
        showDeviceInfo = true
        deviceExtraInfo = devicesRepository.getDeviceExtraInfo(device)
    }

    /**
     * Checks the current device's name through the repository. deleteDevice uses the result to
     * decide whether to remove the SDK registration.
     */
    fun isNovoPen()= devicesRepository.isNovoPen(device.deviceName)


}
