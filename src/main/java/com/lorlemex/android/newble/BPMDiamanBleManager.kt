/*
 * Drives a blood-pressure meter over one vendor service on the Nordic BleManager. GattCallback
 * caches the write and notify characteristics, enables notifications and sends the getSendHex(0)
 * command until some write has succeeded; startPressure() sends getSendHex(1). Notifications other
 * than 15- or 18-byte packets are reassembled in data_temp, whose expected size comes from byte 2
 * of the frame. Only 14-byte frames are decoded, into a BloodPressureMeasurement stamped with the
 * phone's current time and added to mediciones.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log

import com.lorlemex.android.ble.tensiometro.BloodPressureMeasurement
import com.lorlemex.android.newble.diaman.utils.ZDataUtil
import com.lorlemex.android.newble.diaman.utils.ZHexUtil

import java.util.Date

import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

const val DIAMAN_BPM_BONDED: String = "lorlemex.diamanbpm.peripheral.bondend"

class BPMDiamanBleManager(context: Context) : DeviceBleManager(context) {

    private var deviceInfo: DeviceData? = null
    private var writeChar: BluetoothGattCharacteristic? = null
    private var notifyChar: BluetoothGattCharacteristic? = null

    private var startPressure: Boolean = false
    /**
     * Becomes true after the first completed write and is never reset in this class, so later
     * initialize calls skip the start command.
     */
    private var writeStart: Boolean = false

    /**
     * Bytes of the frame being assembled; emptied after each complete frame.
     */
    var data_temp = ByteArray(0)
    /**
     * Expected size of the current frame, chosen from byte 2; it keeps its last value when byte 2
     * is none of the known codes.
     */
    var length = 8

    /**
     * Registered in init; besides logging it only runs processControlList while disconnecting.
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
            processControlList()
            Log.d(TAG, "onDeviceDisconnecting")
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            Log.d(TAG, "onDeviceDisconnected")
        }
    }

    init {
        setConnectionObserver(connObserver)
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Both branches print the library's message to Logcat under TAG at its own priority.
     */
    override fun log(priority: Int, message: String) {
        if (priority == Log.ERROR)
            android.util.Log.println(priority, TAG, message)
        else
            android.util.Log.println(priority, TAG, message)
    }

    /**
     * Drops requests still queued in the BleManager, such as pending writes.
     */
    fun abort() {
        cancelQueue()
    }

    private inner class GattCallback : BleManagerGattCallback() {
        /**
         * Returns true even without the service, leaving both characteristics null.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo =
                DeviceData(this@BPMDiamanBleManager.device.deviceName, gatt.device.address, bluetoothDevice = gatt.device)

            val service: BluetoothGattService? = gatt.getService(BPMDiamanProfile.GATT_SERVICE_PRIMARY)
            if (service != null) {
                writeChar = service.getCharacteristic(BPMDiamanProfile.CHARACTERISTIC_WRITEABLE)
                notifyChar = service.getCharacteristic(BPMDiamanProfile.CHARACTERISTIC_READABLE)
            }
            return true
        }

        override fun initialize() {
            super.initialize()
            // Registered before the enable request is queued; packets with a null value are
            // ignored.
            setNotificationCallback(notifyChar).with { device, data ->
                if (data.value != null) {
                    manageCharChanged(data)
                }
            }
            enableNotifications(notifyChar).enqueue()

            // writeStart is set only when a write completes, so the getSendHex(0) command is sent
            // on each initialize until one write on this manager has succeeded.
            if (!writeStart) {
                // The !! throws if hexStringToBytes returns null.
                val zerodata = ZHexUtil.hexStringToBytes(ZDataUtil.getSendHex(0))!!
                writeChar(zerodata)
            }

        }

        fun manageCharChanged(data: Data) {
            if (!startPressure) {
                startPressure = true
            }

            // Packets of 15 and 18 bytes are ignored
            if (data.value?.size != 15 && data.value?.size != 18) {
                getValueData2(data.value)
            }
        }

        /**
         * Both cached characteristics are cleared; isRequiredServiceSupported fetches them again
         * on the next connection.
         */
        override fun onServicesInvalidated() {
            writeChar = null
            notifyChar = null
        }
    }

    /**
     * Queued write without response; any successful write sets writeStart, while failures are only
     * logged.
     */
    private fun writeChar(command: ByteArray) {
        writeCharacteristic(writeChar, command, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).done { _ ->
            writeStart = true
            Log.d("DIAMAN", "WRITE DONE ok")
        }.fail { _, status ->
            Log.d(TAG, "WRITE ERROR: ${SystemError.parse(status)}")
        }.enqueue()
    }

    // Accumulates notification fragments into a frame whose length is given by byte 2;
    // 14-byte frames carry systolic, diastolic and pulse values.
    private fun getValueData2(data: ByteArray?) {

        data?.let {
            // Header phase: fewer than 3 buffered bytes means byte 2, which sets the frame size,
            // has not arrived yet.
            if (data_temp.size < 3) {
                data_temp = byteMerger(data_temp, data)

                if (data_temp.size > 2) {
                    // 0xEE selects 5 bytes, 0x02 selects 8 and 0x03 selects 14; only the 14-byte
                    // kind is decoded.
                    when (data_temp[2]) {
                        0xee.toByte() -> {
                            length = 5
                        }
                        0x02.toByte() -> {
                            length = 8
                        }
                        0x03.toByte() -> {
                            length = 14
                        }
                    }

                    // If the merged chunk already holds a whole frame it is handled now; bytes
                    // past length in this chunk are dropped by the reset.
                    if (data_temp.size >= length) {
                        if (length == 14) {
                            try {
                                // Byte 10 is put before byte 9 and the hex read as one number, so
                                // byte 10 is the high byte: 0x00 and 0x78 give 120. Byte 11 gives
                                // the diastolic value and byte 12 the pulse, e.g. 0x50 is 80 and
                                // 0x48 is 72.
                                val highPressureood = ZHexUtil.encodeHexStr(
                                    byteArrayOf(data_temp[10], data_temp[9])
                                )
                                val value = highPressureood.toInt(16).toString()
                                val lowPressure: String = ZHexUtil.encodeHexStr(
                                    byteArrayOf(data_temp[11])
                                )
                                val Hv: Int = lowPressure.toInt(16)
                                val lowPressurevalue1 = Hv.toString()

                                val heartRate: String =
                                    ZHexUtil.encodeHexStr(byteArrayOf(data_temp[12]))
                                val HearBeat = heartRate.toInt(16).toString()
                                val medicion = BloodPressureMeasurement(
                                    value.toFloat(),
                                    lowPressurevalue1.toFloat(),
                                    Date(System.currentTimeMillis()),
                                    HearBeat.toFloat()
                                )
                                Log.d(TAG, medicion.toString())
                                mediciones.add(medicion)
                                processControlList()
                            } catch (e: Exception) {
                                Log.e("zdw007", e.toString())
                            }
                        }
                        data_temp = byteArrayOf()
                    }
                }
            } else if (data_temp.size < length) {
                if (data_temp.size + data.size < length) {
                    data_temp = byteMerger(data_temp, data)
                } else if (data_temp.size + data.size == length) {
                    data_temp = byteMerger(data_temp, data)
                    Log.e("zdw007", "length：$length" + "data_temp：" + data_temp.contentToString())

                    if (length == 14) {
                        try {
                            val highPressureood = ZHexUtil.encodeHexStr(
                                byteArrayOf(
                                    data_temp[10],
                                    data_temp[9]
                                )
                            )
                            val value = highPressureood.toInt(16).toString()
                            val lowPressure: String = ZHexUtil.encodeHexStr(
                                byteArrayOf(data_temp[11])
                            )
                            val Hv: Int = lowPressure.toInt(16)
                            val lowPressurevalue1 = Hv.toString()

                            val heartRate: String = ZHexUtil.encodeHexStr(byteArrayOf(data_temp[12]))
                            val HearBeat = heartRate.toInt(16).toString()
                            val medicion = BloodPressureMeasurement(
                                value.toFloat(),
                                lowPressurevalue1.toFloat(),
                                Date(System.currentTimeMillis()),
                                HearBeat.toFloat()
                            )
                            Log.d(TAG, medicion.toString())
                            mediciones.add(medicion)
                            processControlList()
                        } catch (e: Exception) {
                            Log.e("zdw007", e.toString())
                        }
                    }
                    data_temp = byteArrayOf()
                } else {
                    // The chunk overruns the frame by k bytes: the first part completes this frame
                    // and the rest is processed again as the start of the next one. For example 10
                    // buffered bytes, length 14 and a 6-byte chunk give k = 2, so 4 bytes finish
                    // the frame and 2 begin a new one.
                    val k = data_temp.size + data.size - length
                    getValueData2(subBytes(data, 0, data.size - k))
                    getValueData2(subBytes(data, data.size - k, k))
                }
            } else if (data_temp.size == length) {
                if (length == 14) {
                    try {
                        val highPressureood = ZHexUtil.encodeHexStr(
                            byteArrayOf(
                                data_temp[10],
                                data_temp[9]
                            )
                        )
                        val value = highPressureood.toInt(16).toString()
                        val lowPressure: String = ZHexUtil.encodeHexStr(
                            byteArrayOf(data_temp[11])
                        )
                        val Hv: Int = lowPressure.toInt(16)
                        val lowPressurevalue1 = Hv.toString()

                        val heartRate: String = ZHexUtil.encodeHexStr(byteArrayOf(data_temp[12]))
                        val HearBeat = heartRate.toInt(16).toString()
                        val medicion = BloodPressureMeasurement(
                            value.toFloat(),
                            lowPressurevalue1.toFloat(),
                            Date(System.currentTimeMillis()),
                            HearBeat.toFloat()
                        )
                        Log.d(TAG, medicion.toString())
                        mediciones.add(medicion)
                    } catch (e: Exception) {
                        Log.e("zdw007", e.toString())
                    }
                }
                data_temp = byteArrayOf()
            }
        }
    }

    /**
     * Returns a new array holding byte_1 followed by byte_2, e.g. sizes 2 and 3 give 5; neither
     * input is changed.
     */
    private fun byteMerger(byte_1: ByteArray, byte_2: ByteArray): ByteArray {
        val byte_3 = ByteArray(byte_1.size + byte_2.size)
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.size)
        System.arraycopy(byte_2, 0, byte_3, byte_1.size, byte_2.size)
        return byte_3
    }

    /**
     * Copies count bytes starting at begin; System.arraycopy throws if that range runs past the
     * end of src.
     */
    fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
        val bs = ByteArray(count)
        System.arraycopy(src, begin, bs, 0, count)
        return bs
    }

    /**
     * Sends the getSendHex(1) command; like the start command it goes through writeChar and so
     * also sets writeStart once done.
     */
    fun startPressure() {
        val zero2data = ZHexUtil.hexStringToBytes(ZDataUtil.getSendHex(1))!!
        writeChar(zero2data)
    }
}
