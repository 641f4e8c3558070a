/*
 * Restarts the BLE worker whenever a broadcast reaches this receiver, enqueueing a one-time
 * MyBleWorker with no initial delay, unlike BootReceiver's five-second wait. Any exception from
 * this is reported to Crashlytics rather than propagating out of the receiver.
 */
package com.lorlemex.android.ble.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorlemex.android.ble.worker.MyBleWorker
import com.lorlemex.android.common.utils.DebugLog

class RestartBLE : BroadcastReceiver() {

    /**
     * Obtained lazily, so Crashlytics is only fetched once an exception actually needs recording.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            DebugLog.log("+------------------------------------------------------+")
            DebugLog.log("+ Starting BleConnectionService from RestartServiceBLE +")
            DebugLog.log("+------------------------------------------------------+")
            val workerManager = WorkManager.getInstance(context)
            val syncWorkRequest = OneTimeWorkRequestBuilder<MyBleWorker>().build()
            workerManager.enqueue(syncWorkRequest)
        } catch (e: Exception) {
            crashlytics.recordException(e)
            crashlytics.setCustomKey("receiver", "upgrade receiver")
        }
    }
}
