/*
 * Drives a Bluetooth LE connection to an insulin pen cap through the Nordic BLE library. When
 * services are discovered it caches characteristics from four services and records the device name
 * and address. On initialize it queues a sleeve-selection read, subscribes to indications on the
 * event characteristic, reads that characteristic once, and reads six device-information strings
 * as one atomic batch. Each event is turned into an InsulCheckEvent and, depending on its type and
 * subtype, broadcast inside the app package; device strings and the sleeve index go to
 * preferences. Discovery must run before initialize and before any public command, because those
 * read the fields it fills.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.ui.graphics.Color

import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.ble.insulcheck.InsulCheckEvent
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.data.Data

/**
 * Adds device-specific discovery, event handling, pen selection and device-information reads on
 * top of DeviceBleManager.
 */
class IZDoseClientBleManager(context: Context) : DeviceBleManager(context) {

    /**
     * GattCallback is an inner class, so the callback it returns writes straight into this
     * manager's characteristic fields and deviceInfo.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Each characteristic field stays null when its service or characteristic is absent on the
     * connected device.
     */
    private var mBlePrefsCharacteristic: BluetoothGattCharacteristic? = null
    private var mTemperaturePrefsCharacteristic: BluetoothGattCharacteristic? = null
    private var mEventCharacteristic: BluetoothGattCharacteristic? = null
    private var mCurrentTimeCharacteristic: BluetoothGattCharacteristic? = null
    private var mDoseInformationCharacteristic: BluetoothGattCharacteristic? = null
    private var mSleeveSelectionCharacteristic: BluetoothGattCharacteristic? = null
    private var mScreenCharacteristic: BluetoothGattCharacteristic? = null
    private var mUnbondCharacteristic: BluetoothGattCharacteristic? = null

    private var mFindMeCharacteristic: BluetoothGattCharacteristic? = null
    private var mNameReadIndexCharacteristic: BluetoothGattCharacteristic? = null
    private var mPenIndexCharacteristic: BluetoothGattCharacteristic? = null
    private var mPenNameCharacteristic: BluetoothGattCharacteristic? = null
    private var mPenNumberCharacteristic: BluetoothGattCharacteristic? = null

    private var mModelNoCharacteristic: BluetoothGattCharacteristic? = null
    private var mSerialNoCharacteristic: BluetoothGattCharacteristic? = null
    private var mManufacturerCharacteristic: BluetoothGattCharacteristic? = null
    private var mHardwareRevCharacteristic: BluetoothGattCharacteristic? = null
    private var mFirmwareRevCharacteristic: BluetoothGattCharacteristic? = null
    private var mSoftwareRevCharacteristic: BluetoothGattCharacteristic? = null

    lateinit var insulinesInsulcheck: List<Pair<String, Color>>
    /**
     * Chooses between the plain and "_basal" preference keys used by the six device-information
     * readers; discovery resets it on every connection.
     */
    var quickInsuline = true

    /**
     * Set during discovery; checkInsulcheckEvent and sendMeasurement read its name and address, so
     * they need discovery to have run first.
     */
    private lateinit var deviceInfo: DeviceData

    private val defaultScope = CoroutineScope(Dispatchers.Default)


