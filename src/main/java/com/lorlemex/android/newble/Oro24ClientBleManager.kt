/*
 * Runs a glucose meter read as a state machine keyed on currentCommand, where each notification
 * from notifyChara leads to the next write on writeChara or pclChara. The order is: enable
 * notifications and wait for the first frame, open PCL and poll it by reading pclChara, ask for
 * the record info, then ask for records one index at a time, and finally write 0x01 to pclChara
 * and call processControlList. Most steps are posted to a main-looper Handler after 500 or 1000
 * ms. A disconnect cancels pending posts and clears the PCL and notification flags.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.lorlemex.android.ble.glucose.GlucoseValue
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.newble.oro.ParseOneRecord

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.ConnectionObserver

class Oro24ClientBleManager(context: Context) : DeviceBleManager(context) {

    /**
     * A new GattCallback is built on each call, so its counters, flags and cached characteristics
     * start from their defaults.
     */
    override fun getGattCallback(): BleManager.BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Inner so it can reach the outer manager's members, such as mediciones, where parsed readings
     * are collected.
     */
    private inner class GattCallback : BleManager.BleManagerGattCallback() {
        private var writeChara: BluetoothGattCharacteristic? = null
        private var pclChara: BluetoothGattCharacteristic? = null
        private var notifyChara: BluetoothGattCharacteristic? = null
        /**
         * Must be assigned before any callback reads it, or access throws. initialize does this
         * through enableNotifications, which sets WAIT_NOTIFY.
         */
        private lateinit var currentCommand: GlucoseProfileOROLinea24.BgmCommand
        /**
         * Index of the next record to request. It starts at the stored index plus one and is read
         * up to oro24totalRecords inclusive.
         */
        private var oro24glucoseIndex: Int = 0
        private var oro24totalRecords: Int = 0
        var isEnabledNotification = false
        /**
         * Becomes true when a pclChara read returns 0 in byte 0 during OPEN_PCL. checkPCLRunnable
         * polls only while it is false.
         */
        var isOpenPCL = false
        /**
         * Posts to the main looper, so every delayed write and PCL check runs on the main thread.
         */
        var handler = Handler(Looper.getMainLooper())

        /**
         * Only the disconnect callback changes state. The other callbacks only log.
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

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                // processControlList is reached here as well as from endRead, so it also runs when
                // the link drops partway through a read.
                processControlList()
                Log.d(TAG, "onDeviceDisconnected")
                // Clears every pending delayed write and PCL poll, so none of them fire against a
                // closed link.
                handler.removeCallbacksAndMessages(null)
                // Resetting the flags lets checkPCLRunnable poll again on the next connection.
                isOpenPCL = false;
                isEnabledNotification = false;
            }
        }

        init {
            // The observer is registered during construction, so events from the very first
            // connection reach it.
            setConnectionObserver(connObserver)
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // The three characteristics are cached for later requests. The result depends only on
            // the service, so a missing characteristic stays null while this still returns true.
            val service = gatt.getService(GlucoseProfileOROLinea24.BGM_UUID_SERVICE)
            pclChara = service?.getCharacteristic(GlucoseProfileOROLinea24.BGM_UUID_FEE1)
            notifyChara = service?.getCharacteristic(GlucoseProfileOROLinea24.BGM_UUID_FEE2)
            writeChara = service?.getCharacteristic(GlucoseProfileOROLinea24.BGM_UUID_FEE3)
            return service != null
        }

        fun checkPCL() {
            // Reads pclChara and acts only while currentCommand is OPEN_PCL. A reply that arrives
            // in any other state is just logged.
            readCharacteristic(pclChara).with { device, data ->
                if (data.value != null) {
                    Log.d(TAG, "Se han recibido datos de pclChara: " + data.value!!.toString(Charsets.UTF_8))
                    if (currentCommand == GlucoseProfileOROLinea24.BgmCommand.OPEN_PCL) {
                        // A missing byte 0 falls back to 1, so it takes the retry branch, the same
                        // as any nonzero status.
                        if ((data.getByte(0) ?: 1) == 0.toByte()) {
                            Log.d(TAG, "PCL Opened")
                            isOpenPCL = true
                            currentCommand =
                                    GlucoseProfileOROLinea24.BgmCommand.GET_RECORDS_INFO
                            // Sends the record-info request 500 ms after the open is confirmed,
                            // and currentCommand is already GET_RECORDS_INFO so the reply is
                            // parsed as info.
                            handler.postDelayed({
                                val writerequest = writeCharacteristic(
                                        writeChara,
                                        GlucoseProfileOROLinea24.CMD_GET_RECORDS_INFO,
                                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                )
                                writerequest.enqueue()
                            }, 500)
                        } else {
                            Log.d(TAG, "Retry Open PCL.")
                            currentCommand =
                                    GlucoseProfileOROLinea24.BgmCommand.OPEN_PCL
                            // On retry the open command is sent again and the check is
                            // rescheduled. This repeats every second until byte 0 reads 0 or a
                            // disconnect clears the handler.
                            writeCharacteristic(
                                    pclChara,
                                    GlucoseProfileOROLinea24.CMD_OPEN_PCL,
                                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                            ).enqueue()
                            handler.postDelayed(checkPCLRunnable, 1000)
                        }
                    }
                }
            }.enqueue()
        }

        // Ends the record read: PCL is closed by writing 0x01 and the collected readings are processed.
        private fun endRead() {
            // Set first, so later notifications only log and checkPCL ignores the read result.
            currentCommand = GlucoseProfileOROLinea24.BgmCommand.DISCONNECT
            writeCharacteristic(
                    pclChara,
                    byteArrayOf(0x01),
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            ).enqueue()
            // isOpenPCL stays true after a successful open, so this runnable does nothing unless a
            // disconnect has reset the flag.
            handler.postDelayed(checkPCLRunnable, 1000)

            processControlList()
        }

        // Re-checks the PCL state until it reports open
        private var checkPCLRunnable: Runnable = Runnable {
            // Skips the read once the open has been confirmed, which stops the polling loop.
            if (!isOpenPCL) {
                checkPCL()
            }
        }

        /**
         * Notifications are enabled and currentCommand is set before the callback is attached, so
         * the first frame is handled as WAIT_NOTIFY.
         */
        override fun initialize() {
            super.initialize()

            // Aquí se ponen las notificaciones
            enableNotifications()

            // Callback de las notificaciones
            setNotificationCallback(notifyChara).with { device, data ->
                if (data.value != null) {
                    // Each branch reads the frame for the current step, then sets the next step
                    // before posting the next write, so the reply to that write lands in the
                    // matching branch.
                    when (currentCommand) {
                        GlucoseProfileOROLinea24.BgmCommand.WAIT_NOTIFY -> {
                            isEnabledNotification = true
                            // Logs bytes from index 1 up to, but not including, the last index.
                            // This drops the first and last byte of the frame.
                            Log.d(TAG, "Meter SN: " + data.value?.copyOfRange(1, data.value!!.lastIndex)?.toString(Charsets.UTF_8))

                            currentCommand =
                                    GlucoseProfileOROLinea24.BgmCommand.OPEN_PCL
                            // The PCL open is written 500 ms later and the first check is posted
                            // for 1000 ms, so the check read comes after the open write.
                            handler.postDelayed({
                                writeCharacteristic(
                                        pclChara,
                                        GlucoseProfileOROLinea24.CMD_OPEN_PCL,
                                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                ).enqueue()
                            }, 500)
                            handler.postDelayed(checkPCLRunnable, 1000)
                        }
                        GlucoseProfileOROLinea24.BgmCommand.GET_MODEL_NAME -> {
                            // obtain model name
                            Log.d(TAG, "Model Name: " + data.value?.copyOfRange(4, data.value!!.size-1)?.toString(Charsets.UTF_8))
                            // This step and firmware version each log bytes 4 up to the last byte
                            // as text, then chain to the next request after 500 ms.
                            currentCommand =
                                    GlucoseProfileOROLinea24.BgmCommand.GET_FIRMWARE_VERSION

                            handler.postDelayed({
                                writeCharacteristic(
                                        writeChara,
                                        GlucoseProfileOROLinea24.CMD_GET_FIRMWARE_VERSION,
                                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                ).enqueue()
                            }, 500)
                        }
                        GlucoseProfileOROLinea24.BgmCommand.GET_FIRMWARE_VERSION -> {
                            // obtain firmware version
                            Log.d(TAG, "Firmware Version: " + data.value?.copyOfRange(4, data.value!!.size-1)?.toString(Charsets.UTF_8))

                            currentCommand =
                                    GlucoseProfileOROLinea24.BgmCommand.GET_RECORDS_INFO

                            handler.postDelayed({
                                writeCharacteristic(
                                        writeChara,
                                        GlucoseProfileOROLinea24.CMD_GET_RECORDS_INFO,
                                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                ).enqueue()
                            }, 500)
                        }
                        GlucoseProfileOROLinea24.BgmCommand.GET_RECORDS_INFO -> {
                            Log.d(TAG, "[ORO24: [NOTIFY] [.GET_RECORDS_INFO]")
                            Log.d(TAG, "or24totalRecords: " + data.value?.get(7)?.toInt())
                            Log.d(TAG, "or24totalRecords: " + data.value?.get(7)?.toInt()?.shr(8))
                            Log.d(TAG, "or24totalRecords: " + data.value?.get(6)?.toInt())
                            // Little-endian 16-bit value from bytes 6 and 7. For example, byte 6 =
                            // 0x2C and byte 7 = 0x01 give 0x012C = 300.
                            oro24totalRecords = (((data.value?.get(7)!!.toInt() and 0xFF) shl 8) + (data.value?.get(6)!!.toInt() and 0xFF))
                            // Bytes 4 and 5 form a little-endian value, and 1 is added. For
                            // example, 0x2A and 0x01 give 298 + 1 = 299, so reading starts at 299.
                            oro24glucoseIndex = (((data.value?.get(5)!!.toInt() and 0xFF) shl 8) + (data.value?.get(4)!!.toInt() and 0xFF)) + 1
                            Log.d(TAG, "[ORO24: [TOTAL RECORDS: ($oro24totalRecords)] [INDEX: ($oro24glucoseIndex)]")
                            var MSB = 0
                            var LSB = oro24glucoseIndex

                            // Splits the index into two bytes. For example, 300 gives MSB = 300
                            // shr 8 = 1 and LSB = 300 - 256 = 44, and toByte keeps only the low
                            // eight bits.
                            if (oro24glucoseIndex > 255) {
                                MSB = oro24glucoseIndex.shr(8)
                                LSB = oro24glucoseIndex - 256
                            }

                            // Request layout: two fixed bytes, then the index low byte, then the
                            // high byte.
                            val indice = byteArrayOf(0xB0.toByte(), 0x61.toByte(), LSB.toByte(), MSB.toByte())
                            currentCommand = GlucoseProfileOROLinea24.BgmCommand.GET_GLUCOSE_RECORD
                            // generateCommand appends the checksum byte, making a five-byte
                            // request.
                            val mybytes = generateCommand(indice)
                            handler.postDelayed({
                                writeCharacteristic(
                                        writeChara,
                                        mybytes,
                                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                ).enqueue()
                            }, 500)

                        }
                        GlucoseProfileOROLinea24.BgmCommand.GET_GLUCOSE_RECORD -> {
                            Log.d(TAG, "[ORO24: [NOTIFY] [.GET_GLUCOSE_RECORD]")

                            // A frame starting with 02 02 00 00 E0 marks the end of the records
                            // and triggers endRead.
                            if (data.value!![0] == 0x02.toByte() && data.value!![1] == 0x02.toByte() && data.value!![2] == 0x00.toByte() && data.value!![3] == 0x00.toByte() && data.value!![4] == 0xE0.toByte()) {
                                DebugLog.log("[ORO24: FIN LECTURA]")
                                pclChara?.value = byteArrayOf(0x01)
                                endRead()
                            }

                            // Only frames longer than 11 bytes are parsed as records. Shorter
                            // frames that are not the end marker are ignored.
                            if (data.value!!.size > 11) {
                                try {
                                    Log.d(TAG, "[ORO24: GLUCOSA_RECIBIDA]")
                                    val record = ParseOneRecord(data.value!!)

                                    Log.d(TAG, "record fecha: " + record.recordDate)
                                    Log.d(TAG, "record glucose: " + record.glucoseValue)
                                    Log.d(TAG, "record timezone: " + record.timeZoneLabel())
                                    Log.d(TAG, "control solution: " + record.isCS)
                                    Log.d(TAG, "is high: " + record.HiFlag)
                                    Log.d(TAG, "datetime: " + record.recordDate)

                                    val glucoseValue = GlucoseValue()

                                    glucoseValue.mapGlucose(record)

                                    // Each parsed record is mapped into a GlucoseValue and
                                    // appended in the order it was received.
                                    mediciones.add(glucoseValue)
                                    // Advances to the next index. For example, start 299 with
                                    // total 300 reads 299 and 300, then 301 exceeds the total and
                                    // endRead runs.
                                    oro24glucoseIndex++

                                    if (oro24glucoseIndex > oro24totalRecords) {
                                        DebugLog.log("[ORO24: FIN LECTURA NO HAY MAS REGISTROS]")
                                        endRead()
                                    } else {
                                        Log.d(TAG, "Quedan registros, pedimos el siguiente $oro24glucoseIndex")

                                        var MSB = 0
                                        var LSB = oro24glucoseIndex

                                        if (oro24glucoseIndex > 255) {
                                            MSB = oro24glucoseIndex.shr(8)
                                            LSB = oro24glucoseIndex - 256
                                        }

                                        val indice = byteArrayOf(0xB0.toByte(), 0x61.toByte(), LSB.toByte(), MSB.toByte())
                                        val mybytes = generateCommand(indice)
                                        // Unlike the other steps, the next record request is
                                        // written immediately, with no handler delay.
                                        writeCharacteristic(
                                                writeChara,
                                                mybytes,
                                                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                        ).enqueue()
                                    }
                                } catch (e: Exception) {
                                    // After a parse failure no next request is sent, so the read
                                    // ends here: PCL is closed and the collected readings are
                                    // processed.
                                    Log.d(TAG, "Error: " + e.localizedMessage)
                                    endRead()
                                }
                            }
                        }
                        // In OPEN_PCL and DISCONNECT states, notifications are only logged. The
                        // PCL state itself comes from checkPCL reads.
                        GlucoseProfileOROLinea24.BgmCommand.OPEN_PCL -> {
                            Log.d(TAG, "PCL IS NOW OPENED!!! ")
                        }
                        GlucoseProfileOROLinea24.BgmCommand.DISCONNECT -> {
                            Log.d(TAG, "PCL IS NOW CLOSED!!! ")
                            Log.d(TAG, "we are done!!! ")
                        }
                        else -> {
                            Log.d(TAG, "RECEIVED UNKNOW COMMAND :(")
                        }
                    }
                }
            }
        }

        /**
         * Drops the cached characteristics so stale references are not used after the services go
         * away. They are filled again by isRequiredServiceSupported.
         */
        override fun onServicesInvalidated() {
            pclChara = null
            notifyChara = null
            writeChara = null
        }

        fun enableNotifications() {
            Log.d(TAG, "Enable Notifications")
            // Set before enabling notifications, so the first frame that arrives is treated as the
            // serial-number frame.
            currentCommand =
                    GlucoseProfileOROLinea24.BgmCommand.WAIT_NOTIFY
            enableNotifications(notifyChara).enqueue()
            // notifyChara must be non-null here, or the !! throws. It is null when the
            // characteristic was missing or the services were invalidated.
            val oldWriteType: Int = notifyChara!!.writeType
            notifyChara!!.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            // The descriptor request is built while the write type is temporarily
            // WRITE_TYPE_DEFAULT, and the old type is restored right after.
            writeDescriptor(
                    notifyChara!!.getDescriptor(GlucoseProfileOROLinea24.CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID),
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            )
            notifyChara!!.writeType = oldWriteType
        }
    }
}
