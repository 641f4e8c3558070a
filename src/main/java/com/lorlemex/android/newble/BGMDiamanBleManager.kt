/*
 * Runs a glucometer session over one vendor service on the Nordic BleManager. GattCallback caches
 * the write and notify characteristics, enables notifications and writes the first command. Each
 * notification becomes upper-case hex appended to the shared mBluetoothData buffer, which
 * manageCharChanged scans for frames that start with fixed prefixes and end at "7D". The replies
 * found by parseSn, parseUnit and parseSetTime each trigger the next command, ending with the
 * history request. History lists and real-time glucose or ketone readings become GlucoseValue
 * entries in mediciones, after which processControlList runs and replyMeasure() is written.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.lorlemex.android.ble.glucose.GlucoseValue
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.newble.diaman.glucometer.CommandForWrite
import java.text.SimpleDateFormat
import java.util.Locale
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

class BGMDiamanBleManager(context: Context) : DeviceBleManager(context) {

    /**
     * Set in isRequiredServiceSupported; initialize reads its bluetoothDevice and address, so it
     * must not be touched before service discovery.
     */
    private lateinit var deviceInfo: DeviceData
    /**
     * Null until the service is found and again after onServicesInvalidated; every outgoing
     * command goes through it.
     */
    private var writeChar: BluetoothGattCharacteristic? = null
    /**
     * Hex text of every notification received since the last clear; a frame may arrive split over
     * several notifications, so the parsers search this whole string rather than one packet.
     */
    private var mBluetoothData: String = ""

    override fun getGattCallback(): BleManager.BleManagerGattCallback {
        return GattCallback()
    }

    /**
     * Both branches print the library's message to Logcat under TAG at the given priority.
     */
    override fun log(priority: Int, message: String) {
        if ( priority == Log.ERROR) {
            Log.println(priority, TAG, message)
        } else {
            Log.println(priority, TAG, message)
        }
    }

    private inner class GattCallback : BleManager.BleManagerGattCallback() {
        private var notifyChar: BluetoothGattCharacteristic? = null

        /**
         * Returns true even when the vendor service is absent, so the connection goes on to
         * initialize with null characteristics in that case.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo = DeviceData(
                name = device.deviceName,
                address = gatt.device.address!!,
                bluetoothDevice = gatt.device
            )
            val service = gatt.getService(BGMDiamanProfile.UUID_SERVICE)
            service?.run {
                writeChar = getCharacteristic(BGMDiamanProfile.UUID_READ_WRITE)
                notifyChar = getCharacteristic(BGMDiamanProfile.UUID_NOTIFY)
            }

            return true
        }

        override fun initialize() {
            super.initialize()
            // When the phone is not bonded with the meter, sends a broadcast whose action equals
            // DIAMAN_BGM_BONDED, with the meter address as an extra.
            if (deviceInfo.bluetoothDevice!!.bondState != BluetoothDevice.BOND_BONDED) {
                context.sendBroadcast(Intent("lorlemex.diamanbgm.peripheral.bondend").apply {
                    putExtra("sd.blessed.measurement.peripheral", deviceInfo.address)
                })
            }
            // Registered before the enable request is queued; notifications whose value is null
            // are ignored.
            setNotificationCallback(notifyChar).with { _, data ->
                data.value?.run {
                    manageCharChanged(data)
                }
            }
            enableNotifications(notifyChar).enqueue()
            // Starts the command chain: the reply found by parseSn leads to writing unit(), the
            // one found by parseUnit to setTime(), and the one found by parseSetTime to history();
            // it is queued after the enable request so the reply can be received.
            writeChar(CommandForWrite.sn())
        }

        /**
         * Drops the cached write characteristic; isRequiredServiceSupported looks it up again on
         * the next connection.
         */
        override fun onServicesInvalidated() {
            writeChar = null
        }
    }

    /**
     * Registered in init; apart from logging, its only action is to run processControlList while
     * the link is disconnecting.
     */
    val connObserver: ConnectionObserver = object : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceConnecting")
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceConnected")
        }

        override fun onDeviceFailedToConnect(
            device: BluetoothDevice,
            reason: Int
        ) {
            Log.d(TAG, "onDeviceFailedToConnect")
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            Log.d(TAG, "onDeviceReady")
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            this@BGMDiamanBleManager.processControlList()
            Log.d(TAG, "onDeviceDisconnecting")
        }

        override fun onDeviceDisconnected(
            device: BluetoothDevice,
            reason: Int
        ) {
            Log.d(TAG, "onDeviceDisconnected")
        }
    }

    init {
        setConnectionObserver(connObserver)
    }

    /**
     * Cancels requests still waiting in the BleManager queue, including commands queued by
     * writeChar.
     */
    fun abort() {
        cancelQueue()
    }



    /**
     * Order matters: the command-chain replies are consumed first, then the time frame is read so
     * a real-time reading in the same buffer can be stamped with it, then history, and finally a
     * power-off frame wipes whatever is left.
     */
    private fun manageCharChanged(data: Data) {
        Log.d("DIAMAN", "onNotificationChange")
        var newData = ""
        var tBuf = StringBuilder(data.value!!.size)
        // Each byte becomes exactly two upper-case hex digits, a negative byte such as -1 printing
        // as FF, matching the case of the prefixes searched below.
        for (b in data.value!!) tBuf.append(String.format("%02X", b))
        newData = tBuf.toString()
        mBluetoothData += newData
        parseSn()
        parseUnit()
        parseSetTime()
        val time = parseReadTime()
        // A real-time frame runs from this prefix to the next "7D"; the two characters after the
        // 18-character prefix select parseRealGlucose ("44") or convertBloodKetone ("99"), and any
        // other value clears the buffer.
        val start = mBluetoothData.indexOf("7B0120011012660005")
        val last = mBluetoothData.indexOf("7D", start)
        if (start >= 0 && last >= 0) {
            val toastData = mBluetoothData.substring(start, last + 2)
            val type = toastData.substring(18, 20)
            when (type) {
                "44" -> {
                    parseRealGlucose(toastData, time)
                }
                "99" -> {
                    convertBloodKetone(toastData, time)
                }
                else -> {
                    mBluetoothData = ""
                }
            }
        }
        parseHistory()
        // The power-off frame empties the buffer so leftovers do not carry into the next session.
        if (mBluetoothData.contains("7B01200110D26600000B0907007D")) {
            mBluetoothData = ""
        }

    }

    /**
     * Write without response on the cached characteristic, queued behind earlier requests; a
     * failure is only logged and nothing is retried.
     */
    private fun writeChar(command: ByteArray) {
        writeCharacteristic(writeChar, command, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
            .done {
                Log.d("DIAMAN", "WRITE DONE ok")
            }.fail { _, status ->
                Log.d(TAG, "WRITE ERROR: ${SystemError.parse(status)}")
            }
            .enqueue()
    }

    /**
     * The frame from this prefix to the next "7D" must be longer than 50 characters; a shorter
     * match stays in the buffer. Once it is long enough its text is removed and unit() is written.
     */
    private fun parseSn() {
        val start = mBluetoothData.indexOf("7B0120011077AA0010")
        if (start >= 0) {
            val last = mBluetoothData.indexOf("7D", start)
            if (last >= 0) {
                val toastData = mBluetoothData.substring(start, last + 2)
                if (toastData.length > 50) {
                    mBluetoothData = mBluetoothData.replace(toastData, "")
                    val c: ByteArray = CommandForWrite.unit()
                    writeChar(c)
                }
            }
        }
    }

    /**
     * Same pattern as parseSn with a 20-character minimum: the matched frame is removed and
     * setTime() is written.
     */
    private fun parseUnit() {
        val start = mBluetoothData.indexOf("7B01200110AAAA0001")
        if (start >= 0) {
            val last = mBluetoothData.indexOf("7D", start)
            if (last >= 0) {
                val toastData = mBluetoothData.substring(start, last + 2)
                if (toastData.length > 20) {
                    mBluetoothData = mBluetoothData.replace(toastData, "")
                    val c: ByteArray = CommandForWrite.setTime()
                    writeChar(c)
                }
            }
        }
    }

    /**
     * Third step of the chain: a frame longer than 20 characters is removed and history() is
     * written, after which parseHistory waits for the history end frame.
     */
    private fun parseSetTime() {
        val start = mBluetoothData.indexOf("7B0120011044990001")
        if (start >= 0) {
            val last = mBluetoothData.indexOf("7D", start)
            if (last >= 0) {
                val toastData = mBluetoothData.substring(start, last + 2)
                if (toastData.length > 20) {
                    mBluetoothData = mBluetoothData.replace(toastData, "")
                    val c: ByteArray = CommandForWrite.history()
                    writeChar(c)
                }
            }
        }
    }

    /**
     * Returns 0 when no such frame is buffered. The frame is not removed, so it keeps supplying
     * the time until the buffer is cleared. The time text lies between the 18-character prefix and
     * the last 10 characters; parseMeasureTime reads seconds only if it has at least 12
     * characters.
     */
    private fun parseReadTime(): Long {
        val start = mBluetoothData.indexOf("7B0120011044AA0006")
        val last = mBluetoothData.indexOf("7D", start)
        var time: Long = 0
        if (start >= 0 && last >= 0) {
            val toastData = mBluetoothData.substring(start, last + 2)
            val r = toastData.substring(18, toastData.length - 10)
            time = parseMeasureTime(r)
        }
        return time
    }

    /**
     * Needs more than 26 characters, the length of the sample text in the condition. Characters 20
     * to 25 are taken and the first two bytes form the value, so "00" and "78" give 120 mg/dL; the
     * buffer is then cleared, the reading stored with the time from parseReadTime, and
     * replyMeasure() written.
     */
    private fun parseRealGlucose(toastData: String, time : Long) {
        if (toastData.length > "7B0120011012660500112A2A7D".length) {
            val r = toastData.substring(20, 26)
            val mmol = parseGlucoseValue(r.substring(0, 2), r.substring(2, 4), "mmol/L")
            val mgdl = parseGlucoseValue(r.substring(0, 2), r.substring(2, 4), "mg/dL")
            val glucose = GlucoseValue()
            glucose.setDateHour(time)
            glucose.isKetone = false
            glucose.mmol = mmol
            glucose.mgdl = mgdl
            mBluetoothData = ""
            mediciones.add(glucose)
            Log.d("DIAMAN", "Pasada real time glucosa")
            processControlList()
            writeChar(CommandForWrite.replyMeasure())
        }
    }

    /**
     * Same layout as parseRealGlucose. A value of 0 clears the buffer and returns without
     * processControlList or a reply; otherwise the reading is stored with isKetone set and
     * replyMeasure() is written.
     */
    private fun convertBloodKetone(toastData: String, measureTime: Long) {
        if (toastData.length > "7B0120011012990500000A007D".length) {
            val r = toastData.substring(20, 26)
            val ketone = parseBloodKetone(r.substring(0, 2), r.substring(2, 4))
            if (ketone != 0f) {
                val glucose = GlucoseValue()
                glucose.setDateHour(measureTime)
                glucose.isKetone = true
                glucose.mmol = ketone
                mediciones.add(glucose)
            } else {
                mBluetoothData = ""
                return
            }
            processControlList()
            Log.d("DIAMAN", "Estoy haciendo un write de replyMeasure()")
            mBluetoothData = ""
            writeChar(CommandForWrite.replyMeasure())
        }
    }

    /**
     * Acts only once the history end frame is buffered. The record list starts at the first
     * HISTORY_PRE, or failing that HISTORY_PRE_BY_N, and runs up to that end frame; it is split on
     * "7D" and each piece over 36 characters is read as one record. With neither start prefix
     * present the buffer is cleared and only the reply is written.
     */
    private fun parseHistory() {
        Log.d(TAG, "mBluetoothData:" + mBluetoothData)
        val start = mBluetoothData.indexOf("7B01200110D16600000B0903047D")
        var time: Long
        if (start >= 0) {
            val index =
                if (mBluetoothData.contains("7B01200110DDAA0009")) mBluetoothData.indexOf(
                    "7B01200110DDAA0009", 0
                ) else if (mBluetoothData.contains("7B0120011013AA0009")) mBluetoothData.indexOf(
                    "7B0120011013AA0009",
                    0
                ) else -1
            if (index >= 0) {
                val r = mBluetoothData.substring(index, start)
                val arr: List<String> = r.split("7D").filter { it != null && it.isNotEmpty() }
                for (a in arr) {
                    if (a.length > 36) {
                        // Characters 18 to 35 of a piece: ten characters of time with no seconds,
                        // two value bytes at 10 to 13 and the type code at 16 to 17; records with
                        // any other type code are skipped.
                        val a1 = a.substring(18, 36)
                        val date = a1.substring(0, 10)
                        time = parseMeasureTime(date)
                        val type = a1.substring(16, 18)
                        var mmol = 0f
                        var mgdl = 0f
                        var isKetone = false
                        // Glucose records carry the value in both units; ketone records keep the mg/dL reading as well
                        when (type) {
                            "11" -> {
                                mmol = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mmol/L"
                                )
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                            }
                            "22" -> {
                                mmol = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mmol/L"
                                )
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                            }
                            "12" -> {
                                mmol = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mmol/L"
                                )
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                            }
                            "55" -> {
                                mmol = parseBloodKetone(a1.substring(10, 12), a1.substring(12, 14))
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                                isKetone = true
                            }
                            "66" -> {
                                mmol = parseBloodKetone(a1.substring(10, 12), a1.substring(12, 14))
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                                isKetone = true
                            }
                            "56" -> {
                                mmol = parseBloodKetone(a1.substring(10, 12), a1.substring(12, 14))
                                mgdl = parseGlucoseValue(
                                    a1.substring(10, 12),
                                    a1.substring(12, 14),
                                    "mg/dL"
                                )
                                isKetone = true
                            }
                            else -> continue
                        }
                        val glucose = GlucoseValue()
                        glucose.setDateHour(time)
                        if (isKetone) {
                            glucose.isKetone = true
                            // Ketone records are also marked with sampleType 3; glucose records
                            // leave sampleType unset here.
                            glucose.sampleType = 3
                        }
                        glucose.mmol = mmol
                        glucose.mgdl = mgdl
                        mediciones.add(glucose)
                    }
                }

                // The whole buffer is cleared after the list is read, including anything that
                // arrived after the end frame.
                mBluetoothData = ""
                Log.d("DIAMAN", "Pasado el histórico")


                processControlList()
                writeChar(CommandForWrite.replyMeasure())
                return
            } else {
                Log.d(TAG, "start es 0")
                mBluetoothData = ""
                writeChar(CommandForWrite.replyMeasure())
                return
            }
        }
        return
    }

    /**
     * Reads each string as hex and combines them as high * 100 + low, then divides by 100; e.g.
     * "01" and "05" give 105 / 100 = 1.05. Empty input yields 0, which convertBloodKetone treats
     * as no reading; non-hex text throws NumberFormatException.
     */
    private fun parseBloodKetone(r1: String, r2: String): Float {
        if (!TextUtils.isEmpty(r1) && !TextUtils.isEmpty(r2)) {
            val result = Integer.valueOf(r1, 16) * 100 + Integer.valueOf(r2, 16)
            return result.toFloat() / 100
        }
        return 0f
    }

    /**
     * Both strings are read as hexadecimal and combined as high * 100 + low rather than high *
     * 256; only the mmol/L result passes through Utils.convertmmol.
     */
    private fun parseGlucoseValue(r1: String, r2: String, unit: String): Float {
        if (!TextUtils.isEmpty(r1) && !TextUtils.isEmpty(r2)) {
            // The same rule gives 144 mg/dL from "01" and "2C", and 7.99 in mmol/L after
            // Utils.convertmmol.
            val result = (Integer.valueOf(r1, 16) * 100 + Integer.valueOf(r2, 16)).toFloat()
            if ("mmol/L" == unit) {
                return Utils.convertmmol(result)
            } else {
                return result
            }
        }
        return 0f
    }

    /**
     * Each two-character pair is parsed as hex: the first is added to 2000 for the year, then
     * month, day, hour, minute and, when present, seconds; e.g. a minute pair "1E" becomes 30.
     * Empty text returns the current time.
     */
    private fun parseMeasureTime(r: String): Long {
        if (TextUtils.isEmpty(r)) return System.currentTimeMillis()
        val s = (2000 + Integer.parseInt(r.substring(0, 2), 16)).toString()
        val month = Integer.parseInt(r.substring(2, 4), 16)
        val d = Integer.parseInt(r.substring(4, 6), 16).toString()
        val h = Integer.parseInt(r.substring(6, 8), 16).toString()
        val min = Integer.parseInt(r.substring(8, 10), 16).toString()
        val seconds = r.length >= 12
        val sec = if (seconds) Integer.parseInt(r.substring(10, 12), 16).toString() else "0"
        // The initial value is overwritten; text the pattern cannot parse makes
        // getMillisecondsByFormat return 0.
        var time: Long = System.currentTimeMillis()
        val str: String = if (seconds) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd HH:mm"
        time = getMillisecondsByFormat(
            s + "-" + formatTo2D(month) + "-" + formatTo2D(d.toInt())
                    + " " + formatTo2D(h.toInt()) + ":" + formatTo2D(min.toInt())
                    + (if (seconds) (":" + formatTo2D(sec.toInt())) else ""), str
        )
        return time
    }

    /**
     * Parses in the phone's default time zone, so the meter's clock values are taken as local
     * time; any parse error is printed and 0 is returned.
     */
    fun getMillisecondsByFormat(strDate: String, format: String): Long {
        return try {
            val fmt = SimpleDateFormat(format, Locale.CANADA)
            fmt.parse(strDate).time
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Zero-pads to two digits, e.g. 7 becomes "07".
     */
    private fun formatTo2D(num: Int): String {
        return String.format(Locale.CANADA, "%02d", num)
    }

}