    private inner class GattCallback : BleManagerGattCallback() {

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // The match is exact and case-sensitive, so any other advertised name sets this to
            // false and the "_basal" keys are used.
            quickInsuline = (device.deviceName == ("Insulcheck Dose"))
            deviceInfo = DeviceData(device.deviceName, gatt.device.address, bluetoothDevice = gatt.device)

            // Only this service decides whether the device is supported; the engineer,
            // pen-selection and device-info services are optional and their fields simply stay
            // null.
            val service = gatt.getService(IZDoseProfile.INSULCHECK_SERVICE_UUID)
            if (service != null) {
                mEventCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_EVENT_UUID)
                mCurrentTimeCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_CURRENT_TIME_UUID)
                mUnbondCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_UNBOND_UUID)
                mScreenCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_SCREEN_ORIENTATION_UUID)
                mTemperaturePrefsCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_TEMPERATURE_PREFERENCES_UUID)
                mBlePrefsCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_BLE_PREFERENCES_UUID)
                mFindMeCharacteristic = service.getCharacteristic(IZDoseProfile.INSULCHECK_FIND_ME_UUID)

            }
            val engineerService = gatt.getService(IZDoseProfile.CUSTOM_ENGINEER_RECORDING_SERVICE_UUID)
            if (engineerService != null) {
                mDoseInformationCharacteristic = engineerService.getCharacteristic(IZDoseProfile.CUSTOM_DOSE_INFORMATION_UUID)
                mSleeveSelectionCharacteristic = engineerService.getCharacteristic(IZDoseProfile.CUSTOM_SLEEVE_SELECTION_UUID)
            }

            val penSelectionService = gatt.getService(IZDoseProfile.CUSTOM_PEN_SELECTION_SERVICE_UUID)
            if (penSelectionService != null) {
                mPenIndexCharacteristic = penSelectionService.getCharacteristic(IZDoseProfile.CUSTOM_PEN_SELECTION_PEN_INDEX_UUID)
                mPenNumberCharacteristic = penSelectionService.getCharacteristic(IZDoseProfile.CUSTOM_PEN_SELECTION_PEN_NUMBER_UUID)
                mNameReadIndexCharacteristic = penSelectionService.getCharacteristic(IZDoseProfile.CUSTOM_PEN_SELECTION_NUMBER_READ_INDEX_UUID)
                mPenNameCharacteristic = penSelectionService.getCharacteristic(IZDoseProfile.CUSTOM_PEN_SELECTION_PEN_NAME_UUID)
            }

            val deviceInfoService = gatt.getService(IZDoseProfile.DEVICE_INFO_SERVICE_UUID)
            if (deviceInfoService != null) {
                mModelNoCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_MODEL_NO_UUID)
                mSerialNoCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_SERIAL_NO_UUID)
                mManufacturerCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_MANUFACTURER_UUID)
                mHardwareRevCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_HARDWARE_REV_UUID)
                mFirmwareRevCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_FIRMWARE_REV_UUID)
                mSoftwareRevCharacteristic = deviceInfoService.getCharacteristic(IZDoseProfile.DEVICE_INFO_SOFTWARE_REV_UUID)
            }
            // Returning false makes the library treat the device as unsupported, so initialize is
            // not reached.
            return service != null
        }

        override fun initialize() {
            super.initialize()

            // Requests run in the order they are enqueued, so the sleeve index is read before the
            // event subscription and the device-information batch.
            readSleeveSelection().enqueue()

            // The callback is registered before the initial read and before indications are
            // enabled, so no event that arrives during setup is dropped; it passes the
            // characteristic to the parser rather than the data argument.
            setIndicationCallback(mEventCharacteristic)
                .with { _, data ->
                    checkInsulcheckEvent(mEventCharacteristic!!)
                }
            // This one read processes whatever event value the device already holds at connect
            // time, through the same parser as live indications.
            readCharacteristic(mEventCharacteristic)
                .with { _, _ ->
                    checkInsulcheckEvent(mEventCharacteristic!!)
                }
                .enqueue()
            // Enabling indications is what makes the device push new events to the callback
            // registered above.
            enableIndications(mEventCharacteristic).enqueue()

            // READ DEVICE INFORMATION
            beginAtomicRequestQueue()
                .add(readManufacturerInfo())
                .add(readSerialNo())
                .add(readModelNo())
                .add(readHardwareRev())
                .add(readFirmwareRev())
                .add(readSoftwareRev())
                .enqueue()

        }

        override fun onServicesInvalidated() {
            // Only the event characteristic is cleared here; the other fields keep their values
            // until the next discovery overwrites them.
            mEventCharacteristic = null
        }

        // Returned without being enqueued; initialize enqueues it.
        public fun readSleeveSelection(): no.nordicsemi.android.ble.ReadRequest {
            return readCharacteristic(mSleeveSelectionCharacteristic)
                .with { device, data ->
                    var indexInsulineInInsulcheck = data.getIntValue(Data.FORMAT_UINT8, 0) ?:0
                    Utils.saveIntPreference(context, "insulines_insulcheck_index", indexInsulineInInsulcheck)
                }
                .fail { device, status ->
                    Log.d(TAG, "sleeveSelection Error" + SystemError.parse(status))
                }
        }

    }

    /**
     * Parses one event and dispatches on its type: 1 stores a pending event, 2 forwards only
     * positive doses, 3 clears the pending event and forwards subtype 0, 4 is always forwarded, 8
     * forwards subtypes 0 and 1, and every other type is only logged.
     */
    fun checkInsulcheckEvent(insulcheckChar: BluetoothGattCharacteristic){
        // The timestamp is in whole seconds, for example 12_345_678 ms gives 12_345.
        val mes = InsulCheckEvent(System.currentTimeMillis()/1000 ,insulcheckChar, deviceInfo.name, deviceInfo.address)
        Log.d("Insulcheck", "Insulcheck, id:${mes.eventId}")
        Log.d("Insulcheck", "Insulcheck, type:${getType(mes.eventType)} subtype:${mes.subtype}")
        when (mes.eventType){
            1 -> {
                // Kept until a type 3 event clears it.
                insulcheckEventCloseToOpen = mes
            }
            2 -> {
                // A type 2 event with a dose of zero or less is dropped without a broadcast.
                if (mes.mDose > 0) {
                    DebugLog.log("InsulcheckDose, dose: " + mes.mDose)
                    DebugLog.log("Enviar la insulina a la app")
                    sendMeasurement(mes)
                }
            }
            3 -> {
                insulcheckEventCloseToOpen = null
                // Type 3 is forwarded only for subtype 0, while the pending type 1 event is
                // cleared whatever the subtype.
                when (mes.mSubtype) {
                    0 -> {
                        sendMeasurement(mes)
                    }
                }

            }
            4 -> {
                sendMeasurement(mes)
            }
            8 ->{
                when (mes.mSubtype) {
                    0, 1 -> {
                        sendMeasurement(mes)
                    }
                }
            }
        }
    }

    /**
     * Holds the latest type 1 event, or null before one arrives and after any type 3 event.
     */
    var insulcheckEventCloseToOpen : InsulCheckEvent? = null

    public fun abort(){
        // Cancels every request still waiting in this manager's queue.
        cancelQueue()
    }


    /**
     * Takes a zero-based index and sends it one-based, so index 0 is written as 1. The two writes
     * are queued one after the other, and each one chains its own read when it succeeds.
     */
    public fun selectInsuline(index: Int){
        val realIndex = index + 1
        writePenIndex(realIndex)
        writeNameReadIndexForSelection(realIndex)
    }

    public fun writePenIndex(penIndexNumber: Int){
        val writeCharPenIndex = DoseCommandBuilder(DoseCommandBuilder.TYPES.PEN_INDEX, penIndexNumber)
        // WRITE_TYPE_DEFAULT asks for an acknowledged write, so the success callback runs only
        // after the device has confirmed it.
        writeCharacteristic(mPenIndexCharacteristic, writeCharPenIndex.getWriteRequestAsByteArray(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .with { device, data ->
                Log.d(TAG, "ok write PenIndex")
                // Reads the index back after the write so that the device's own value is logged.
                readPenIndex().enqueue()
            }
            .fail { device, status ->
                Log.d(TAG, "writePenIndex Error" + SystemError.parse(status))
            }
            .enqueue()
    }

    public fun writeNameReadIndexForSelection(penIndexNumber: Int){
        val writeCharNameRead = DoseCommandBuilder(DoseCommandBuilder.TYPES.PEN_NAME_READ, penIndexNumber)
        // Writes the same one-based index to the name-read-index characteristic, and on success
        // the pen name is read.
        writeCharacteristic(mNameReadIndexCharacteristic, writeCharNameRead.getWriteRequestAsByteArray(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .with { device, data ->
                Log.d(TAG, "ok writeNameReadIndexForSelection")
                readPenNameForPenSelection().enqueue()
            }
            .fail { device, status ->
                Log.d(TAG, "writeNameReadIndexForSelection Error" + SystemError.parse(status))
            }
            .enqueue()
    }

    /**
     * Returned without being enqueued; the caller must enqueue it.
     */
    public fun readPenIndex(): ReadRequest {
        return readCharacteristic(mPenIndexCharacteristic)
            .with { device, data ->
                Log.d(TAG, "readPenIndex"+data?.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0))
            }
            .fail { device, status ->
                Log.d(TAG, "readPenIndex Error"+ SystemError.parse(status))
            }
    }

    public fun readPenNameForPenSelection(): no.nordicsemi.android.ble.ReadRequest {
        return readCharacteristic(mPenNameCharacteristic)
            .with { device, data ->
                var penName = data.getStringValue(0)
                // Drops every character that is not an ASCII letter or digit, so "Pen-A 1" becomes
                // "PenA1".
                penName = penName!!.replace("[^a-zA-Z0-9]".toRegex(),"")
                Log.d(TAG, "readPenNameForPenSelection :" + penName)
                // Bytes 27..29 of the pen name characteristic, joined with dots
                var macSelected = ""
                for (item in 0 until 3){
                    // The three unsigned bytes at offsets 27, 28 and 29 are joined with dots, so
                    // 10, 0 and 5 become "10.0.5".
                    var mac = data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0 + 27 + item)!!.toString()
                    if (item == 2){
                        macSelected+=mac
                    }else{
                        macSelected+=mac + "."
                    }
                }
            }
    }

    /**
     * Like the other five device-information readers, it returns an unenqueued request that stores
     * the string under a key whose suffix depends on quickInsuline.
     */
    public fun readModelNo(): no.nordicsemi.android.ble.ReadRequest {
        return readCharacteristic(mModelNoCharacteristic)
            .with { device, data ->
                var modeloRead = data.getStringValue(0)
                // For example, the model is stored under "model_insulcheck" when quickInsuline is
                // true and under "model_insulcheck_basal" otherwise.
                Utils.savePreference(context,if(quickInsuline)"model_insulcheck" else "model_insulcheck_basal", modeloRead)
            }
            .fail { device, status ->
                Log.d(TAG, "readModelNo:" + SystemError.parse(status))
            }
    }

    public fun readSerialNo(): no.nordicsemi.android.ble.ReadRequest {
        // Stores the serial number under "serial_insulcheck" or "serial_insulcheck_basal".
        return readCharacteristic(mSerialNoCharacteristic)
            .with { device, data ->
                var serialNo = data.getStringValue(0)
                Utils.savePreference(context,if(quickInsuline)"serial_insulcheck" else "serial_insulcheck_basal", serialNo)
            }
            .fail { device, status ->
                Log.d(TAG, "readSerialNo:" + SystemError.parse(status))
            }
    }

    public fun readManufacturerInfo(): no.nordicsemi.android.ble.ReadRequest {
        // Stores the manufacturer string under "manufacturer_insulcheck" or
        // "manufacturer_insulcheck_basal".
        return readCharacteristic(mManufacturerCharacteristic)
            .with { device, data ->
                var manufacturer = data.getStringValue(0)
                Utils.savePreference(context,if(quickInsuline)"manufacturer_insulcheck" else "manufacturer_insulcheck_basal", manufacturer)
            }
            .fail { device, status ->
                Log.d(TAG, "readManufacturerInfo:" + SystemError.parse(status))
            }
    }

    public fun readHardwareRev(): no.nordicsemi.android.ble.ReadRequest {
        // Stores the hardware revision under "hardware_insulcheck" or "hardware_insulcheck_basal".
        return readCharacteristic(mHardwareRevCharacteristic)
            .with { device, data ->
                var hardware = data.getStringValue(0)
                Utils.savePreference(context,if(quickInsuline)"hardware_insulcheck" else "hardware_insulcheck_basal", hardware)
            }
            .fail { device, status ->
                Log.d(TAG, "readHardwareRev:" + SystemError.parse(status))
            }
    }

    public fun readFirmwareRev(): no.nordicsemi.android.ble.ReadRequest {
        // Stores the firmware revision under "firmware_insulcheck" or "firmware_insulcheck_basal".
        return readCharacteristic(mFirmwareRevCharacteristic)
            .with { device, data ->
                var firmware = data.getStringValue(0)
                Utils.savePreference(context,if(quickInsuline)"firmware_insulcheck" else "firmware_insulcheck_basal", firmware)
            }
            .fail { device, status ->
                Log.d(TAG, "readFirmwareRev:" + SystemError.parse(status))
            }
    }

    public fun readSoftwareRev(): no.nordicsemi.android.ble.ReadRequest {
        // Stores the software revision under "software_insulcheck" or "software_insulcheck_basal".
        return readCharacteristic(mSoftwareRevCharacteristic)
            .with { device, data ->
                var software = data.getStringValue(0)
                Utils.savePreference(context,if(quickInsuline)"software_insulcheck" else "software_insulcheck_basal", software)
            }
            .fail { device, status ->
                Log.d(TAG, "readSoftwareRev:" + SystemError.parse(status))
            }
    }

    override fun findMe(){
        // Builds a FIND_ME command with value 1 and writes it with acknowledgement; the outcome is
        // only logged.
        val writeChar = DoseCommandBuilder(DoseCommandBuilder.TYPES.FIND_ME, 1)
        writeCharacteristic(mFindMeCharacteristic, writeChar.getWriteRequestAsByteArray(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .with { device, data ->
                Log.d(TAG, "Find me ok")
            }
            .fail { device, status ->
                Log.d(TAG, "Find me Fail:" + SystemError.parse(status))
            }
            .enqueue()
    }

    override fun unbound(){
        // A disconnect is queued only after the device acknowledges the REMOVE_BOND command; if
        // the write fails the link stays up and the failure is only logged.
        val writeChar = DoseCommandBuilder(DoseCommandBuilder.TYPES.REMOVE_BOND, 1)
        writeCharacteristic(mUnbondCharacteristic, writeChar.getWriteRequestAsByteArray(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .with { device, data ->
                disconnect().enqueue()
            }
            .fail { device, status ->
                Log.d(TAG, "unbound Fail:" + SystemError.parse(status))
            }
            .enqueue()
    }

    private fun sendMeasurement(measurement: InsulCheckEvent) {
        // The shared list is cleared first, so each broadcast carries exactly one event.
        mediciones.clear()
        mediciones.add(measurement)

        // The device type is always PenCapBolus, whatever the value of quickInsuline.
        val deviceType = DeviceType.PenCapBolus

        val mIntent = Intent("sd.measurements.save")
        // Setting the package limits delivery to receivers inside this app.
        mIntent.setPackage(context.packageName)

        mIntent.putExtra("sd.measurements.list", mediciones as Serializable)
        mIntent.putExtra("sd.typedevice.extra", deviceType as Serializable)

        mIntent.putExtra("sd.namedevice.extra", deviceInfo.name)

        context.sendBroadcast(mIntent)
    }

    /**
     * Maps an event type number to a label used only in log lines; any number outside 0 to 9 gives
     * "error".
     */
    fun getType(type: Int): String {
        return when (type) {
            0 -> "NONE"
            1 -> "INJECTION_CLOSE_TO_OPEN"
            2 -> "INJECTION_OPEN_TO_CLOSE"
            3 -> "MOUNT"
            4 -> "LOW_BATTERY"
            5 -> "ERROR"
            6 -> "SYSTEM_RESET"
            7 -> "RESET_COUNTER_OVERFLOW"
            8 -> "TEMPERATURE"
            9 -> "FAILED_READ"
            else -> "error"
        }
    }
}
