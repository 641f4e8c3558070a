/*
 * Connects to a glucose meter over BLE through the Nordic BLE manager, collecting its stored
 * readings and its device information. The inner GattCallback first looks up the glucose, device
 * information and battery services, and accepts the connection only when the first two exist.
 * initialize then subscribes to measurement, context, record and battery updates, queues the
 * device-information reads as one atomic group and finally writes the request for stored records.
 * Each valid measurement becomes a GlucoseValue appended to mediciones, while processControlList
 * runs on a record indication and again on disconnect. deviceInfo is created during service
 * discovery, so nothing touching it may run earlier.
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
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.common.callback.glucose.GlucoseMeasurementResponse
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.ktx.asValidResponseFlow
import no.nordicsemi.android.ble.observer.ConnectionObserver

open class MiScaleBleManager(context: Context) : com.lorlemex.android.newble.DeviceBleManager(context){
    /**
     * Collections launched by initialize live in this scope; with Unconfined they start on the
     * calling thread and resume on whichever thread emits.
     */
    private val defaultScope : CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Assigned in isRequiredServiceSupported, so reading it before service discovery throws
     * UninitializedPropertyAccessException; each discovery replaces it with a fresh record.
     */
    private lateinit var deviceInfo: DeviceData

    /**
     * Drops the requests still waiting in the manager's queue, which can include the
     * device-information reads and the record request queued by initialize.
     */
    fun abort(){
        cancelQueue()
    }
    //CALLBACKS
    private inner class GattCallback : BleManagerGattCallback()
    {
        private var manufacturerChar: BluetoothGattCharacteristic? = null
        private var glucoseCharacteristic: BluetoothGattCharacteristic? = null //CHAR proporcionada por el servicio de glucosa
        private var measureContextCharacteristic: BluetoothGattCharacteristic? =
            null //CHAR proporcionada por el servicio de glucosa
        private var serialChar: BluetoothGattCharacteristic? = null
        private var modelChar: BluetoothGattCharacteristic? = null
        private var batteryChar: BluetoothGattCharacteristic? = null
        private var mGlucosesRetrieveInProgress = false
        /**
         * Collection of the measurement flow started in initialize; null until the first
         * initialize.
         */
        private var glucoseJob: Job? = null
        /**
         * Runs after service discovery and before initialize. It builds deviceInfo from the gatt
         * device's address with blank or zero fields, which readManufacturer, readSerial,
         * readModel and readBattery later fill. It also logs every service and characteristic and
         * caches the handles used later. It returns true only when both the glucose and device
         * information services exist; the battery service is optional, and batteryChar stays null
         * without it.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo = DeviceData(device.deviceName,
                gatt.device.address,
                "",
                "",
                "",
                "",
                0,
                0,
        gatt.device)
            //LISTAMOS SERVICIOS Y CARACTERISTICAS DEL DISPOSITIVO.
            for (service in gatt.services) {
                Log.d(TAG, "SERVICE:" + service.uuid)
                for (characteristic in service.characteristics) {
                    Log.d(TAG, "CHAR:" + characteristic.uuid)
                }
            }

            //SERVICIO DE GLUCOSA
            val glucoseService: BluetoothGattService? =
                gatt.getService(GlucoseProfileGlucocardSM.GLUCOSE_SERVICE)
            // A present service does not guarantee its characteristics: getCharacteristic returns
            // null for any the device lacks, and those nulls carry into initialize.
            if (glucoseService != null) {
                glucoseCharacteristic = glucoseService.getCharacteristic(
                    GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID)
                measureContextCharacteristic = glucoseService.getCharacteristic(
                    GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID)
                // Stored on the outer class so setRecordCharacteristic, which subclasses may
                // override, can reach it.
                recordCharacteristic = glucoseService.getCharacteristic(
                    GlucoseProfileGlucocardSM.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID)
            }

            //SERVICIO DE INFORMACION DEL DISPOSITIVO
            val disService: BluetoothGattService? =
                gatt.getService(GlucoseProfileGlucocardSM.DIS_SERVICE_UUID)
            if (disService != null) {
                manufacturerChar = disService.getCharacteristic(
                    GlucoseProfileGlucocardSM.MANUFACTURER_NAME_CHARACTERISTIC_UUID)
                modelChar = disService.getCharacteristic(
                    GlucoseProfileGlucocardSM.MODEL_NUMBER_CHARACTERISTIC_UUID)
                serialChar = disService.getCharacteristic(
                    GlucoseProfileGlucocardSM.SERIAL_NUMBER_CHARACTERISTIC_UUID)
            }

            //SERVICIO DE INFORMACION DE LA BATERIA
            val BTSService: BluetoothGattService? =
                gatt.getService(GlucoseProfileGlucocardSM.BTS_SERVICE_UUID)
            if (BTSService != null) {
                batteryChar = BTSService.getCharacteristic(
                    GlucoseProfileGlucocardSM.BATTERY_LEVEL_CHARACTERISTIC_UUID)
            }
            return glucoseService != null && disService != null
        }

        /**
         * Clears only the glucose-service handles; the device information and battery handles and
         * deviceInfo keep their values until isRequiredServiceSupported runs again.
         */
        override fun onServicesInvalidated() {
            Log.d(TAG,"onServicesInvalidated")
            glucoseCharacteristic = null
            measureContextCharacteristic = null
            recordCharacteristic = null
        }

        override fun initialize() {
            super.initialize()
            // Cancelling first leaves at most one live measurement collector after repeated
            // initialize calls.
            glucoseJob?.cancel()
            // asValidResponseFlow parses each notification into a GlucoseMeasurementResponse and
            // drops any that fail validation, so only well-formed records reach onEach.
            glucoseJob = setNotificationCallback(glucoseCharacteristic)
                .asValidResponseFlow<GlucoseMeasurementResponse>()
                .onEach{
                    // A record without a concentration carries no reading and is skipped.
                    if (it.glucoseConcentration == null) return@onEach
                    // This collector runs on the thread that delivers the notification, so each
                    // value is in mediciones before a later record indication is handled.
                    val date = Date(it.time!!.timeInMillis)
                    Log.d(TAG,"<- type: ${it.type}")
                    Log.d(TAG,"<- Glucose: ${it.glucoseConcentration!!}")
                    // Worked example: a concentration of 0.00095 logs as Math.round(95.0) = 95,
                    // followed by the unit string from getUnit.
                    Log.d(TAG,"<- Glucose: ${Math.round(it.glucoseConcentration!!*100000)} ${it.getUnit()}")
                    Log.d(TAG,"<- DateTime: ${date.formatToViewDateTimeDefaults()}")
                    //añadimos a array de mediciones
                    val medicion = GlucoseValue()
                    medicion.mapGlucose(it)
                    mediciones.add(medicion)
                }.launchIn(defaultScope)

            // Context notifications that carry a value are logged in hex and passed to
            // setMeasureContext, which is empty here and open for subclasses.
            setNotificationCallback(measureContextCharacteristic).with { device, data ->
                    if (data.value != null) {
                        Log.d(TAG, "<- Se han recibido datos de contexto: ")
                        Log.d(TAG, "<- byteArray: ${(data.value as ByteArray).toHexString()}")
                        setMeasureContext(data)
                    }
                }
            // Logs the first byte of each battery notification as a percentage; unlike
            // readBattery, it does not update deviceInfo.
            setNotificationCallback(batteryChar).with { device, data ->
                    Log.d(TAG, "<- Battery level: " + data.value!![0] + "%")
                }


            // Registers the record-indication handler before indications are enabled below, so the
            // first indication already has a handler.
            setRecordCharacteristic()

            // The Nordic queue runs requests in the order they were enqueued, so every
            // subscription is in place before the reads and the record request, and streamed
            // records reach handlers that are already set up.
            enableNotifications(glucoseCharacteristic).enqueue()
            enableNotifications(measureContextCharacteristic).enqueue()
            enableIndications(recordCharacteristic).enqueue()
            enableNotifications(batteryChar).enqueue()
            // The atomic queue runs the four reads back to back with no other requests
            // interleaved; its done callback logs deviceInfo.info once the group completes.
            beginAtomicRequestQueue()
                .add(readManufacturer())
                .add(readSerial())
                .add(readModel())
                .add(readBattery())
                .done { Log.d(TAG, "Device information requested "+deviceInfo.info) }
                .enqueue()

            // Enqueued last, so the record transfer starts only after the device-information
            // reads.
            readGlucoses()
        }
        /**
         * Builds, without enqueuing, a read whose bytes are decoded with String's default charset
         * into deviceInfo.manufacturer. As in the other reads, a failure writes the parsed status
         * to deviceInfo.errors, replacing any earlier error.
         */
        fun readManufacturer(): ReadRequest {
            Log.d(TAG,"-> Trying to read manufacturer")
            return readCharacteristic(manufacturerChar)
                .with { device, data ->
                    val str =  String(data.value!!)
                    deviceInfo.manufacturer = str
                    Log.d(TAG,"<- manufacturerChar: $data")
                }.fail{device, status ->
                    deviceInfo.errors = SystemError.parse(status)
                }
        }

        /**
         * Same pattern for the serial number; a read with no value leaves deviceInfo.serial
         * unchanged.
         */
        fun readSerial(): ReadRequest {
            Log.d(TAG,"-> Trying to read serial")
            return readCharacteristic(serialChar)
                .with { device, data ->
                    if (data.value != null) {
                        val str =  String(data.value!!)
                        deviceInfo.serial = str
                        Log.d(TAG,"<- serialChar: $str")
                    }
                }.fail{device, status ->
                    deviceInfo.errors = SystemError.parse(status)
                }
        }

        /**
         * Same pattern for the model number; a read with no value leaves deviceInfo.model
         * unchanged.
         */
        fun readModel(): ReadRequest {
            Log.d(TAG,"-> Trying to read model")
            return readCharacteristic(modelChar)
                .with { device, data ->
                    if (data.value != null) {
                        val str =  String(data.value!!)
                        deviceInfo.model = str
                        Log.d(TAG,"<- modelChar: $str")
                    }
                }.fail{device, status ->
                    deviceInfo.errors = SystemError.parse(status)
                }
        }

        /**
         * Only the first byte is taken as the battery percentage; for example, a value of [0x5A]
         * stores 90.
         */
        fun readBattery(): ReadRequest {
            Log.d(TAG,"-> Trying to read battery")
            return readCharacteristic(batteryChar)
                .with { device, data ->
                    if (data.value != null) {
                        val str =  data.value!![0]
                        deviceInfo.battery = str.toInt()
                        Log.d(TAG,"<- batteryChar: $str%")
                    }
                }.fail{device, status ->
                    deviceInfo.errors = SystemError.parse(status)
                }
        }

        //reads glucose records
        fun readGlucoses() {
            // Records come back as measurement notifications, and done fires when the write is
            // acknowledged, not when the transfer ends. A Nordic request keeps a single done and
            // fail callback, so the ones set here replace those from readGlucosesRequest: its done
            // log line does not print.
            Log.d(TAG, "eventhandle readGlucoses")
            mGlucosesRetrieveInProgress = true
                readGlucosesRequest()
                    .done {
                    }
                    .fail { _: BluetoothDevice?, status: Int ->
                        deviceInfo.errors = SystemError.parse(status)
                    }
                    .enqueue()
        }

        //reads last glucose record
        fun readLastGlucose(bleCommandCallback : IBleCommandCallback?) {
            // Asks for the last record only and reports the write outcome to bleCommandCallback:
            // onSuccess when the write completes, onFail with the GATT status otherwise. A null
            // callback drops the outcome, and these callbacks replace the logging and error
            // recording of readLastGlucoseRequest.
            Log.d(TAG, "eventhandle readLastGlucose")
            mGlucosesRetrieveInProgress = true
                readLastGlucoseRequest()
                    .done {
                        bleCommandCallback?.onSuccess()
                    }
                    .fail { _: BluetoothDevice?, status: Int ->
                         bleCommandCallback?.onFail(status)
                    }
                    .enqueue()
        }

        /**
         * Acknowledged write of a two-byte command to recordCharacteristic; it differs from
         * readLastGlucoseRequest only in its second byte.
         */
        fun readGlucosesRequest() : WriteRequest {
            return writeCharacteristic(
                recordCharacteristic,
                byteArrayOf(0x01, 0x01.toByte()),
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            )
                .done {
                    Log.d(TAG,"<-- REQUEST TRANSFER GLUCOSES DONE")
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    Log.d(TAG,SystemError.parse(status))
                    deviceInfo.errors = SystemError.parse(status)
                }
        }
        /**
         * Same write as readGlucosesRequest except for the second byte, which makes it the
         * last-record request.
         */
        fun readLastGlucoseRequest() : WriteRequest {
            return writeCharacteristic(
                recordCharacteristic,
                byteArrayOf(0x01, 0x06.toByte() ),
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            )
                .done {
                    Log.d(TAG,"<-- REQUEST TRANSFER LAST GLUCOSE DONE")
                }
                .fail { _: BluetoothDevice?, status: Int ->
                    Log.d(TAG,SystemError.parse(status))
                    deviceInfo.errors = SystemError.parse(status)
                }
        }

    }
    //FIN CALLBACKS
    open fun setRecordCharacteristic() {
        // Any record indication that carries a value triggers processControlList, whatever its
        // content, after its length and deviceInfo.info are logged. Called from initialize, so
        // recordCharacteristic and deviceInfo are already set.
        setIndicationCallback(recordCharacteristic).with { device, data ->
            if (data.value != null) {
                val str: String = String(data.value as ByteArray)
                Log.d(TAG,"<- Se han recibido datos de recordCharacteristic: ${str.length}")
                Log.d(TAG,deviceInfo.info)
                processControlList()
            }
        }

    }

    /**
     * Each call returns a new GattCallback with its own cached characteristic handles.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }
    /**
     * Shared by GattCallback, which fills and clears it, and setRecordCharacteristic; stays null
     * if the glucose service lacks the characteristic.
     */
    var recordCharacteristic: BluetoothGattCharacteristic? =
        null //CHAR para indicar peticiones a nivel control

    /**
     * Receives raw context notifications; being empty here, context data is only logged unless a
     * subclass overrides it.
     */
    open fun setMeasureContext(value:Data) {

    }

    // Formats each byte as 0xNN
    @JvmOverloads
    fun ByteArray.toHexString(
        separator: CharSequence = " ",
        prefix: CharSequence = "[",
        postfix: CharSequence = "]"
    ): String = this.joinToString(separator, prefix, postfix) { String.format("0x%02X", it) }

    /**
     * Only disconnection does more than log. It runs processControlList, so that method can run in
     * one session both on the record indication and again after disconnecting.
     */
    val connObserver: ConnectionObserver = object : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            Log.d(TAG,"onDeviceConnecting")
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            Log.d(TAG,"onDeviceConnected")
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            Log.d(TAG,"onDeviceFailedToConnect")

        }

        override fun onDeviceReady(device: BluetoothDevice) {
            Log.d(TAG,"onDeviceReady")

        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            Log.d(TAG,"onDeviceDisconnecting")
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            Log.d(TAG,"onDeviceDisconnected")
            processControlList()
        }
    }
    /**
     * init runs after connObserver is assigned because it is declared below it; placed above that
     * property, it would pass null to setConnectionObserver.
     */
    init {
        setConnectionObserver(connObserver)
    }

    /**
     * Lets a caller of readLastGlucose learn whether the record-request write succeeded; onFail
     * receives the GATT status code.
     */
    interface IBleCommandCallback{
        fun onSuccess()
        fun onFail(status:Int)
    }
}
