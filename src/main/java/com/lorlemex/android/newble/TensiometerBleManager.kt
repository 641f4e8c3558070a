/*
 * Connects to a blood pressure monitor over BLE through the Nordic BleManager and adds every valid
 * measurement indication to mediciones. During service discovery the GATT callback records the
 * device data and looks up the measurement characteristic. Initialization then turns indication
 * callbacks into a coroutine flow collected on the default dispatcher and enqueues enabling
 * indications. When services are invalidated, the characteristic is dropped and the flow is
 * cancelled. The connection observer is registered at construction and calls processControlList
 * when the device disconnects.
 */
package com.lorlemex.android.newble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.lorlemex.android.ble.tensiometro.BloodPressureMeasurement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.common.callback.bps.BloodPressureMeasurementResponse
import no.nordicsemi.android.ble.observer.ConnectionObserver

class TensiometerBleManager(context: Context) : DeviceBleManager(context) {

    private var deviceInfo: DeviceData? = null

    private val defaultScope = CoroutineScope(Dispatchers.Default)

    override fun getGattCallback(): BleManager.BleManagerGattCallback = GattCallback()

    private inner class GattCallback : BleManager.BleManagerGattCallback() {

        private var pressureCharacteristic: BluetoothGattCharacteristic? = null

        private var indicationJob: Job? = null

        // Reports support in every case; if the service is absent, pressureCharacteristic stays
        // null.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            deviceInfo = with(gatt) {
                DeviceData(
                    this@TensiometerBleManager.device.deviceName,
                    device.address!!,
                    bluetoothDevice = device
                )
            }
            gatt.getService(TensiometerProfile.BLP_SERVICE_UUID)?.let {
                Log.d(TAG, "servicePressure ok, recover chars")
                pressureCharacteristic =
                    it.getCharacteristic(TensiometerProfile.BLOOD_PRESSURE_MEASUREMENT_CHARACTERISTIC_UUID)
            }
            return true
        }

        override fun initialize() {
            super.initialize()
            // The callback is registered before indications are enabled, so an indication arriving
            // right after enabling still reaches it.
            val indicationCallback = setIndicationCallback(pressureCharacteristic)
            // Cancelling the previous collector on re-initialization keeps two collectors from
            // adding each measurement twice.
            indicationJob?.cancel()
            indicationJob = callbackFlow<BloodPressureMeasurementResponse> {
                indicationCallback.setHandler(null)

                indicationCallback.with { device, data ->
                    BloodPressureMeasurementResponse().apply {
                        onDataReceived(device, data)
                        // Only parsed responses that are valid are emitted; trySend does not
                        // block, so the callback never waits on the collector.
                        if (isValid) trySend(this)
                    }
                }

                awaitClose {
                    // Swapping in a no-op callback when the flow closes stops later indications
                    // from targeting a closed channel.
                    indicationCallback.with { _, _ -> }
                }
            }.onEach {
                Log.d(TAG, it.toString())
                // A missing pulse rate becomes 0f, and a missing timestamp gives a null time.
                BloodPressureMeasurement(it.systolic, it.diastolic, it.timestamp?.time, it.pulseRate ?: 0f)
                    .also { measurement ->
                        Log.d(TAG, measurement.toString())
                        // This runs on a Dispatchers.Default thread, not the BLE callback thread.
                        mediciones.add(measurement)
                    }
            }.launchIn(defaultScope)

            Log.d(TAG, "enableIndications")
            // Enable blood pressure measurement indications
            enableIndications(pressureCharacteristic).enqueue()
        }

        // Clearing both fields lets the next connection rediscover the characteristic and start a
        // fresh collector.
        override fun onServicesInvalidated() {
            pressureCharacteristic = null
            indicationJob?.cancel()
            indicationJob = null
        }
    }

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
            // processControlList is called here and again in onDeviceDisconnected, so one
            // disconnect can run it twice.
            processControlList()
            Log.d(TAG, "onDeviceDisconnecting")
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            Log.d(TAG, "onDeviceDisconnected")
            processControlList()
        }

    }

    init {
        setConnectionObserver(connObserver)
    }

    /**
     * Both branches print the same way, so every priority is logged under TAG.
     */
    override fun log(priority: Int, message: String) {
        if(priority == Log.ERROR) {
            Log.println(priority, TAG, message);
        } else {
            Log.println(priority, TAG, message)
        }
    }

    fun abort() {
        // Drops queued requests, including an enable-indications request that has not run yet.
        cancelQueue()
    }
}
