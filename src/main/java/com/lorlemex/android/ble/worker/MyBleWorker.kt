/*
 * WorkManager worker that launches BleConnectionService as a foreground service each time the work
 * runs. doWork builds one intent for the service and stops the service first if Utils reports it
 * is not running. It then starts the service and reports success without waiting for it.
 */
package com.lorlemex.android.ble.worker

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorlemex.android.ble.service.BleConnectionService
import com.lorlemex.android.common.utils.Utils

class MyBleWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    private val TAG = "lorlemex"

    override fun doWork(): ListenableWorker.Result {
        Log.d(TAG, "MyBleWorker called for: $id")
        // This flag is only logged. The stop decision below relies on Utils, not on the flag.
        Log.d(TAG, "Service Running: ${BleConnectionService.isServiceRunning}")

        val bleService = Intent(context, BleConnectionService::class.java)

        // Stop if it's not running
        if (!Utils.isMyServiceRunning(BleConnectionService::class.java, context)) {
            context.stopService(bleService)
        }

        // Start service
        ContextCompat.startForegroundService(context, bleService)

        // Use the success state to indicate that this worker has done its work
        return ListenableWorker.Result.success()
    }

    /**
     * This only logs; it does not stop the service that doWork started.
     */
    override fun onStopped() {
        Log.d(TAG, "onStopped called for: $id")
        super.onStopped()
    }
}
