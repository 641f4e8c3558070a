/*
 * Listens for Bluetooth adapter state changes and, when the adapter turns on while the repository
 * reports a connected Bluetooth device, sends an implicit "RestartServiceBLE" broadcast. The
 * Hilt-generated base class performs field injection, so deviceRepository may be read only after
 * super.onReceive has run.
 */
package com.lorlemex.android.ble

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.repository.DevicesRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val RECREATED_BLUETOOTH_CENTRAL = "recreate_bluetooth_central"

/**
 * Restarts the BLE service when Bluetooth comes back on and a BLE device is linked.
 */
@AndroidEntryPoint
class BluetoothBroadcastReceiver : Hilt_BluetoothBroadcastReceiver() {

    @Inject
    lateinit var deviceRepository: DevicesRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects deviceRepository inside super.onReceive.
        super.onReceive(context, intent)
        // A missing EXTRA_STATE reads as ERROR and so never matches STATE_ON; the conditions
        // short-circuit, so the repository is queried only for state-on events.
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED &&
            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON &&
            deviceRepository.hasBluetoothDeviceConnected()
        ) {
            DebugLog.log("Bluetooth on: restarting BleConnectionService")
            Utils.sendImplicitBroadcast(context, Intent("RestartServiceBLE"))
        }
    }
}
