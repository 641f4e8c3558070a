package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.lorlemex.android.ble.glucose.GlucoseValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.common.callback.glucose.GlucoseMeasurementResponse
import no.nordicsemi.android.ble.ktx.asValidResponseFlow
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class AgamatrixClientBleManager internal constructor(context: Context) : DeviceBleManager(context) {
    
    private var mAuthKey: ByteArray? = null
    private val defaultScope = CoroutineScope(Dispatchers.Unconfined)
    private lateinit var deviceInfo: DeviceData

    override fun log(priority: Int, message: String) {
        // The priority is a Log.V, Log.D, Log.I, Log.W or Log.E constant.
        if (priority == Log.ERROR) {
            Log.println(priority, TAG, message)
        } else {
            Log.println(priority, TAG, message)
        }
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * BluetoothGatt callbacks object.
     */
    private inner class GattCallback : BleManagerGattCallback() {

        /**
         * @param gatt
         * @return True if the required services have been discovered
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // Assigned before initialize, whose fail callbacks write into deviceInfo.errors.
            deviceInfo = DeviceData("Agamatrix", gatt.device.address, bluetoothDevice = gatt.device)
            // Get the AgaMatrix auth service
            val authService = gatt.getService(AgamatrixProfile.AUTH_SERVICE_UUID)
            authService?.apply {
                authCharacteristic = getCharacteristic(AgamatrixProfile.AUTH_DATA_UUID)
            }
            gatt.getService(AgamatrixProfile.AM_TIME_SERVICE_UUID)?.apply {
                timeCharacteristic = getCharacteristic(AgamatrixProfile.AM_TIME_UTC_UUID)
            }
            // Verify that the Glucose service and the auth service have been found
            return gatt.getService(AgamatrixProfile.GLUCOSE_SERVICE)?.apply {
                glucoseCharacteristic = getCharacteristic(AgamatrixProfile.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID)
                measureContextCharacteristic = getCharacteristic(AgamatrixProfile.GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID)
                recordCharacteristic = getCharacteristic(AgamatrixProfile.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID)
            } != null && authService != null
        }

        override fun initialize() {
            super.initialize()
            // Needs to set an authorization key
            setAuthorizationKey(AgamatrixProfile.AUTHORIZATION_KEY)
            // Requests run in the order they are enqueued. The auth write goes out before
            // notifications are enabled and before the time and record writes.
            writeCharacteristic(authCharacteristic, mAuthKey, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done {
                    Log.d(TAG, "<-- REQUEST WRITE AUTH CHARACTERISTIC DONE")
                }
                .fail { device, status ->
                    Log.d(TAG, SystemError.parse(status))
                    deviceInfo.errors = SystemError.parse(status)
                }
                .enqueue()
            // Set notifications response callback
            // Glucose Measurement Notification
            val measurementResponse = setNotificationCallback(glucoseCharacteristic)
            // Collected on the thread that delivers the notification. Only responses that parsed as valid measurements
            // are emitted.
            measurementResponse.asValidResponseFlow<GlucoseMeasurementResponse>().onEach { response ->
                // A record without a concentration carries no reading and is skipped.
                if (response.glucoseConcentration == null) return@onEach
                val calendar = response.time!!
                val oneAgo = calendar.timeInMillis
                val date = Date(oneAgo)
                // Multiplying by 100000 turns kg/L into mg/dL, so 0.0011 kg/L logs as 110. The
                // unit is logged too because the value may be in mol/L instead.
                Log.d(TAG, "<- Glucose: ${Math.round(response.glucoseConcentration!! * 100000)} ${response.unit}")
                var glucoseValue = GlucoseValue()
                glucoseValue.mapGlucose(response)
                mediciones.add(glucoseValue)
            }.launchIn(defaultScope)

            // Glucose Measurement Context Notification
            val contextResponse = setNotificationCallback(measureContextCharacteristic)
            contextResponse.with { device, data ->
                if(data.value != null) {
                    Log.d(
                        TAG, "<- Se han recibido datos de contexto: ${String(data.value!!)}"
                    )
                }
            }

            // Record Access Control Point Response
            val recordResponse = setNotificationCallback(recordCharacteristic)
            recordResponse.with { device, data ->
                if(data.value != null) {
                    Log.d(TAG, "<- Se han recibido datos de record: ${String(data.value!!)}")
                    Log.d(TAG, "<- FIN DE LECUTRA, PROCESAR DATOS")
                    // Any non-null indication on the record access point is taken as the end of
                    // the transfer and triggers processing of the collected values.
                    processControlList()
                }
            }
            // Enabling notifications and indications
            enableNotifications(glucoseCharacteristic).enqueue()
            enableNotifications(measureContextCharacteristic) .enqueue()
            // The record access point uses indications, while the measurement and context
            // characteristics use notifications.
            enableIndications(recordCharacteristic).enqueue()

            // Write current date and get measurements
            writeCharacteristic(timeCharacteristic, currentAgaMatrixTime, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done {
                    Log.d(TAG, "<-- REQUEST WRITE TIME CHARACTERISTIC DONE")
                }
                .fail { device, status ->
                    Log.d(TAG, SystemError.parse(status))
                    Log.d(TAG, "<-- REQUEST TIME ERROR")
                    deviceInfo.errors = SystemError.parse(status)
                }
                .enqueue()
            // Send CMD_GET_GLUCOSE_INFO  to Record Access Control Point.
            writeCharacteristic(recordCharacteristic, AgamatrixProfile.CMD_GET_GLUCOSE_INFO, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                // Write operation was finished successfully
                .done {
                    Log.d(TAG, "<-- REQUEST GLUCOSES DONE")
                }
                // Write operation failed
                .fail { device, status ->
                    Log.d(TAG, SystemError.parse(status))
                    Log.d(TAG, "<-- REQUEST GLUCOSES ERROR")
                    // Update device status
                    deviceInfo.errors = SystemError.parse(status)
                }
                .enqueue()
        }

        /**
         * This method prepares a String of hexadecimal digits (no leading 0x required)
         * into a proper BLE GATT authorization message to write to the Authorization Characeristic.
         *
         * Stores the result in mAuthKey, or null if the key is empty or invalid.
         *
         * @param key An even-length hex string of at least 16 characters containing the authorization code
         */
        fun setAuthorizationKey(key: String) {
            // Characters at or below space, including control characters, are trimmed. A blank key
            // leaves mAuthKey null.
            if (key.trim { it <= ' ' }.isEmpty()) {
                mAuthKey = null
                return
            }
            val trimmedKey = key.trim { it <= ' ' }
            // The key must be at least 16 characters, even in length and made only of hex digits
            // in either case. Anything else leaves no key.
            if (trimmedKey.length < 16 || trimmedKey.length % 2 != 0 || !trimmedKey.matches(("^[[0-9][A-F][a-f]]+$").toRegex())) {
                mAuthKey = null
                return
            }
            val buf = ByteBuffer.allocate(trimmedKey.length / 2)
            var i = 0
            while (i < trimmedKey.length) {
                var hex = trimmedKey.substring(i, i + 2)
                // The "#" prefix makes decode read the pair as hex. toByte keeps the low 8 bits,
                // so "FF" (255) becomes -1, which is the same bit pattern 0xFF.
                Integer.decode("#$hex").toByte().let { buf.put(it) }
                i += 2
            }
            mAuthKey = buf.array()
        }

        /**
         * This method returns the current time for the AgaMatrix time characteristic:
         * the UTC date and time followed by the local offset in minutes.
         *
         * @return A byte array with the AgaMatrix time
         */
        val currentAgaMatrixTime: ByteArray
            get() {
                // Get current time to send to the device
                val cal = Calendar.getInstance()
                val utcOffset = cal.timeZone.rawOffset
                // Offset in minutes including daylight saving. For UTC+1 in summer: (3600000 +
                // 3600000) / 1000 / 60 = 120.
                val offsetInMinutes = ((if (cal.timeZone.inDaylightTime(cal.time))
                    utcOffset + cal.timeZone.dstSavings
                else
                    utcOffset) / 1000 / 60).toShort()
                // Zero all the millisecond time
                cal[Calendar.MILLISECOND] = 0

                // Create a new buffer and transfer the time
                val buffer = ByteBuffer.allocate(9)
                // Little-endian, so the two-byte year and offset go low byte first. An offset of
                // 120 is written as 0x78 0x00.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                // Layout is year (2 bytes), month, day, hour, minute, second (1 byte each), offset
                // (2 bytes), which fills all 9 bytes.
                writeBTDateToBuffer(cal.time, offsetInMinutes, buffer)
                val currentTime = buffer.array()
                return currentTime
            }

        fun writeBTDateToBuffer(date: Date?, offsetInMinutes: Short?, buffer: ByteBuffer) {
            // Formatted in GMT, so the date fields are UTC and local time is carried only by the
            // offset. MM gives a 1-based month, unlike the 0-based Calendar field.
            val formater = SimpleDateFormat("yyyy,MM,dd,HH,mm,ss")
            formater.timeZone = TimeZone.getTimeZone("GMT")
            val btString = formater.format(date)
            val tokens = btString.split(",".toRegex()).toTypedArray()
            buffer.putShort(tokens[0].toShort())
            buffer.put(tokens[1].toByte())
            buffer.put(tokens[2].toByte())
            buffer.put(tokens[3].toByte())
            buffer.put(tokens[4].toByte())
            buffer.put(tokens[5].toByte())
            if (offsetInMinutes != null) {
                buffer.putShort(offsetInMinutes)
            } else {
                // A null offset is sent as zero minutes, meaning UTC.
                buffer.putShort(0)
            }
        }

        private var authCharacteristic: BluetoothGattCharacteristic? = null
        private var timeCharacteristic: BluetoothGattCharacteristic? = null
        private var glucoseCharacteristic: BluetoothGattCharacteristic? = null
        private var measureContextCharacteristic: BluetoothGattCharacteristic? = null
        private var recordCharacteristic: BluetoothGattCharacteristic? = null
        private var mGlucosesRetrieveInProgress: Boolean = false


        override fun onServicesInvalidated() {
            // When the device is disconnected, everything should be cleared.
            defaultScope.coroutineContext.cancelChildren()
            authCharacteristic = null
            timeCharacteristic = null
            glucoseCharacteristic = null
            measureContextCharacteristic = null
            recordCharacteristic = null
        }
    }





    /**
     * All callbacks of BLE commands must implement this interface.
     */
    interface IBleCommandCallback {
        fun onSuccess()

        fun onFail(status: Int)
    }

    fun abort() {
        // Drops requests still waiting in the queue.
        cancelQueue()
    }

}
