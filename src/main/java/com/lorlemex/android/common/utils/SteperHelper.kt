/*
 * Starts the step counter service and schedules a ResetStepsWorker to run once a day, with the
 * first run at the next local midnight. Under the unique name "reset_work" with KEEP, a repeat
 * call leaves an already scheduled job and its timing unchanged, although the service is started
 * again each time.
 */
package com.lorlemex.android.common.utils

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lorlemex.android.services.StepCounterService
import com.lorlemex.android.workers.ResetStepsWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

object SteperHelper {
    fun initSteper(context: Context) {

        context.startService(Intent(context, StepCounterService::class.java))

        // These constraints match the defaults, so the reset runs whether or not the device is
        // charging or online.
        val constraints = Constraints.Builder()
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        // The one-day period counts from the first run, so the initial delay is what lines the
        // resets up with midnight.
        val resetStepsRequest =
            PeriodicWorkRequestBuilder<ResetStepsWorker>(
                1,
                TimeUnit.DAYS
            ) // Cada 24 horas
                .setConstraints(constraints)
                .setInitialDelay(
                    calculateInitialDelay(),
                    TimeUnit.MILLISECONDS
                ) // Retraso inicial hasta la medianoche
                .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "reset_work",
                ExistingPeriodicWorkPolicy.KEEP,
                resetStepsRequest
            )
    }

    /**
     * Returns milliseconds until the next local midnight; for example, at 22:30:00.000 today's
     * midnight is in the past, so one day is added and the result is 5,400,000.
     */
    private fun calculateInitialDelay(): Long {
        val now = Calendar.getInstance()
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Only at exactly 00:00:00.000 is midnight not before now, and the delay is then 0.
        if (midnight.before(now)) {
            // Si la medianoche ya pasó hoy, programarla para mañana
            midnight.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Adding a calendar day instead of a fixed 24 hours keeps the target at midnight across
        // daylight-saving changes.
        return midnight.timeInMillis - now.timeInMillis
    }
}
