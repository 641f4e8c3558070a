package com.lorlemex.android.newble

import android.content.Context
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device

const val TAG = "SuperBLE"

/**
 * Asigna un bluetooth manager a cada medidor que lee y guarda mediciones.
 */

fun getClientBleManager(device: Device, context: Context): DeviceBleManager {
   // Matches deviceName exactly and case-sensitively; any name not listed here falls through to
   // GeneralGlucoseClientBleManager.
   return when (device.deviceName) {
      "LineaD Oro24" -> {
         Oro24ClientBleManager(context)
      }
      "AgaMatrix Jazz" -> {
         AgamatrixClientBleManager(context)
      }
      "OMROM X4 Smart","Beurer BM57", "Beurer BC 54" -> {
         TensiometerBleManager(context)
      }
      // These two names come from string resources, so they are looked up on every call and
      // compared against the text for the current locale.
      context.getString(R.string.kinsulcheck_name_bolus), context.getString(R.string.kinsulcheck_name_basal) -> {
         InsulcheckClientBleManager(context)
      }
      "Insulcheck Dose", "Insulcheck Dose Basal" ->{
         IZDoseClientBleManager(context)
      }
      "Mallya (Basal)", "Mallya (Bolus)" -> {
         MallyaClientBleManager(context)
      }
      "OneTouch Verio Flex" -> {
         OneTouchClientBleManager(context)
      }
      "GlucoMenDay Meter" -> {
         GlucoMenDayMeterBleManager(context)
      }
      "GlucoMenDay Meter 2K" -> {
         GlucomenDayMeter2KManager(context)
      }
      "Contour Next ONE" -> {
         ContourBleManager(context)
      }
      "Contour Next" -> {
         ContourBleManager(context)
      }
      "Contour Care" -> {
         ContourBleManager(context)
      }
      "BLE-Glucose" -> {
         BGMDiamanBleManager(context)
      }
      "Bioland-BPM" -> {
         BPMDiamanBleManager(context)
      }
      "Accu Answer" -> {
         AccuAnswerClientBleManager(context)
      }
      else -> {
         GeneralGlucoseClientBleManager(context)
      }
   }
}
