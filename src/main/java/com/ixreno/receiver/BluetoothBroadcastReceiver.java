/*
 * Reacts to Bluetooth state broadcasts only when the stored glucometer preference is one of four
 * listed values. On first use it looks up the BluetoothManager and its adapter and caches them in
 * static fields for the life of the process. When Bluetooth turns off it switches the adapter back
 * on. When Bluetooth turns on it starts the BLE connection service if that service is not running
 * or has no static instance.
 */
package com.ixreno.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixreno.service.BleConnectionService;

import unnamed.AppUtils;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {
	private static String TAG = BluetoothBroadcastReceiver.class.getName();
    private static BluetoothManager bluetoothManager = null;
    private static BluetoothAdapter bluetoothAdapter = null;
    private static boolean restartRequested = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppUtils.getPreference(context, "glucometer").equals ("GlucocardSM") ||
				AppUtils.getPreference(context, "glucometer").equals ("Aviva") ||
				AppUtils.getPreference(context, "glucometer").equals ("OneTouch") ||
				AppUtils.getPreference(context, "glucometer").equals ("ContourNextOne")){
            // If the manager lookup fails, both fields stay null and the next matching broadcast
            // tries again.
            if (bluetoothManager == null) {
                bluetoothManager =	(BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager == null) {
                    Log.e(TAG, "Unable to initialize BluetoothManager.");
                    return;
                }

                bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter == null) {
                    Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
                    return;
                }
            }

            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A missing extra yields ERROR, which matches neither branch below, so nothing
				// happens.
				final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

				if (state == BluetoothAdapter.STATE_OFF) {
					// Turn Bluetooth back on whenever it is switched off
					bluetoothAdapter.enable();
				} else if (state == BluetoothAdapter.STATE_ON) {
					// Both checks are needed: a service the system reports as running but whose
					// static instance is null is still started. Starting a service that is already
					// running only delivers another onStartCommand.
					if (!AppUtils.isServiceRunning(context, "com.ixreno.service.BleConnectionService") || (BleConnectionService.instance == null)) {
						context.startService(new Intent(context, BleConnectionService.class));
						restartRequested = false;
					}
				}
			}
		}
	}
}
