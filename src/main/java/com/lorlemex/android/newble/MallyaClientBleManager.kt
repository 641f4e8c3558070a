/*
 * Connects to a Mallya BLE peripheral, registers a client key with it, obtains a per-session seed
 * and then exchanges frames encrypted with that key and seed. Discovery caches the needed
 * characteristics, and initialize reads and subscribes to the connection-status characteristic.
 * Each status frame then drives the next step: status 0 sends the registration once, and status 1
 * reads the seed and the device-info strings. A valid seed leads to a timestamp write, a
 * subscription to injection indications, a history request and a broadcast of the device address,
 * and each injection indication is decrypted, CRC-checked and stored as an InjectionEvent. A
 * device named "Mallya (Bolus)" uses the bolus seed and preference keys, while any other name uses
 * the basal ones.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorlemex.android.ble.BluetoothHelper
import com.lorlemex.android.ble.InjectionEvent
import com.lorlemex.android.ble.appendValue
import com.lorlemex.android.ble.crc16Ccitt
import com.lorlemex.android.ble.crc16CcittValue
import com.lorlemex.android.ble.decrypted
import com.lorlemex.android.ble.encrypted
import com.lorlemex.android.common.utils.Utils
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * Subclass of DeviceBleManager that supplies the Mallya GATT callback plus the find-me and unbind
 * commands; all state below belongs to one manager instance.
 */
class MallyaClientBleManager(context: Context) : DeviceBleManager(context) {
    /**
     * Session seed for devices not named "Mallya (Bolus)", null until receiveSeed accepts a seed
     * frame; encrypted frames use it together with keyBytes.
     */
    var seedBasal: ByteArray? = null
    /**
     * Client key, sent in plain form inside the registration frame and used with the active seed
     * for every encrypt and decrypt call here.
     */
    var keyBytes: ByteArray = BluetoothHelper.array128Bits()
    /**
     * Seed used when the device name equals "Mallya (Bolus)"; receiveSeed fills it just like
     * seedBasal.
     */
    var seedBolus: ByteArray? = null

