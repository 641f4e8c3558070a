/*
 * Talks to a blood-glucose style meter through the Nordic BLE manager and turns its frames into
 * GlucoseValue readings. Service discovery in isRequiredServiceSupported creates deviceInfo and
 * caches characteristics, and initialize, which must run after it, queues notification and
 * indication setup, battery and manufacturer reads, and a first write. Each glucose notification
 * or indication goes to checkReceiveData, which gathers packets in a buffer shared by both paths,
 * checks the checksum and records glucose readings in mediciones. Its return value picks which
 * reply is written to charChar after 10 ms. On disconnect the observer calls processControlList.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.lorlemex.android.ble.glucose.GlucoseValue
import com.lorlemex.android.common.utils.Utils
import java.text.SimpleDateFormat
import java.util.TimeZone
import no.nordicsemi.android.ble.observer.ConnectionObserver

class AccuAnswerClientBleManager(context: Context) : DeviceBleManager(context) {

    /**
     * Set only in isRequiredServiceSupported, so initialize and the read callbacks that use it
     * depend on discovery having run first.
     */
    private lateinit var deviceInfo: DeviceData

    /**
     * Every event is only logged except disconnection, which also calls processControlList.
     */
    val connObserver = object : ConnectionObserver {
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
            Log.d(TAG, "onDeviceDisconnected")
            processControlList()
        }

    }

    init {
        // Registered in the constructor so the observer is in place before any connection starts.
        setConnectionObserver(connObserver)
    }

    override fun getGattCallback(): BleManagerGattCallback {
        // Builds a new callback on each call, so its cached characteristics and frame buffer start
        // empty.
        return GattCallback()
    }


    private inner class GattCallback : BleManagerGattCallback() {

        /**
         * Each reference stays null when its service or characteristic is not found.
         */
        private var manufacturerChar: BluetoothGattCharacteristic? = null
        private var firmwareChar: BluetoothGattCharacteristic? = null
        private var systemChar: BluetoothGattCharacteristic? = null
        private var batteryChar: BluetoothGattCharacteristic? = null
        private var glucoseChar: BluetoothGattCharacteristic? = null
        private var charChar: BluetoothGattCharacteristic? = null
        private var serviceChar: BluetoothGattCharacteristic? = null
        private var serialChar: BluetoothGattCharacteristic? = null

        /**
         * Next write position in revdataall, which is also the number of bytes gathered for the
         * current frame.
         */
        private var revstarti = 0
        /**
         * 100 bytes, the same as the largest packet checkReceiveData accepts.
         */
        private val revdataall = ByteArray(100)

        // This method will be called when the device is connected and services are discovered.
        // You need to obtain references to the Characteristics and Descriptors that you will use.
        // Return true if all required services are found, false otherwise.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // Built again on each discovery, so values read on an earlier connection are not kept;
            // the !! throws if the address is null.
            deviceInfo = DeviceData("Accu-Answer", gatt.device.address!!, bluetoothDevice = gatt.device)
            var result = false

            var tmpsrv = gatt.getService(AccuAnswerProfile.svrUUIDKey)
            if (  tmpsrv != null) {
                Log.d(  TAG, "service svrUUIDKey initialized")
                charChar =   tmpsrv.getCharacteristic(AccuAnswerProfile.chrUUIDKey)
                if (charChar != null) {
                    Log.d(  TAG, "charChar initialized")
                }
                result=true
            }
            // A missing glucose service forces result back to false, so both this service and the
            // key service must exist; a missing characteristic inside either one does not fail the
            // check.
            tmpsrv = gatt.getService(AccuAnswerProfile.service)
            if (  tmpsrv != null) {
                Log.d(  TAG, "service service initialized")
                glucoseChar =   tmpsrv.getCharacteristic(AccuAnswerProfile.glucoseUUIDKey)
                if (glucoseChar != null) {
                    Log.d(  TAG, "glucoseChar initialized")
                }
            } else
            result=false


            // Device information and battery services are optional; the safe calls leave their
            // characteristics null when a service is absent.
            tmpsrv = gatt.getService(AccuAnswerProfile.DIS_SERVICE_UUID)
            manufacturerChar = tmpsrv?.getCharacteristic(AccuAnswerProfile.MANUFACTURER_NAME_CHARACTERISTIC_UUID)
            firmwareChar = tmpsrv?.getCharacteristic(AccuAnswerProfile.FIRMWARE_CHARACTERISTIC_UUID)
            systemChar = tmpsrv?.getCharacteristic(AccuAnswerProfile.SYSTEM_CHARACTERISTIC_UUID)
            serialChar = tmpsrv?.getCharacteristic(AccuAnswerProfile.SERIAL_NUMBER_CHARACTERISTIC_UUID)
            tmpsrv = gatt.getService(AccuAnswerProfile.BTS_SERVICE_UUID)
            batteryChar = tmpsrv?.getCharacteristic(AccuAnswerProfile.BATTERY_LEVEL_CHARACTERISTIC_UUID)

            return result
        }

        // Initialize your device here. Often you need to enable notifications and set required
        // MTU or write some initial data. Do it here.
        override fun initialize() {
            super.initialize()
            // A device that is not yet bonded is announced with its address in the broadcast
            // extra.
            if (deviceInfo.bluetoothDevice!!.bondState != BluetoothDevice.BOND_BONDED) {
                val intent = Intent(ACCU_ANSWER_BONDED)
                intent.putExtra("sd.blessed.measurement.peripheral", deviceInfo.address)
                context.sendBroadcast(intent)
            }
            // Register for notifications on Glucose Measurement characteristic
            setNotificationCallback(glucoseChar).with { device, data ->
                val returnNotify: Int
                Log.d("SuperBLE", "glucoseChar")
                if (data.value!=null) {
                    Log.d("SuperBLE", "glucoseChar" + data.getValue())
                    returnNotify = checkReceiveData(data.getValue())
                    // A return of 2 gets replyBleData, 5 gets replyBleDataHist, and 0, meaning no
                    // complete valid frame, gets no reply; the write is posted 10 ms later with
                    // write type 1, the platform's no-response type.
                    if(returnNotify==2) {
                        Handler().postDelayed({
                            writeCharacteristic(charChar,AccuAnswerProfile.replyBleData, 1).done {device ->
                                Log.d(TAG,"WRITE DONE replyBleData")
                            }
                                    .fail { device, status ->
                                        Log.d(TAG,"WRITE ERROR replyBleData: "+ SystemError.parse(status))
                                    }
                                    .enqueue()
                        }, 10)
                    } else if(returnNotify==5) {
                        Handler().postDelayed({
                            writeCharacteristic(charChar,AccuAnswerProfile.replyBleDataHist, 1).done {device ->
                                Log.d(TAG,"WRITE DONE replyBleDataHist")
                            }
                                    .fail { device, status ->
                                        Log.d(TAG,"WRITE ERROR replyBleDataHist: "+ SystemError.parse(status))
                                    }
                                    .enqueue()
                        }, 10)
                    }
                }
            }
            // Enable notifications for this characteristic
            enableNotifications(glucoseChar).enqueue()
            // Both notifications and indications are turned on, and the requests run in the order
            // they are queued.
            enableIndications(glucoseChar).enqueue()
            // Register for indication on Glucose Measurement characteristic
            setIndicationCallback(glucoseChar).with { device, data ->
                var returnNotify: Int
                // Same handling as the notification callback, and it feeds the same buffer, so
                // packets of one frame may arrive by either path.
                if (data.value != null)
                {
                    returnNotify = checkReceiveData(data.getValue())
                    if(returnNotify==2) {
                        Handler().postDelayed({
                            writeCharacteristic(charChar,AccuAnswerProfile.replyBleData, 1).done {device ->
                                Log.d(TAG,"WRITE DONE replyBleData")
                            }
                                    .fail { device, status ->
                                        Log.d(TAG,"WRITE ERROR replyBleData: "+ SystemError.parse(status))
                                    }
                                    .enqueue()
                        }, 10)
                    } else if(returnNotify==5) {
                        Handler().postDelayed({
                            writeCharacteristic(charChar,AccuAnswerProfile.replyBleDataHist, 1).done {device ->
                                Log.d(TAG,"WRITE DONE replyBleDataHist")
                            }
                                    .fail { device, status ->
                                        Log.d(TAG,"WRITE ERROR replyBleDataHist: "+ SystemError.parse(status))
                                    }
                                    .enqueue()
                        }, 10)
                    }
                }
            }
            // read battery
            readCharacteristic(batteryChar).with { device, data ->
                if (data.value != null)
                {
                    // Only the first byte is used as the level.
                    var sBattery = data.getValue()!![0].toInt()
                    deviceInfo.battery = sBattery
                    Log.d("SuperBLE", "<- batteryChar: $sBattery%")
                }
            }.fail { device, status -> deviceInfo.errors="" }.enqueue()

            // read manufacturer
            readCharacteristic(manufacturerChar).with { device, data ->
                val strValue = String(data.value!!, Charsets.UTF_8)
                deviceInfo.manufacturer = strValue
                Log.d("SuperBLE", "<- manufacturerChar: $data")
                Log.d("SuperBLE", "<- manufacturerChar: $strValue")
            }.fail { device, status -> deviceInfo.errors = SystemError.parse(status) }.enqueue()

            // First request of the history reply, sent with write type 2, the platform's default
            // with-response type, after the reads queued above.
            writeCharacteristic(charChar, AccuAnswerProfile.replyBleDataHist, 2).done {device ->
                Log.d(TAG,"WRITE DONE replyBleDataHist")
            }
                    .fail { device, status ->
                        Log.d(TAG,"WRITE ERROR replyBleDataHist: "+ SystemError.parse(status))
                    }
                    .enqueue()

        }

        /**
         * Drops cached references so a later connection rediscovers them instead of using stale
         * ones.
         */
        override fun onServicesInvalidated() {
            manufacturerChar = null
            firmwareChar = null
            systemChar = null
            batteryChar = null
            glucoseChar =null
            charChar=null
        }


        /* Collects the received packets in revdataall and parses a complete frame.
           Returns 0 while no valid frame is complete, 5 for a valid frame from a 0xA2 device,
           2 for any other valid frame. */
        private fun checkReceiveData(revData: ByteArray?): Int {
            var resReceiveData = 0
            var countall: Int
            val valLength: Int
            val revValByte : ByteArray
            val coladd: Int
            val year: Int
            val month: Int
            val day: Int
            val hour: Int
            val minute: Int
            val second: Int
            val measuredValue: Double
            val bloodGlucoseConcentration: Int

            var srzData: Int
            var mgDl: String
            val devicsIdentifrByte: Int
            val sumDevice: Int
            var viewData: String
            var DataTypeStr: String
            var Units: String
            val viewTime: String
            val strdate: String

            // No data counts as no complete frame.
            if (revData == null) {
                resReceiveData = 0
                return resReceiveData
            }
            valLength = revData.size
            // Packets shorter than 4 or longer than 100 bytes are ignored and leave the buffer as
            // it was.
            if (valLength >= 4 && valLength <= 100) {
                // 0x68 marks the first packet of a frame
                if (revData[0].toInt() and 0xFF == 0x68)
                {
                    // A start packet discards any partly gathered frame.
                    revstarti = 0
                    for (i in 0 until valLength) {
                        revdataall[revstarti] = revData[i]
                        revstarti++
                    }
                } else if (revstarti > 50 || revstarti + valLength > revdataall.size) return resReceiveData else {
                    for (i in 0 until valLength) {
                        revdataall[revstarti] = revData[i]
                        revstarti++
                    }
                }
                // A frame is only parsed once more than 50 bytes are gathered.
                if (revstarti > 50) {
                    revValByte = ByteArray(revstarti)
                    for (ber in 0 until revstarti) revValByte[ber] = revdataall[ber]
                    val ssss = revValByte[0].toInt() and 0xFF
                    if (ssss != 0x68) return resReceiveData
                    coladd = revValByte[1].toInt() and 0xFF
                    // Byte 1 counts bytes 1 to coladd, and the checksum follows them, so the total
                    // must be coladd plus 2: for 52 gathered bytes, byte 1 must be 50.
                    if (coladd + 2 != revstarti) return resReceiveData
                    devicsIdentifrByte = revValByte[2].toInt() and 0xFF
                    sumDevice = revValByte[coladd + 1].toInt() and 0xFF
                    srzData = 0
                    // The checksum is the low 8 bits of the sum of bytes 1 to coladd: a sum of
                    // 0x1F3 gives 0xF3, which must equal byte coladd+1.
                    for (i in 1..coladd) {
                        srzData += revValByte[i].toInt() and 0xFF
                    }
                    srzData = srzData and 0xFF
                    countall = 2
                    // The frame type is chosen from byte 2 but only returned if the checksum
                    // matches.
                    if (devicsIdentifrByte == 0xa2) {
                        countall = 5
                    }
                    if (sumDevice == srzData)
                    {
                        // Date and time come from bytes 5 to 10, the year as an offset from 2000.
                        year = 2000 + (revValByte[5].toInt() and 0xFF)
                        month = revValByte[6].toInt() and 0xFF
                        day = revValByte[7].toInt() and 0xFF
                        hour = revValByte[8].toInt() and 0xFF
                        minute = revValByte[9].toInt() and 0xFF
                        second = revValByte[10].toInt() and 0xFF
                        // Bytes 3 and 4 form a big-endian value: 0x01 and 0x2C give 300, so
                        // bloodGlucoseConcentration is 300 and measuredValue is 3.0.
                        measuredValue = ((revValByte[3].toInt() and 0xFF) * 256.0 + (revValByte[4].toInt() and 0xFF)) / 100
                        bloodGlucoseConcentration = (revValByte[3].toInt() and 0xFF) * 256 + (revValByte[4].toInt() and 0xFF)
                        // Hour, minute and second get a leading zero, so 9, 5 and 0 become
                        // 09:05:00; month and day do not, and the parse below still accepts single
                        // digits.
                        viewTime = "$year-$month-$day " +
                                (if (hour < 10) "0" else "") + hour + ":" +
                                (if (minute < 10) "0" else "") + minute + ":" +
                                (if (second < 10) "0" else "") + second
                        Units = "mg/dL"
                        when (revValByte[11].toInt() and 0xFF) {
                            0xa2 -> // blood glucose, the only type that is stored
                            {
                                // The text is read as UTC, so measuredDate.time is that wall-clock
                                // time in UTC milliseconds.
                                val measuredDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
                                    timeZone = TimeZone.getTimeZone("UTC")
                                }.parse(viewTime)
                                strdate = year.toString() + Utils.pad(month) + Utils.pad(day)
                                val glucose = bloodGlucoseConcentration.toFloat()
                                // Only readings of this type are stored; the other types are only
                                // logged.
                                mediciones.add(
                                    GlucoseValue(strdate, Utils.pad(hour) + ":" + Utils.pad(minute),
                                    measuredDate.time,
                                    strdate + Utils.pad(hour) + Utils.pad(minute),
                                    glucose, Utils.convertmmol(glucose)
                                ))
                                DataTypeStr = "Blood Glucose"
                                mgDl = "1"
                            }
                            0xa3 -> {
                                DataTypeStr = "Uric Acid"
                                mgDl = "3"
                            }
                            0xa4 -> {
                                DataTypeStr = "Total Cholesterol"
                                mgDl = "4"
                            }
                            0xa5 ->
                            {
                                DataTypeStr = "Hemoglobin"
                                Units = "g/dL"
                                mgDl = "5"
                            }
                            else -> {
                                mgDl = ""
                                DataTypeStr = " "
                            }
                        }
                        // Each type has its own Lo and Hi limits, on measuredValue for codes 3 and
                        // 5 and on the raw value for 1 and 4: a glucose value of 15 shows Lo, 600
                        // shows Hi and 120 shows 120.
                        if (mgDl == "3") {
                            if (measuredValue <= 1.48) viewData = "Lo" else if (measuredValue >= 19.809) viewData = "Hi" else {
                                viewData = measuredValue.toString()
                            }
                        } else if (mgDl == "5") {
                            if (measuredValue < 5.0) viewData = "Lo" else if (measuredValue > 27.0) viewData = "Hi" else {
                                viewData = measuredValue.toString()
                            }
                        } else if (mgDl == "1") {
                            if (bloodGlucoseConcentration <= 20) viewData = "Lo" else if (bloodGlucoseConcentration >= 600) viewData = "Hi" else {
                                viewData = bloodGlucoseConcentration.toString()
                            }
                        } else if (mgDl == "4") {
                            if (bloodGlucoseConcentration <= 103) viewData = "Lo" else if (bloodGlucoseConcentration >= 413) viewData = "Hi" else {
                                viewData = bloodGlucoseConcentration.toString()
                            }
                        } else viewData = bloodGlucoseConcentration.toString()

                        // viewData is only logged here and not used to decide the result.
                        if (viewData.length > 0) {
                            Log.d(TAG, "viewTime $viewTime")
                            Log.d(TAG, "viewData $viewData")
                            Log.d(TAG, "DataTypeStr $DataTypeStr")
                            Log.d(TAG, "Units $Units")
                        }
                        // Reached only when the checksum matches; every other path returns 0.
                        resReceiveData=countall
                    } else {
                        return resReceiveData
                    }
                } else return resReceiveData
            } else return resReceiveData
            return resReceiveData
        }



    }
}
