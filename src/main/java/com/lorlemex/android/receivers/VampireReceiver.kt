/*
 * Receives glucose broadcasts that carry units, glucose, timestamp, trend and source extras. When
 * extras are present, it records "vampire" as the other-sources preference. It then queues an
 * InsertVampireCGM work request with the same values for storage and pushes a formatted reading to
 * the Wear data layer. sendDataToWear does its blocking work in a background coroutine, so
 * onReceive returns right away.
 */
package com.lorlemex.android.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VampireReceiver : BroadcastReceiver() {

    @SuppressLint("CheckResult")
    @OptIn(DelicateCoroutinesApi::class)
    override fun onReceive(context: Context, intent: Intent) {

        // These safe-call reads feed only the logs below; if there are no extras, all of them are
        // null and nothing else runs.
        val extras = intent.extras
        val units = extras?.getString("units")
        val glucose = extras?.getFloat("glucose")
        val date = extras?.getLong("timestamp")
        val trend = extras?.getString("trend")
        val source = extras?.getString("source")
        DebugLog.log("SD VampireReceiver units: $units")
        DebugLog.log("SD VampireReceiver glucose: $glucose")
        DebugLog.log("SD VampireReceiver timestamp: $date")
        DebugLog.log("SD VampireReceiver trend: $trend")
        DebugLog.log("SD VampireReceiver source: $source")
        if (extras != null) {
            Utils.savePreference(context, "other_sources", "vampire")
            // The extras are copied into WorkManager Data under the same keys the worker reads. A
            // missing glucose or timestamp is read from the Bundle as 0.
            val oneTimeWorkRequest: WorkRequest =
                OneTimeWorkRequest.Builder(InsertVampireCGM::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("units", extras.getString("units"))
                            .putFloat("glucose", extras.getFloat("glucose"))
                            .putLong("timestamp", extras.getLong("timestamp"))
                            .putString("trend", extras.getString("trend"))
                            .putString("source", extras.getString("source"))
                            .build()
                    )
                    .build()
            // Storing the reading is left to the worker, which runs off the main thread and
            // outside the receiver's short lifetime.
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)

            DebugLog.log("SD Vampire enviamos los valores al watch -> sendDataToWear")
            // toString on a missing trend or units value gives the text "null", which is what the
            // watch then receives.
            sendDataToWear(
                context,
                extras.getFloat("glucose"),
                extras.getString("trend").toString(),
                extras.getLong("timestamp"),
                extras.getString("units").toString()
            )
        }

    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun sendDataToWear(
        context: Context,
        sgv: Float,
        direction: String,
        timestamp: Long,
        units: String
    )
    {
        // Runs on the IO dispatcher because Tasks.await below blocks until the Wear put completes.
        GlobalScope.launch(Dispatchers.IO) {
            // Convert the glucose to String
            var sgvString = ""
            run {
                when {
                    // mg/dL values are sent without decimals
                    units.contains("mg", ignoreCase = true) -> sgvString =
                        sgv.toInt().toString()

                    else -> {
                        sgvString = String.format("%.1f", (sgv))
                    }
                }
            }
            val dataClient = Wearable.getDataClient(context)
            // Data items are keyed by path, so each put replaces the previous reading at this
            // path. The timestamp makes every reading differ, so it counts as a change even when
            // glucose and trend repeat.
            val putDataMapRequest = PutDataMapRequest.create("/complication_sd")
            val glucose: String = sgvString
            val complicationTrend = direction
            val complicationTimestamp = timestamp

            putDataMapRequest.dataMap.putString("glucose", glucose)
            putDataMapRequest.dataMap.putString("trend", complicationTrend)
            putDataMapRequest.dataMap.putLong("timestamp", complicationTimestamp)
            val putDataRequest = putDataMapRequest
                .setUrgent()
                .asPutDataRequest()

            try {
                // A failure is only logged; the reading is not resent.
                Tasks.await(dataClient.putDataItem(putDataRequest)) // Send the data over
            } catch (e: Exception) {
                DebugLog.log("SD VampireReceiver sendDataToWear error: ${e.message}")
            }
        }
    }
}