    private var bleorderCharacteristic: BluetoothGattCharacteristic? = null
    private var injectionCharacteristic: BluetoothGattCharacteristic? = null
    private var injectionHistoricCharacteristic: BluetoothGattCharacteristic? = null
    private var timestampCharacteristic: BluetoothGattCharacteristic? = null
    private var connectionCharacteristic: BluetoothGattCharacteristic? = null
    private var registrationCharacteristic: BluetoothGattCharacteristic? = null
    private var sessionSeedCharacteristic: BluetoothGattCharacteristic? = null
    private var alertCharacteristic: BluetoothGattCharacteristic? = null
    private var nameCharacteristic: BluetoothGattCharacteristic? = null
    private var serialNumberCharacteristic: BluetoothGattCharacteristic? = null
    private var softwareCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Stops the registration frame from being sent again while status frames keep reporting 0; it
     * is cleared on status 1 and when services are invalidated.
     */
    private var mallyaRegisterSent = false
    /**
     * Built during service discovery; onServicesInvalidated reads its device to reconnect, so
     * discovery must have run first.
     */
    private lateinit var deviceInfo: DeviceData

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }


    /**
     * Writes the one-byte payload 0x2, encrypted with keyBytes and the seed that matches the
     * device name, to the alert characteristic without a response; exceptions from encryption or
     * the write are only printed.
     */
    override fun findMe() {
        try {
            writeCharacteristic(alertCharacteristic, encrypted(byteArrayOf(0x2), keyBytes,  if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal),  BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                ?.done {
                    Log.d(TAG, "DONE writeCharacteristic findMe")
                }
                ?.fail { device, status ->
                    Log.d(TAG, "Error  findMe"+ SystemError.parse(status))
                }
                ?.enqueue()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sends the encrypted byte 0x1 followed by its CRC to the order characteristic; it is skipped
     * while the seed for this device is still null.
     */
    override fun unbound(){
        if((if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal) != null){
            try {
                val cript = encrypted(
                    byteArrayOf(0x1) + crc16Ccitt(byteArrayOf(0x1)),
                    keyBytes,
                    if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal
                )
                writeCharacteristic(bleorderCharacteristic, cript, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)?.enqueue()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * getGattCallback returns a new instance on each call; its discovery, init and indication
     * handlers run the whole session flow.
     */
    private inner class GattCallback : BleManagerGattCallback() {
        /**
         * Only the connection service is required: discovery succeeds when it is present, and any
         * other absent service just leaves its characteristic fields null.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // deviceInfo is rebuilt on every discovery from the current device name and address.
            deviceInfo = DeviceData(device.deviceName, gatt.device.address!!, bluetoothDevice = gatt.device)
            deviceInfo?.bluetoothDevice = gatt.device
            val service = gatt.getService(Mallya.CONNECTION_SERVICE)
            if (service != null) {
                Log.d(TAG, "Recovering char connections")
                connectionCharacteristic = service.getCharacteristic(Mallya.CONNECTION_STATUS)
                registrationCharacteristic = service.getCharacteristic(Mallya.REGISTRATION_EVENT)
            }
            gatt.getService(Mallya.SESSION_SEED_SERVICE)?.let {
                sessionSeedCharacteristic = it.getCharacteristic(Mallya.SESSION_SEED_EVENT)
            }

            gatt.getService(Mallya.DEVICE_INFO_SERVICE_UUID)?.let {
                nameCharacteristic = it.getCharacteristic(Mallya.MANUFACTURER_NAME_MALLYA_UUID)
                serialNumberCharacteristic = it.getCharacteristic(Mallya.SERIAL_NUMBER_CHARACTERISTIC_UUID)
                softwareCharacteristic = it.getCharacteristic(Mallya.SOFTWARE_CHARACTERISTIC_UUID)
            }

            gatt.getService(Mallya.CONFIGURATION_EVENTS)?.let {
                timestampCharacteristic = it.getCharacteristic(Mallya.initialTimestampCrtUUID)
                bleorderCharacteristic = it.getCharacteristic(Mallya.BLE_ORDER_EVENT)
            }

            gatt.getService(Mallya.INJECTION_SERVICE)?.let {
                injectionCharacteristic = it.getCharacteristic(Mallya.INJECTION_EVENT)
                injectionHistoricCharacteristic = it.getCharacteristic(Mallya.INJECTION_HISTORIC)
            }
            gatt.getService(Mallya.ALERT_SERVICE)?.let {
                alertCharacteristic = it.getCharacteristic(Mallya.ALERT_EVENT)
            }

            return service != null
        }

        /**
         * Reads the connection status once for its current value, then sets a callback and enables
         * indications so later status changes reach the same handler.
         */
        override fun initialize() {
            super.initialize()
            readCharacteristic(connectionCharacteristic)
                ?.with { device, data ->
                    data.value?.let {
                        Log.d(TAG, "Mallya, reading connectionCharacteristic");
                        receiveConnectionStatus(it)
                    }
                }
                ?.fail { device, status -> Log.d(TAG, "readCharacteristic failed! " + SystemError.parse(status)); }
                ?.enqueue()
            setIndicationCallback(connectionCharacteristic)
                .with { device, data ->
                    data.value?.let {
                        Log.d(TAG, "Mallya, setIndicationCallback connectionCharacteristic")
                        receiveConnectionStatus(it)
                    }
                }
            // The indication callback is set just above, before the subscription is enqueued, so
            // indications that arrive after enabling go to receiveConnectionStatus.
            enableIndications(connectionCharacteristic)
                .done { Log.d(TAG, "Indications enabled! ") }
                .fail { _, status -> Log.d(TAG, "Indications failed!"+ SystemError.parse(status)); }
                .invalid { Log.d(TAG, "Indications invalid! ") }
                .enqueue()
        }

        /**
         * Clears the registration flag so a new connection registers again, then queues a
         * reconnect with auto-connect to the device found at the last discovery.
         */
        override fun onServicesInvalidated() {
            mallyaRegisterSent = false
            deviceInfo.bluetoothDevice?.let { connect(it).useAutoConnect(true).enqueue() }
            Log.d(TAG, "Mallya, onServicesInvalidated")
        }

        /**
         * Handles a status frame that is not encrypted: byte 0 is the connection status and byte 1
         * the error status, followed by a CRC. Frames that fail the CRC, have a nonzero error byte
         * or carry a status other than 0 or 1 cause no action.
         */
        private fun receiveConnectionStatus(value: ByteArray) {
            // A zero result over the frame, including its trailing checksum, is taken as a valid
            // frame.
            if (crc16CcittValue(value, 0..value.size) == 0) {
                val connectionStatus = value[0]
                val errorStatus = value[1]
                if (errorStatus == 0.toByte()) {
                    when (connectionStatus) {
                        0.toByte() -> {
                            Log.d(TAG, "receiveConnectionStatus2-> value[0] =0");
                            if (!mallyaRegisterSent) {
                                mallyaRegisterSent = true
                                // The registration frame is 0x00, 0x01, then the raw key, then the
                                // CRC of all of these; for example, a 16-byte key gives 18 bytes
                                // before the checksum.
                                val msg = byteArrayOf(0x00, 0x01) + keyBytes
                                val msgRegister = msg + crc16Ccitt(msg)
                                writeCharacteristic(
                                    registrationCharacteristic,
                                    msgRegister,
                                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                )?.done {
                                    Log.d(TAG, "DONE CONNECTION CHAR");
                                }?.fail { device, status ->
                                    Log.d(TAG, SystemError.parse(status))
                                    deviceInfo?.errors = SystemError.parse(status)
                                }?.enqueue()
                            }
                        }
                        // Status 1 starts the session: the seed read is queued first, then three
                        // device-info reads whose decrypted text is saved under preference keys
                        // that depend on the device name.
                        1.toByte() -> {
                            Log.d(TAG, "receiveConnectionStatus2-> value[0] =1");
                            mallyaRegisterSent = false
                            // The seed read is queued before the info reads; getValue decrypts
                            // their values with whichever seed field is set when each callback
                            // runs.
                            readCharacteristic(sessionSeedCharacteristic)?.with { device, data ->
                                Log.d(TAG, "readCharacteristic-> sessionSeedCharacteristic")
                                data.value?.let { receiveSeed(it) }
                            }
                            ?.fail { device, status ->
                                deviceInfo?.errors = SystemError.parse(status)
                                Log.d(TAG, "Error  readCharacteristic(sessionSeedCharacteristic-> " + SystemError.parse(status))
                            }
                                ?.enqueue()

                            readCharacteristic(nameCharacteristic)?.with { _, data ->
                                Log.d(TAG, "Name:${data.value?.let { getValue(it) }}")
                                // Saves the decrypted text, null when the read returned no value,
                                // or an empty string when decryption fails.
                                Utils.savePreference(context, if(device.deviceName == "Mallya (Bolus)") "manufacturer_mallya_bolus" else "manufacturer_mallya_basal", data.value?.let { getValue(it) })
                            }
                                ?.enqueue()

                            readCharacteristic(serialNumberCharacteristic)?.with { _, data ->
                                Log.d( TAG, "SerialNumber:${data.value?.let { getValue(it) }}")
                                Utils.savePreference(context,if(device.deviceName == "Mallya (Bolus)") "serial_v_number_mallya_bolus" else "serial_number_mallya_basal", data.value?.let { getValue(it) })
                            }
                                ?.enqueue()

                            readCharacteristic(softwareCharacteristic)?.with { _, data ->
                                Log.d( TAG, "SoftwareChar:${data.value?.let { getValue(it) }}")
                                Utils.savePreference(context,if(device.deviceName == "Mallya (Bolus)") "software_v_number_mallya_bolus" else "software_v_number_mallya_basal", data.value?.let { getValue(it) })
                            }?.enqueue()

                        }

                    }
                }

            } else {
                Log.d(TAG, "getCRC not 0");
            }
        }

        /**
         * Decrypts a device-info value with the key and current seed and decodes it as UTF-8; any
         * exception, including a null decrypt result, leaves the returned string empty.
         */
        private fun getValue(it: ByteArray): String{
            var tmp = ""
            try{
                tmp = String(decrypted(it, keyBytes,if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal)!!, StandardCharsets.UTF_8)
            }catch (e: Exception) {

            }

            return tmp
        }


        /**
         * Accepts a seed frame only when its CRC checks out; injection indications are enabled
         * only from here, so they are never subscribed before a seed is stored.
         */
        private fun receiveSeed(value: ByteArray) {
            if (crc16CcittValue(value, 0..value.size) == 0) {
                Log.d(TAG, "readCharacteristic-> receiveSeed")
                if (device.deviceName == "Mallya (Bolus)") {
                    // copyOfRange(1, 17) takes bytes 1 through 16, so a 19-byte frame yields 16
                    // seed bytes without byte 0 or the last two; a frame shorter than 17 bytes
                    // makes it throw.
                    seedBolus = value.copyOfRange(1, 17)
                    Log.d(TAG, "seedBolus:${seedBolus?.toHexString()}")
                } else{
                    seedBasal = value.copyOfRange(1, 17)
                    Log.d(TAG, "seedBasal:${seedBasal?.toHexString()}")
                }
                // The timestamp write and the history request are encrypted with the seed stored
                // just above, so they must come after the assignment.
                writeInitialTimestamp()
                setIndicationCallback(injectionCharacteristic)
                    .with { device, data ->
                        data.value?.let {
                            receiveInjection(it)
                        }
                    }
                // A failure to subscribe is recorded in deviceInfo.errors as well as logged.
                enableIndications(injectionCharacteristic)
                    .fail { device, status ->
                        deviceInfo?.errors = SystemError.parse(status)
                        Log.d(TAG, "Error  injectionCharacteristic" + SystemError.parse(status))
                    }
                    ?.enqueue()

                historicOfLogs()
                // Broadcasts that setup has finished, carrying the address recorded during
                // discovery as an extra.
                val intent = Intent("sd.smartpen.peripheral.bondend")
                intent.putExtra("sd.blessed.measurement.peripheral", deviceInfo!!.address)
                context.sendBroadcast(intent);
            }
        }
        /**
         * Sends the current time as whole seconds since the epoch, truncated to Int, followed by a
         * CRC and encrypted under the current seed.
         */
        fun writeInitialTimestamp() {
            val date  = Date()
            // For example, a clock reading of 5,500 ms gives 5 seconds, and appendValue receives
            // that Int.
            val values = appendValue(byteArrayOf(), (date.time / 1000).toInt())
            val values2 = crc16Ccitt(values!!)
            val newValues = values + values2
            try {
                Log.d(TAG, "writeInitialTimestamp:${if(device.deviceName == "Mallya (Bolus)") seedBolus?.toHexString() else seedBasal?.toHexString()}")
                val cript = encrypted(newValues, keyBytes, if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal)
                writeCharacteristic(
                    timestampCharacteristic,
                    cript,
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                )?.done {
                    Log.d(TAG, "DONE writeCharacteristic timestampCharacteristic");
                }?.fail { device, status ->
                    deviceInfo?.errors = SystemError.parse(status)
                    Log.d(TAG, "Error  writeInitialTimestamp" + SystemError.parse(status))
                }?.enqueue()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Asks for stored injection records after the last id saved for this device kind, using
         * the preference key chosen by the device name.
         */
        fun historicOfLogs() {
            val weasis = Utils.getIntPreference(context, if(device.deviceName == "Mallya (Bolus)") "last_duid_bolus" else "last_duid_basal")
            // A stored 0 is mapped to -1, so the request below sends 0; a stored 7 sends 8.
            val k = if (weasis == 0) -1 else weasis
            try {
                val values = byteArrayOf(0x01)
                // The frame is 0x01, the index added by appendValue, then the CRC, all encrypted
                // before the write; any exception is dropped without logging.
                val newValues = appendValue(values, (k + 1))!!
                val values2 = crc16Ccitt(newValues)
                val newValues2 = newValues + values2
                val cript = encrypted(newValues2, keyBytes, if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal)
                writeCharacteristic(
                    injectionHistoricCharacteristic,
                    cript,
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                ).enqueue()
            } catch (e: Exception) {

            }


        }

        /**
         * Decrypts an indication and checks the CRC on the decrypted bytes; only a passing frame
         * is parsed into an InjectionEvent, added to mediciones, and followed by
         * processControlList.
         */
        private fun receiveInjection(it: ByteArray) {
            try {
                Log.d(TAG, "receiveInjection")
                val byteArray = decrypted(it, keyBytes,if(device.deviceName == "Mallya (Bolus)") seedBolus else seedBasal)

                if (crc16CcittValue(byteArray, 0..it.size) == 0) {
                    val event = InjectionEvent(byteArray)
                    mediciones.add(event)
                    processControlList()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Formats each byte as two lowercase hex digits with no separator; %02x on a Byte uses its
     * unsigned value, so the bytes 0x0A and -1 give "0aff".
     */
    fun ByteArray.toHexString(): String =
        joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
}
