/*
 * Connects to a glucose meter that offers the standard glucose service plus a second vendor
 * service, and routes indications from both. The callback first looks up the characteristics and
 * records the device details, then registers indication handlers and enables indications. Packets
 * on the vendor characteristic are dispatched by their first two bytes. Any packet on the record
 * access characteristic ends in processControlList.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.util.Log

import java.util.UUID

class GlucoRxNexusBlueBleManager(context: Context) : DeviceBleManager(context) {

    /**
     * Set during service discovery and read by the record indication handler, so that handler must
     * not run before isRequiredServiceSupported.
     */
    private lateinit var deviceInfo: DeviceData

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    private inner class GattCallback : BleManagerGattCallback() {

        private var glucoseCharacteristic: BluetoothGattCharacteristic? = null
        private var recordCharacteristic: BluetoothGattCharacteristic? = null
        private var measureContextCharacteristic: BluetoothGattCharacteristic? = null
        private var taiDocCharacteristic: BluetoothGattCharacteristic? = null
        private var EMPTY_MSG = byteArrayOfInts(0x00, 0x00, 0x00, 0x00)
        private var DIRECTION_OUT = 0xa3.toByte()


        /**
         * Only the glucose measurement characteristic decides the result; the context, record and
         * vendor characteristics may stay null without failing the check. The device name and
         * address are stored first, and the !! throws if the address is null.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val bluetoothDevice = gatt.device
            val address = gatt.device.address
            deviceInfo = DeviceData(device.deviceName, address!!, bluetoothDevice = bluetoothDevice)
            val service: BluetoothGattService? = gatt.getService(GlucoseProfileGlucocardSM.GLUCOSE_SERVICE)
            if (service != null) {
                glucoseCharacteristic =
                    service.getCharacteristic(GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CHARACTERISTIC_UUID)
                measureContextCharacteristic =
                    service.getCharacteristic(GlucoseProfileGlucocardSM.GLUCOSE_MEASUREMENT_CONTEXT_CHARACTERISTIC_UUID)
                recordCharacteristic =
                    service.getCharacteristic(GlucoseProfileGlucocardSM.GLUCOSE_RECORD_ACCESS_POINT_CHARACTERISTIC_UUID)
            }
            val service2: BluetoothGattService? = gatt.getService(GlucoRxNexusBlueBle.TAIDOC_SERVICE)
            if (service2 != null) {
                taiDocCharacteristic =
                    service2.getCharacteristic(GlucoRxNexusBlueBle.TAIDOC_CHAR)
            }

            return glucoseCharacteristic != null
        }

        override fun initialize() {
            super.initialize()
            // Handlers are registered before indications are enabled below, so the first packets
            // already find a handler. The first byte picks a group and the second byte the action:
            // 01 00, 51 25 and 51 26 each call their method, and other values are ignored.
            setIndicationCallback(taiDocCharacteristic).with { device, data ->
                if (data.value != null) {
                    when (data.value!![0]) {
                        0x01.toByte() ->
                            when (data.value!![1]) {
                                0x00.toByte() -> {
                                    getLastReadingDateTime()
                                }
                            }
                        0x51.toByte() ->
                            when (data.value!![1]) {
                                0x25.toByte() ->
                                    parseDateTimeAndGetLastGlucose()
                                0x26.toByte() ->
                                    paseGlucoseNotifyAndShutDown()
                            }
                    }
                }
            }

            // Any non-null payload, whatever its content, logs its length and the stored device
            // info and then runs processControlList.
            setIndicationCallback(recordCharacteristic).with { device, data ->
                if (data.value != null) {
                    val string_from_byteArray = String(data.value!!,Charsets.UTF_8)
                    Log.d(TAG,"<- Se han recibido datos de recordCharacteristic: " +string_from_byteArray.length)
                    Log.d(TAG, deviceInfo.info)
                    processControlList()
                }
            }

            // Both requests are queued, so the vendor characteristic is enabled before the record
            // characteristic.
            enableIndications(taiDocCharacteristic).enqueue()
            enableIndications(recordCharacteristic).enqueue()
        }

        /**
         * Keeps only the low eight bits of each Int, so byteArrayOfInts(0x00, 0x1ff) gives the
         * bytes 0x00 and 0xff.
         */
        fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) {
            pos -> ints[pos].toByte()
        }

        override fun onServicesInvalidated() {
        }

        fun getLastReadingDateTime () {
        }

        fun parseDateTimeAndGetLastGlucose () {
        }

        fun paseGlucoseNotifyAndShutDown () {
        }
    }

    object GlucoRxNexusBlueBle {
        val TAIDOC_SERVICE = UUID.fromString("00001523-1212-efde-1523-785feabcd123")
        val TAIDOC_CHAR: UUID = UUID.fromString("00001524-1212-efde-1523-785feabcd123")
    }


}
