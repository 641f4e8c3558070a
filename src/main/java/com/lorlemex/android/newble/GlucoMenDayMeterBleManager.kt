/*
 * Same override as the Contour manager: record indications are turned into text only to log their
 * length, so this path stores no readings.
 */
package com.lorlemex.android.newble

import android.content.Context
import android.util.Log

class GlucoMenDayMeterBleManager(context: Context) : GeneralGlucoseClientBleManager(context) {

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
