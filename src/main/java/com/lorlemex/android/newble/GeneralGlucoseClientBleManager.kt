/*
 * Connects to a glucose meter over Bluetooth LE, gathers device information and battery level, and
 * asks the meter to send back stored glucose records. The library first calls
 * isRequiredServiceSupported, which records the device and looks up the characteristics. Then
 * initialize registers callbacks, enables notifications and indications, queues the information
 * reads and finally writes a request to the record characteristic. Measurement notifications flow
 * through a coroutine into mediciones. Each record indication and each disconnect calls
 * processControlList. Subclasses customise this through setRecordCharacteristic and
 * setMeasureContext.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log
import com.lorlemex.android.ble.glucose.GlucoseValue
import com.lorlemex.android.common.utils.formatToViewDateTimeDefaults
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.BATTERY_LEVEL_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.BTS_SERVICE_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.DIS_SERVICE_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.GLUCOSE_SERVICE
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.MANUFACTURER_NAME_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.MODEL_NUMBER_CHARACTERISTIC_UUID
import com.lorlemex.android.newble.GlucoseProfileGlucocardSM.SERIAL_NUMBER_CHARACTERISTIC_UUID
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.common.callback.glucose.GlucoseMeasurementResponse
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Open so that subclasses can change how record indications and context data are handled, while
 * reusing the connection and request sequence.
 */
