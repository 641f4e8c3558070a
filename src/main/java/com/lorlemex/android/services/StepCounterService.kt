/*
 * Counts today's steps from the cumulative step-counter sensor and turns them into distance and
 * calorie figures saved as preferences. onStartCommand loads height, weight, gender and age on a
 * background coroutine and registers the service as a sensor listener. Each event then shifts the
 * stored baseline after a counter restart, moves the baseline to the current total on a new day,
 * and finally subtracts it to store steps, metres and calories. All state carried between events
 * lives in StepCounterPrefs.
 */
package com.lorlemex.android.services

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.repository.LorleMexRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StepCounterService: Hilt_StepCounterService(), SensorEventListener{

    @Inject
    lateinit var mRepository: LorleMexRepository

    companion object {
        private const val PREFS_KEY_LAST_STEPS_RECORDED = "LastStepsRecorded"
        private const val MET_WALKING_MALE = 3.8
        private const val MET_WALKING_FEMALE = 3.5
    }

    private lateinit var sensorManager: SensorManager
    private var stepCounterSensor: Sensor? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var stepCount = 0
    private var dailyStepCount = 0
    private var caloriesBurnedActivity = 0.0
    private var caloriesBurnedRest = 0.0
    private var distanceMeters = 0.0
    /**
     * Metres per step. It stays 0.0 until the configuration coroutine finishes, so events arriving
     * earlier give zero distance and activity calories.
     */
    private var stepLength = 0.0
    private var userHeight = 0.0
    private var userAge = 0
    private var userWeight = 0.0
    /**
     * 0 and 1 select the male and female formulas. Any other value gives zero step length and zero
     * resting calories.
     */
    private var userGender = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sharedPreferences =
            getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Initialize SensorManager and get the step counter sensor
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // Runs concurrently with the sensor registration below, so the user fields may still hold
        // their initial values when the first events arrive.
        CoroutineScope(Dispatchers.IO).launch {
            val configData = mRepository.getConfiguration()
            // Missing or non-positive height and weight fall back to 180 cm and 80 kg.
            userHeight = if (configData.altura != null && configData.altura > 0.0f) {
                configData.altura!!.toDouble()
            } else {
                180.0
            }

            // Get user weight and gender from the stored configuration
            userWeight = if (configData.peso != null && configData.peso > 0.0f) {
                configData.peso!!.toDouble()
            } else {
                80.0
            }
            userGender = configData.sexo!!
            val cal = Calendar.getInstance()

            // A stored birth date of 0 falls back to age 50. Otherwise the day, zero-based month
            // and year of the timestamp are passed to Utils.getEdad.
            userAge = if (configData.dob == 0L) {
                50
            } else {
                cal.timeInMillis = configData.dob!!
                val d = cal.get(Calendar.DAY_OF_MONTH)
                val m = cal.get(Calendar.MONTH)
                val y = cal.get(Calendar.YEAR)
                Utils.getEdad(d, m, y)
            }

            stepLength = calculateStepLength(userHeight, userGender)
        }

        // Without a step-counter sensor or ACTIVITY_RECOGNITION permission the service stops
        // itself instead of listening.
        if (stepCounterSensor == null) {
            Log.e("StepCounterService", "No Step Counter Sensor available!")
            stopSelf()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this@StepCounterService,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission not granted
                Log.e("StepCounterService", "Permission not granted!")
                stopSelf()

            } else {
                sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_UI)
            }
        }

        return START_STICKY // Service will be restarted if killed by the system
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    /**
     * Example: total 12,000 and baseline 2,000 give 10,000 steps. For a 180 cm, 80 kg gender-0
     * user that is about 5,174 m at 0.5174 m per step, about 315 activity kcal, plus the resting
     * share for the time of day.
     */
    private fun updateDailySteps() {
        // Falls back to the current total when no baseline is stored, so the daily count starts at
        // 0 instead of the whole since-boot total.
        val stepsAtStartOfDay = sharedPreferences.getInt(PREFS_KEY_STEPS_AT_START_OF_DAY, stepCount)

        // Calculate the number of steps taken today
        dailyStepCount = stepCount - stepsAtStartOfDay

        // Calculate distance walked
        distanceMeters = dailyStepCount * stepLength

        // Calculate calories burned based on distance and activity type
        caloriesBurnedActivity = calculateCaloriesBurned(distanceMeters / 1000, userWeight, userGender)

        // Calculate calories burned during rest
        caloriesBurnedRest = calculateRestingCalories(userWeight, userHeight, userAge, userGender)

        // Log the values
        Log.d("StepCounterService", "Steps: $dailyStepCount, Distance: ${distanceMeters / 1000}, Calories: ${caloriesBurnedActivity.toInt() + caloriesBurnedRest.toInt()}")

        // Save the step count, distance, and calories to SharedPreferences
        Utils.saveIntPreference(this, "calories_service", (caloriesBurnedActivity + caloriesBurnedRest).toInt())
        Utils.saveIntPreference(this, "steps_service", dailyStepCount)
        Utils.saveFloatPreference(this, "distance_service", distanceMeters.toFloat())
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_STEP_COUNTER) {
            // Holds the previous event's reading, so a smaller new reading means the sensor
            // counter restarted.
            val previousTotal = sharedPreferences.getInt(PREFS_KEY_STEPS_AT_END_OF_DAY, 0)
            // Update the total steps
            stepCount = event.values[0].toInt()

            // After a reboot the sensor restarts from zero; shift the baseline so that the steps
            // already counted today are kept.
            if (stepCount < previousTotal) {
                // Example: baseline 1,000 and previous reading 4,000 mean 3,000 steps today. After
                // a reboot the sensor reports 50, the baseline becomes -3,000, and 50 - (-3,000)
                // keeps 3,050.
                val start = sharedPreferences.getInt(PREFS_KEY_STEPS_AT_START_OF_DAY, previousTotal)
                sharedPreferences.edit().putInt(PREFS_KEY_STEPS_AT_START_OF_DAY, start - previousTotal).apply()
            }

            // Save current step count as the end-of-day count
            sharedPreferences.edit().putInt(PREFS_KEY_STEPS_AT_END_OF_DAY, stepCount).apply()

            // Runs after the restart adjustment, so a new day still overrides the shifted
            // baseline. apply updates the in-memory preferences at once, so later reads in this
            // event see the new values.
            initializeStepCounter()

            // Update daily steps and calculate distance and calories
            updateDailySteps()
        }
    }

    /**
     * Sets the baseline to the current total when the stored timestamp is 0 or lies on another
     * calendar day or year, then stores the current time. Example: events at 23:58 on day 100 and
     * 00:01 on day 101 restart today's count at 0.
     */
    private fun initializeStepCounter() {
        val cal: Calendar = Calendar.getInstance()
        val cale: Calendar = Calendar.getInstance()

        val lastStepsRecorded = sharedPreferences.getLong(PREFS_KEY_LAST_STEPS_RECORDED, 0)
        // Date of the last recorded update
        cale.timeInMillis = lastStepsRecorded
        // Check if the date has changed, and reset the step count if it's a new day
        Log.d("StepCounterService", "timeInMillis: $lastStepsRecorded")
        Log.d("StepCounterService", "timeInMillis: $lastStepsRecorded")
        if (cal.get(Calendar.DAY_OF_YEAR) != cale.get(Calendar.DAY_OF_YEAR) || cal.get(
                Calendar.YEAR
            ) != cale.get(Calendar.YEAR) || lastStepsRecorded == 0L
        ) {
            Log.d("StepCounterService", "New day, resetting step count to $stepCount")
            sharedPreferences.edit().putInt(PREFS_KEY_STEPS_AT_START_OF_DAY, stepCount).apply()
        }

        sharedPreferences.edit().putLong(PREFS_KEY_LAST_STEPS_RECORDED, cal.timeInMillis).apply()
    }


    /**
     * Example: 180 cm gives 1.8^0.66 ≈ 1.474, so about 0.517 m for gender 0 and 0.514 m for gender
     * 1.
     */
    private fun calculateStepLength(height: Double, gender: Int): Double {
        // Gender 0 is male, 1 is female
        val stepLength = when (gender) {
            0 -> 0.351 * (height / 100).pow(0.66)
            1 -> 0.349 * ((height / 100).pow(0.66))
            else -> 0.0
        }
        Log.d("StepCounterService", "Step Length: $stepLength")
        return stepLength
    }

    /**
     * Treats distance at 5 km/h as hours and multiplies by MET and weight, with every gender
     * except 1 using the male value. Example: 5.174 km at 80 kg gives 3.8 × 80 × 1.035 ≈ 315 kcal.
     */
    private fun calculateCaloriesBurned(distanceKm: Double, weightKg: Double, gender: Int): Double {
        // MET value for walking: Males ~ 3.8, Females ~ 3.5
        val metValue = if (gender == 1) MET_WALKING_FEMALE else MET_WALKING_MALE

        // Assume walking speed of 5 km/h for simplicity
        val caloriesBurned = metValue * weightKg * (distanceKm / 5) // distanceKm / 5 gives time in hours
        Log.d("StepCounterService", "Calories burned: $caloriesBurned")
        return caloriesBurned
    }

    /**
     * Spreads the daily basal rate over 24 hours and returns the share elapsed since local
     * midnight, so it restarts near 0 each day. Example: gender 0, 80 kg, 180 cm, age 50 gives
     * about 1,740 kcal a day, or about 906 kcal at 12:30 (12.5 hours).
     */
    private fun calculateRestingCalories(weightKg: Double, heightCm: Double, age: Int, gender: Int): Double {
        // Daily basal metabolic rate from weight, height and age
        val tdee = when (gender) {
            0 -> 13.397 * weightKg + 4.799 * heightCm - 5.677 * age + 88.362
            1 -> 9.247 * weightKg + 3.098 * heightCm - 4.330 * age + 447.593
            else -> 0.0
        }

        val cal = Calendar.getInstance()
        val hours = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0
        Log.d("StepCounterService", "Hours passed: $hours tmb: $tdee tmb/day: ${(tdee / 24)*hours}")
        return (tdee / 24) * hours
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
