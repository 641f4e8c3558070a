/*
 * Restores scheduled work when the broadcast it is registered for arrives. It sets a one-shot
 * alarm two minutes ahead and reschedules the user's alarms through AlarmHelper. When the devices
 * repository reports a connected Bluetooth device, it also starts the BLE worker after a delay.
 * The intent's action is not checked, so every delivered intent runs the same steps.
 */
package com.lorlemex.android.ble.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.lorlemex.android.ble.worker.MyBleWorker
import com.lorlemex.android.common.utils.Alarm
import com.lorlemex.android.common.utils.AlarmHelper
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.repository.DevicesRepository
import com.lorlemex.android.repository.LorleMexRepository

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var mDeviceRepository: DevicesRepository

    @Inject
    lateinit var mRepostiory: LorleMexRepository

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first, because the Hilt-generated base class injects the repositories
        // here; reading them before this call would throw on the uninitialised lateinit fields.
        super.onReceive(context, intent)
        DebugLog.log("BootReceiver onReceive")
        SetAlarm(context)
        loadUserAlarms(context)
        // start the BLE worker when a Bluetooth device is connected
        if (mDeviceRepository.hasBluetoothDeviceConnected()) {
            // Start BleWorker after a short delay
            val workerManager = WorkManager.getInstance(context)
            val syncWorkRequest =
                OneTimeWorkRequestBuilder<MyBleWorker>()
                    .setInitialDelay(5, TimeUnit.SECONDS)
                    .build()
            workerManager.enqueue(syncWorkRequest)
        }
    }

    private fun SetAlarm(context: Context) {
        val am =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val i = Intent(context, Alarm::class.java)

        // Request code 0 with the same Intent yields the same PendingIntent each time, so set
        // replaces an earlier pending alarm instead of adding another.
        val pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE)

        // 1000 * 120 ms is 120 seconds added to wall-clock time; RTC_WAKEUP wakes the device when
        // it fires.
        am.set(AlarmManager.RTC_WAKEUP, 1000 * 120 + System.currentTimeMillis(), pi)
    }


    private fun loadUserAlarms(context: Context) {
        AlarmHelper.scheduleAlarms(context, mRepostiory)
    }
}
