/*
 * Data class that holds a meter's identity, battery and signal. info joins them in one line, and
 * bluetoothDevice is @Transient so serializers that honour it skip it.
 */
package com.lorlemex.android.newble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

@SuppressLint("MissingPermission")
data class DeviceData(
   var name: String = "",
   var address: String = "",
   var manufacturer: String = "",
   var model: String = "",
   var serial: String = "",
   var errors: String ="",
   var battery: Int = 0,
   var rssi: Int = 200,
   @Transient var bluetoothDevice: BluetoothDevice? =null
) {
   val info: String
   get() = "$name, $manufacturer, $model, Mac: $address, SN: $serial, Bat: $battery%, $rssi"
}
