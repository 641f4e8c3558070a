/*
 * Listens to one event characteristic on an Insulcheck device and turns selected events into app
 * broadcasts. The GATT callback finds the characteristic, records the device's name and address,
 * subscribes to indications and does one initial read. checkInsulcheckEvent parses each delivery,
 * filters it by event type and subtype, and pairs opening and closing injection events before
 * sendMeasurement broadcasts the result. The pending opening event is the only state carried from
 * one delivery to the next.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorlemex.android.ble.DeviceType
import com.lorlemex.android.ble.insulcheck.InsulCheckEvent
import java.io.Serializable
import no.nordicsemi.android.ble.BleManager

class InsulcheckClientBleManager(context: Context) : DeviceBleManager(context) {
    /**
     * Codes compared with InsulCheckEvent.eventType; getType maps each code to a log label, and
     * checkInsulcheckEvent acts only on codes 1, 2, 3, 4 and 8, doing nothing for the rest.
     */
    object EVENT_TYPES{
        const val INJECTION_CLOSE_TO_OPEN = 1
        const val INJECTION_OPEN_TO_CLOSE = 2
        const val MOUNT = 3
        const val LOW_BATTERY = 4
        const val ERROR = 5
        const val SYSTEM_RESET = 6
        const val RESET_COUNTER_OVERFLOW = 7
        const val TEMPERATURE = 8
        const val FAILED_READ = 9
        const val NONE = 0
    }
    /**
     * Holds the opening injection event until its closing event arrives; it is set on code 1 and
     * cleared after any code 2 and on MOUNT, so at most one opening is held.
     */
    var insulcheckEventCloseToOpen: InsulCheckEvent? = null
    /**
     * Set in isRequiredServiceSupported; checkInsulcheckEvent and sendMeasurement read it, so they
     * throw if an event is handled before that has run.
     */
    private lateinit var deviceInfo: DeviceData

    override fun getGattCallback(): BleManager.BleManagerGattCallback {
        return GattCallback()
    }

    private inner class GattCallback : BleManager.BleManagerGattCallback() {
        private var mEventCharacteristic: BluetoothGattCharacteristic? = null

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo = DeviceData(device.deviceName, gatt.device.address!!, bluetoothDevice = gatt.device)
            val pressureService = gatt.getService(InsulchekcProfile.INSULCHECK_SERVICE_UUID)
            if (pressureService != null) {
                Log.d(TAG, "servicePressure ok, recover chars")
                mEventCharacteristic = pressureService.getCharacteristic(InsulchekcProfile.INSULCHECK_EVENT_UUID)
            }
            // Setup goes on only when both the service and its event characteristic were found; if
            // the service is missing, the field stays null and this returns false.
            return mEventCharacteristic != null
        }

        override fun initialize() {
            super.initialize()
            // The callback is registered before the read and the indication enable are queued, so
            // deliveries from both are handled; both handlers ignore the data argument and parse
            // the characteristic itself.
            setIndicationCallback(mEventCharacteristic).with { device, data ->
                checkInsulcheckEvent(mEventCharacteristic!!)
            }
            // One read at connection picks up the event already stored on the device before
            // indications start.
            readCharacteristic(mEventCharacteristic)
                .with { device, data ->
                    checkInsulcheckEvent(mEventCharacteristic!!)
                }
                .enqueue()
            enableIndications(mEventCharacteristic).enqueue()
        }

        override fun onServicesInvalidated() {
            // Cleared so that a later discovery cannot reuse a characteristic from a dropped
            // connection.
            mEventCharacteristic = null
        }
    }

    fun checkInsulcheckEvent(insulcheckChar: BluetoothGattCharacteristic) {
        // The event is stamped with the phone's current time in whole seconds, alongside the raw
        // characteristic.
        val measurement =
            InsulCheckEvent(System.currentTimeMillis() / 1000, insulcheckChar, deviceInfo.name, deviceInfo.address)
        Log.d("Insulcheck", "Insulcheck, id:${measurement.eventId}")
        Log.d("Insulcheck", "Insulcheck, type:${getType(measurement.eventType)} subtype:${measurement.subtype}")

        when (measurement.eventType) {
            EVENT_TYPES.INJECTION_CLOSE_TO_OPEN -> {
                insulcheckEventCloseToOpen = measurement
            }
            EVENT_TYPES.INJECTION_OPEN_TO_CLOSE -> {
                if (insulcheckEventCloseToOpen == null) {
                    Log.d("Insulcheck", "insulcheckEventCloseToOpen is null")
                }
                // A closing event is forwarded only when an opening event is pending and checkTime
                // accepts the gap; otherwise it is dropped, and the pending opening is discarded
                // either way.
                if (insulcheckEventCloseToOpen != null && checkTime(
                        insulcheckEventCloseToOpen!!,
                        measurement
                    )
                ) {
                    sendMeasurement(measurement)
                }
                insulcheckEventCloseToOpen = null
            }
            EVENT_TYPES.MOUNT -> {
                insulcheckEventCloseToOpen = null
                // A mount also abandons any half-finished injection pair; only subtype 0 is
                // forwarded.
                if (measurement.mSubtype != null && measurement.mSubtype == 0) {
                    sendMeasurement(measurement)
                }
            }
            EVENT_TYPES.LOW_BATTERY -> {
                sendMeasurement(measurement)
            }
            EVENT_TYPES.TEMPERATURE -> {
                // Only subtypes 0 and 1 are forwarded; a null or any other subtype returns without
                // sending.
                if (measurement.mSubtype == null || measurement.mSubtype != 0) {
                    if (measurement.mSubtype == null || measurement.mSubtype != 1) {
                        return
                    }
                }
                sendMeasurement(measurement)
            }
        }
    }

    fun getType(type: Int): String {
        return when (type) {
            EVENT_TYPES.NONE -> "NONE"
            EVENT_TYPES.INJECTION_CLOSE_TO_OPEN -> "INJECTION_CLOSE_TO_OPEN"
            EVENT_TYPES.INJECTION_OPEN_TO_CLOSE -> "INJECTION_OPEN_TO_CLOSE"
            EVENT_TYPES.MOUNT -> "MOUNT"
            EVENT_TYPES.LOW_BATTERY -> "LOW_BATTERY"
            EVENT_TYPES.ERROR -> "ERROR"
            EVENT_TYPES.SYSTEM_RESET -> "SYSTEM_RESET"
            EVENT_TYPES.RESET_COUNTER_OVERFLOW -> "RESET_COUNTER_OVERFLOW"
            EVENT_TYPES.TEMPERATURE -> "TEMPERATURE"
            EVENT_TYPES.FAILED_READ -> "FAILED_READ"
            else -> "error"
        }
    }

    private fun checkTime(
        insulcheckEventCloseToOpen: InsulCheckEvent,
        measurement: InsulCheckEvent
    ): Boolean {
        // Divides the millisecond gap by 60,000, so a 60,000 ms gap gives 1 and passes while a
        // 150,000 ms gap gives more than 1 and fails; a closing stamped before its opening gives a
        // negative value and also passes.
        val timeMinutes =
            (measurement.eventTime.time - insulcheckEventCloseToOpen.eventTime.time) / (60 * 1000)
        if (timeMinutes <= 1) {
            Log.d("Insulcheck", "checkTime is ok")
        } else {
            Log.d("Insulcheck", "checkTime is not ok")
        }
        return timeMinutes <= 1
    }

    private fun sendMeasurement(measurement: InsulCheckEvent) {
        // The shared list is emptied first, so each broadcast carries exactly this one event.
        mediciones.clear()
        mediciones.add(measurement)
        val sendingIntent = Intent("sd.measurements.save")
        // The Serializable casts select the Serializable overload of putExtra for the list and the
        // device type.
        sendingIntent.putExtra("sd.measurements.list", mediciones as Serializable)
        sendingIntent.putExtra("sd.typedevice.extra", DeviceType.PenCapBolus as Serializable)
        sendingIntent.putExtra("sd.namedevice.extra", deviceInfo.name)
        context.sendBroadcast(sendingIntent)
    }
}
