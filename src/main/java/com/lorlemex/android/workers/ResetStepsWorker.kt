package com.lorlemex.android.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResetStepsWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {}

    override fun doWork(): Result {
        // Código que deseas ejecutar a las 0 AM
        val timestamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        println("WorkManager ejecutado a las 00:00: $timestamp")
        // Acceder a SharedPreferences
        val sharedPreferences: SharedPreferences =
            applicationContext.getSharedPreferences("StepCounterPrefs", Context.MODE_PRIVATE)
        // If no end-of-day count was ever saved, this reads 0 and the next baseline becomes 0.
        val stepsAtEndOfDay = sharedPreferences.getInt("StepsAtEndOfDay", 0)

        // Guardar el valor en StepsAtStartOfDay
        sharedPreferences.edit().putInt("StepsAtStartOfDay", stepsAtEndOfDay).apply()

        // Restablecer steps_service, calories_service y distance_service en SharedPreferences
        sharedPreferences.edit().putInt("steps_service", 0).apply()
        sharedPreferences.edit().putInt("calories_service", 0).apply()
        // Distance is stored as a float, unlike the other counters; reading it back with getInt
        // would throw ClassCastException.
        sharedPreferences.edit().putFloat("distance_service", 0f).apply()
        // Indicar que el trabajo fue exitoso
        return Result.success()
    }

}
