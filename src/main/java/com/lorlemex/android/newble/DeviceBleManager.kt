/*
 * Base for per-meter Nordic BLE managers. Subclasses collect readings into mediciones, and
 * processControlList broadcasts a copy with the device type and name, then clears both lists.
 */
package com.lorlemex.android.newble

import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorlemex.android.ble.Device
import no.nordicsemi.android.ble.BleManager

/**
 * Cada Bluettoth manager será uno por medidor
 */
abstract class DeviceBleManager(context: Context) : BleManager(context) {
   val TAG = "SuperBLE"
   // Mediciones pendientes de enviar a la app para guardarlas
   var mediciones = ArrayList<Any>()
   var ketones = ArrayList<Int>()
   lateinit var device: Device
   open fun findMe() {}

   open fun unbound() {
      removeBond()
   }

   fun processControlList() {
      // With no readings, nothing is sent and ketones is left as it is. Assign device before any
      // reading arrives, or the lateinit access throws.
      if (mediciones.size > 0) {
         Log.d(TAG, "processControlList: ${mediciones.size} mediciones")
         val intent = Intent("sd.measurements.save")
         intent.putExtra("sd.measurements.list",ArrayList(mediciones))
         intent.putExtra("sd.typedevice.extra",device.type)
         intent.putExtra("sd.namedevice.extra",device.deviceName)
         context.sendBroadcast(intent)
         mediciones.clear()
         ketones.clear()
      }
   }
}
