/*
 * Connects through Nordic's BleManager. When services are discovered, the GATT callback looks up
 * the two Verio characteristics, and the connection fails if either is absent. Once initialized,
 * it subscribes to notifications and logs the size of each reply; nothing is written to the write
 * characteristic here. deviceInfo is set during service discovery and read by the notification
 * handler.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import no.nordicsemi.android.ble.BleManager

/**
 * Manager for the OneTouch Verio meters: the F7A1 service, commands written to F7A2 and replies
 * notified on F7A3. The replies are only logged here.
 */
class OneTouchClientBleManager(context: Context) : DeviceBleManager(context) {

    private lateinit var deviceInfo: DeviceData

    override fun getGattCallback(): BleManager.BleManagerGattCallback {
        return GattCallback()
    }

    private inner class GattCallback : BleManager.BleManagerGattCallback() {
        private var writeCharacteristic: BluetoothGattCharacteristic? = null
        private var notifyCharacteristic: BluetoothGattCharacteristic? = null

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // Built here so the notification log can name the device; the address is asserted
            // non-null with !!.
            deviceInfo = DeviceData(device.deviceName, gatt.device.address!!, bluetoothDevice = gatt.device)
            gatt.getService(GlucoseProfileOneTouch.VERIO_F7A1_SERVICE)?.let {
                writeCharacteristic = it.getCharacteristic(GlucoseProfileOneTouch.VERIO_F7A2_WRITE)
                notifyCharacteristic = it.getCharacteristic(GlucoseProfileOneTouch.VERIO_F7A3_NOTIFICATION)
            }
            // False makes BleManager treat the device as unsupported.
            return writeCharacteristic != null && notifyCharacteristic != null
        }

        override fun initialize() {
            super.initialize()
            setNotificationCallback(notifyCharacteristic).with { _, data ->
                Log.d(TAG, "<- OneTouch ${deviceInfo.info}: ${data.value?.size ?: 0} bytes")
            }
            enableNotifications(notifyCharacteristic).enqueue()
        }

        override fun onServicesInvalidated() {
            // Cleared so a later discovery starts from nothing.
            writeCharacteristic = null
            notifyCharacteristic = null
        }
    }
}
