/*
 * Reuses the general glucose manager but replaces its record handling: indications on
 * recordCharacteristic are only decoded as text to log their length, and nothing is added to
 * mediciones.
 */
package com.lorlemex.android.newble

import android.content.Context
import android.util.Log

class ContourBleManager(context: Context) : GeneralGlucoseClientBleManager(context) {

   override fun setRecordCharacteristic() {
      setIndicationCallback(recordCharacteristic)
         .with { _, data ->
            data.value?.let {
               val s = String(it)
               Log.d(TAG, "<- Se han recibido datos de recordCharacteristic: ${s.length}")
            }
         }
   }
}