open class GeneralGlucoseClientBleManager(context: Context) :
    DeviceBleManager(context) {

    /**
     * Set during service discovery and cleared when services are invalidated. It is public and
     * outside GattCallback because setRecordCharacteristic, which subclasses may override, needs
     * it.
     */
    var recordCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Assigned in isRequiredServiceSupported. Any read or log of it before service discovery
     * throws.
     */
    private lateinit var deviceInfo: DeviceData

    /**
     * With Dispatchers.Unconfined, collectors launched here run on the thread that resumes them,
     * rather than being moved to another dispatcher.
     */
    private val defaultScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Drops the requests still waiting in the manager's queue.
     */
    fun abort() {
        cancelQueue()
    }

    /**
     * Holds the characteristics found for one connection. getGattCallback creates a new instance
     * each time it is called, so these fields start out null.
     */
    private inner class GattCallback : BleManagerGattCallback() {
        private var mGlucosesRetrieveInProgress = false

        private var glucoseJob: Job? = null

        private var glucoseCharacteristic: BluetoothGattCharacteristic? = null
        private var measureContextCharacteristic: BluetoothGattCharacteristic? = null
        private var batteryChar: BluetoothGattCharacteristic? = null
        private var manufacturerChar: BluetoothGattCharacteristic? = null
        private var modelChar: BluetoothGattCharacteristic? = null
        private var serialChar: BluetoothGattCharacteristic? = null

        /**
         * Returns true only if both the Glucose service and the Device Information service exist.
         * The battery service is optional. On false, the library does not go on to initialize.
         * Each characteristic lookup may still leave a field null when the service exists but
         * lacks that characteristic.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo = DeviceData(
                device.deviceName,
                gatt.device.address,
                bluetoothDevice = gatt.device
            )
            // Logs every discovered service and characteristic UUID, for diagnosing meters that
            // report other layouts.
            for (s in gatt.services) {
                Log.d(TAG, "SERVICE:" + s.uuid)
                for (c1 in s.characteristics) {
                    Log.d(TAG, "CHAR:" + c1.uuid)
                }
            }
            // Obtener el servicio 'Glucose'
            val glucoseService: BluetoothGattService? = gatt.getService(GLUCOSE_SERVICE)
            if (glucoseService != null) {
                glucoseCharacteristic = glucoseService.getCharacteristic(GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID)
                measureContextCharacteristic = glucoseService.getCharacteristic(GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID)
                recordCharacteristic = glucoseService.getCharacteristic(GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID)
            }

            // Obtener el servicio 'deviceInfo'
            val deviceInfoService: BluetoothGattService? = gatt.getService(DIS_SERVICE_UUID)
            if (deviceInfoService != null) {
                manufacturerChar = deviceInfoService.getCharacteristic(MANUFACTURER_NAME_CHARACTERISTIC_UUID)
                modelChar = deviceInfoService.getCharacteristic(MODEL_NUMBER_CHARACTERISTIC_UUID)
                serialChar = deviceInfoService.getCharacteristic(SERIAL_NUMBER_CHARACTERISTIC_UUID)
            }

            val batteryService: BluetoothGattService? = gatt.getService(BTS_SERVICE_UUID)
            if (batteryService != null) {
                batteryChar = batteryService.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID)
            }
            val resp = glucoseService != null && deviceInfoService != null
            return resp
        }

        override fun initialize() {
            super.initialize()
            // Notifications are bridged into a flow collected on defaultScope, which maps each
            // response to a GlucoseValue and adds it to mediciones on the thread that delivers it,
            // so it is in the list before a later record indication is handled.
            val callback = setNotificationCallback(glucoseCharacteristic)
            // Emit only valid glucose measurement responses
            glucoseJob?.cancel()
            // The previous job is cancelled first, so a second initialize does not leave two
            // collectors each adding every reading to mediciones.
            glucoseJob = callbackFlow<GlucoseMeasurementResponse> {
                // Clears the handler previously set on this callback before the receiver is
                // attached.
                callback.setHandler(null)
                callback.with { device, data ->
                    val response = GlucoseMeasurementResponse()
                    response.onDataReceived(device, data)
                    // Responses that fail to parse are never sent into the flow.
                    if (response.isValid) {
                        trySend(response)
                    }
                }
                // When the job is cancelled, the receiver is replaced with a no-op, so later
                // notifications are ignored rather than sent into a closed flow.
                awaitClose {
                    callback.with { _, _ -> }
                }
            }.onEach { response ->
                // A record without a concentration carries no reading and is skipped.
                if (response.glucoseConcentration == null) return@onEach
                val date = Date(response.time!!.timeInMillis)
                Log.d(TAG, "<- type: ${response.type}")
                Log.d(TAG, "<- Glucose: ${response.glucoseConcentration!!}")
                // Scales the concentration for logging. For example, 0.0005 becomes 50.
                Log.d(TAG, "<- Glucose: ${(response.glucoseConcentration!! * 100000).roundToInt()} ${response.unit}")
                Log.d(TAG, "<- DateTime: ${date.formatToViewDateTimeDefaults()}")
                Log.d(TAG, "<- sequenceNumber: ${response.sequenceNumber}")
                // A mapping error is logged and that single reading is dropped. The flow keeps
                // collecting later readings.
                try {
                    val glucoseValue = GlucoseValue()
                    glucoseValue.mapGlucose(response)
                    mediciones.add(glucoseValue)
                } catch (e: Exception) {
                    Log.e(TAG, "Error mapping glucose", e)
                }
            }.launchIn(defaultScope)
            // Context packets with a null value are skipped. Non-null packets are logged as hex
            // and passed to setMeasureContext.
            setNotificationCallback(measureContextCharacteristic).with(object : DataReceivedCallback {
                override fun onDataReceived(device: BluetoothDevice, data: Data) {
                    if (data.getValue() != null) {
                        Log.d(TAG, "<- Se han recibido datos de contexto: ")
                        Log.d(TAG, "<- byteArray: ${data.getValue()!!.toHexString()}")
                        setMeasureContext(data)
                    }
                }
            })
            setNotificationCallback(batteryChar).with(DataReceivedCallback { _, data ->
                Log.d(TAG, "<- Battery level: ${data.getValue()!![0]}%")
            })
            // Registers the indication callback before indications are enabled below, so no early
            // indication arrives without a receiver.
            setRecordCharacteristic()
            // These enable requests are queued ahead of the information reads and the record
            // request in readGlucoses. This means the meter can notify readings as soon as it acts
            // on the request.
            enableNotifications(glucoseCharacteristic).enqueue()
            enableNotifications(measureContextCharacteristic).enqueue()
            enableIndications(recordCharacteristic).enqueue()
            enableNotifications(batteryChar).enqueue()
            // The four reads run as one atomic queue, so no other request runs between them. The
            // done callback logs deviceInfo only after all four have been handled.
            val infoLoader = beginAtomicRequestQueue()
                .add(readManufacturer())
                .add(readSerial())
                .add(readModel())
                .add(readBattery())
            infoLoader.done {
                Log.d(TAG, "Device information requested ${deviceInfo.info}")
            }.enqueue()
            readGlucoses()
        }

        /**
         * Cancelling the job triggers awaitClose, which detaches the measurement receiver. Only
         * the glucose, context and record characteristics are cleared here.
         */
        override fun onServicesInvalidated() {
            Log.d(TAG, "onServicesInvalidated")
            glucoseJob?.cancel()
            glucoseJob = null
            glucoseCharacteristic = null
            measureContextCharacteristic = null
            recordCharacteristic = null
        }

        /**
         * Each read's fail callback overwrites deviceInfo.errors, so only the most recent failure
         * status is kept.
         */
        fun readManufacturer(): ReadRequest {
            Log.d(TAG, "-> Trying to read manufacturer")
            val requestRead = readCharacteristic(manufacturerChar)
                .with(DataReceivedCallback { _, data ->
                    deviceInfo.manufacturer = data.getValue()!!.toString(Charsets.UTF_8)
                    Log.d(TAG, "<- manufacturerChar: $data")
                })
                .fail { _, status ->
                    deviceInfo.errors = SystemError.parse(status)
                }
            return requestRead
        }

        /**
         * The value is decoded as UTF-8 text and stored only when the data carries a value.
         */
        fun readSerial(): ReadRequest {
            Log.d(TAG, "-> Trying to read serial")
            val requestRead = readCharacteristic(serialChar)
                .with(DataReceivedCallback { device, data ->
                    if (data.getValue() != null) {
                        deviceInfo.serial = data.getValue()!!.toString(Charsets.UTF_8)
                        Log.d(TAG, "<- serialChar: ${data.getValue()!!.toString(Charsets.UTF_8)}")
                    }
                })
                .fail { _: BluetoothDevice?, status: Int ->
                    deviceInfo.errors = SystemError.parse(status)
                }
            return requestRead
        }

        fun readModel(): ReadRequest {
            Log.d(TAG, "-> Trying to read model")
            val requestRead = readCharacteristic(modelChar)
                .with(DataReceivedCallback { device, data ->
                    if (data.getValue() != null) {
                        deviceInfo.model = data.getValue()!!.toString(Charsets.UTF_8)
                        Log.d(TAG, "<- modelChar: ${data.getValue()!!.toString(Charsets.UTF_8)}")
                    }
                })
                .fail { _: BluetoothDevice?, status: Int ->
                    deviceInfo.errors = SystemError.parse(status)
                }
            return requestRead
        }

        /**
         * Stores the first byte of the value. For example, a byte of 0x64 is stored as 100.
         */
        fun readBattery(): ReadRequest {
            Log.d(TAG, "-> Trying to read battery")
            val requestRead = readCharacteristic(batteryChar)
                .with(DataReceivedCallback { device, data ->
                    if (data.getValue() != null) {
                        deviceInfo.battery = data.getValue()!![0].toInt()
                        Log.d(TAG, "<- batteryChar: ${data.getValue()!![0]}%")
                    }
                })
                .fail { _: BluetoothDevice?, status: Int ->
                    deviceInfo.errors = SystemError.parse(status)
                }
            return requestRead
        }

        /**
         * Queues the two-byte write built by readGlucosesRequest. The readings themselves arrive
         * later, as measurement notifications.
         */
        fun readGlucoses() {
            Log.d(TAG, "eventhandle readGlucoses")
            mGlucosesRetrieveInProgress = true
            readGlucosesRequest()
                .done {
                    return@done
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    deviceInfo.errors = SystemError.parse(status)
                }
                .enqueue()
        }

        /**
         * The callback is optional. onSuccess fires when the write to the record characteristic
         * completes, not when the reading arrives. onFail receives the raw GATT status.
         */
        fun readLastGlucose(bleCommandCallback: IBleCommandCallback?) {
            Log.d(TAG, "eventhandle readLastGlucose")
            mGlucosesRetrieveInProgress = true
            readLastGlucoseRequest()
                .done {
                    if (bleCommandCallback != null) {
                        bleCommandCallback.onSuccess()
                    }
                    return@done
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    if (bleCommandCallback != null) {
                        bleCommandCallback.onFail(status)
                    }
                }
                .enqueue()
        }

        /**
         * Returns the request without queuing it. Callers must call enqueue. It writes a two-byte
         * command to the record characteristic, with acknowledgement through WRITE_TYPE_DEFAULT.
         */
        fun readGlucosesRequest(): WriteRequest {
            val writeRequest = writeCharacteristic(recordCharacteristic, byteArrayOf(0x01, 0x01), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done {
                    Log.d(TAG, "<-- REQUEST TRANSFER GLUCOSES DONE")
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    Log.d(TAG, SystemError.parse(status))
                    deviceInfo.errors = SystemError.parse(status)
                }
            return writeRequest
        }

        /**
         * Same as readGlucosesRequest, except that the second byte of the command is 0x06 instead
         * of 0x01.
         */
        fun readLastGlucoseRequest(): WriteRequest {
            val writeRequest = writeCharacteristic(recordCharacteristic, byteArrayOf(0x01, 0x06), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done {
                    Log.d(TAG, "<-- REQUEST TRANSFER LAST GLUCOSE DONE")
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    Log.d(TAG, SystemError.parse(status))
                    deviceInfo.errors = SystemError.parse(status)
                }
            return writeRequest
        }
    }

    /**
     * Any indication with a value on the record characteristic triggers processControlList.
     * Subclasses can override this to handle the response themselves. It must run before
     * indications are enabled.
     */
    open fun setRecordCharacteristic() {
        setIndicationCallback(recordCharacteristic).with(DataReceivedCallback { _, data ->
            if (data.getValue() != null) {
                Log.d(TAG, "<- Se han recibido datos de recordCharacteristic: ${data.getValue()!!.toString(Charsets.UTF_8).length}")
                Log.d(TAG, deviceInfo.info)
                processControlList()
            }
        })
    }

    /**
     * Does nothing here. Subclasses receive each non-null context packet.
     */
    open fun setMeasureContext(value: Data) {
    }

    /**
     * For example, byteArrayOf(0x01, 0x0A) gives "[0x01 0x0A]". As a member extension, it is only
     * callable within this class or its subclasses.
     */
    @JvmOverloads
    fun ByteArray.toHexString(
        separator: CharSequence = " ",
        prefix: CharSequence = "[",
        postfix: CharSequence = "]"
    ): String =
        joinToString(separator, prefix, postfix) { "0x%02X".format(it) }

    /**
     * Lets callers of readLastGlucose learn whether the request write succeeded.
     */
    interface IBleCommandCallback {
        fun onSuccess()
        fun onFail(status: Int)
    }

    /**
     * Apart from logging, only a disconnect does any work here.
     */
    val connObserver: ConnectionObserver = object : ConnectionObserver {

        override fun onDeviceConnecting(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceConnecting")
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceConnected")
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            Log.d(TAG, "onDeviceFailedToConnect")
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceReady")
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceDisconnecting")
        }

        // For each sequence number in ketones, every measurement with that sequence is marked as a
        // ketone. Its mmol is set to concentration times 100000 divided by 10, so 0.0005 gives
        // 5.0. Every entry in mediciones must be a GlucoseValue, or the cast throws.
        // processControlList runs on every disconnect.
        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            Log.d(TAG, "onDeviceDisconnected")
            if (ketones.size > 0) {
                ketones.forEach {
                    mediciones.forEach { medicion ->
                        val value = medicion as GlucoseValue
                        if (value.sequence == it) {
                            value.isKetone = true
                            value.mmol = (value.glucoseConcentration * 100000 / 10.0).toFloat()
                        }
                    }
                }
            }
            processControlList()
        }
    }

    /**
     * This block sits after the connObserver declaration, so that property is initialized before
     * it is registered.
     */
    init {
        setConnectionObserver(connObserver)
    }

}
