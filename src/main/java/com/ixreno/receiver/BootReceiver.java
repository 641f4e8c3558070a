/*
 * Starts the BLE connection service when a BLE address is stored. For the "RestartServiceBLE"
 * action it always starts the service. For any other action it starts it only when the service is
 * not running or its static instance is null.
 */
package com.ixreno.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixreno.service.BleConnectionService;

import unnamed.AppLogger;
import unnamed.AppUtils;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.log("BootReceiver onReceive");
		AppLogger.log("BootReceiver INTENT ACTION: " + intent.getAction());
		AppLogger.log("Glucometro activo: " + AppUtils.getPreference(context, "glucometer"));

		if (!AppUtils.getPreference (context, "BLEAddress").equals ("")) {
			if (intent.getAction().equals ("RestartServiceBLE")){
				// Starting a running service does not create a second instance; it only sends the
				// service a new start request.
				context.startService(new Intent(context, BleConnectionService.class));
			} else if (!AppUtils.isServiceRunning(context, "com.ixreno.service.BleConnectionService") || (BleConnectionService.instance == null)) {
				context.startService(new Intent(context, BleConnectionService.class));
			}
		}
	}
}
