/*
 * Reads the device's Health Connect data for daily totals and exercise sessions, and checks or
 * revokes permissions. Each public method goes through the lazily built client and returns zeros,
 * empty collections, false or nothing when Health Connect is unavailable or a Health Connect call
 * throws. readExerciseSessions keeps a position in SharedPreferences under lastExerciseDate. It
 * reads sessions through getExercises, which converts each record to an Exercise and fills its
 * distance, steps and calories from readAdditionalHealthData. It then stores the start of the
 * newest session for the next read.
 */
package com.lorlemex.android.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.lorlemex.android.database.model.Exercise
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthHelper @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Set only after a successful getOrCreate; while Health Connect is unavailable it stays null,
     * and availability is checked again on each access.
     */
    private var cachedClient: HealthConnectClient? = null

    private val isHealthConnectAvailable: Boolean
        get() = HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE

    private val client: HealthConnectClient?
        get() {
            if (cachedClient != null) return cachedClient
            return try {
                if (isHealthConnectAvailable) {
                    HealthConnectClient.getOrCreate(context).also { cachedClient = it }
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun getDailyHealthData(): HealthData = withContext(Dispatchers.IO) {
        val c = client ?: return@withContext HealthData(0.0, 0L, 0.0)
        try {
            val endTime = Instant.now()
            // Truncating the zoned time to days gives local midnight in the system zone, so at
            // 14:30 the range spans 00:00 to 14:30.
            val startOfDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()
            val timeRange = TimeRangeFilter.between(startOfDay, endTime)

            // There is one aggregate call per metric; a metric with no data yields null and falls
            // back to zero, but an exception in any call zeros all three.
            val energyResponse = c.aggregate(
                AggregateRequest(setOf(TotalCaloriesBurnedRecord.ENERGY_TOTAL), timeRange)
            )
            val kcal = energyResponse[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories ?: 0.0

            val stepsResponse = c.aggregate(
                AggregateRequest(setOf(StepsRecord.COUNT_TOTAL), timeRange)
            )
            val steps = stepsResponse[StepsRecord.COUNT_TOTAL] ?: 0L

            val distanceResponse = c.aggregate(
                AggregateRequest(setOf(DistanceRecord.DISTANCE_TOTAL), timeRange)
            )
            val distance = distanceResponse[DistanceRecord.DISTANCE_TOTAL]?.inMeters ?: 0.0

            HealthData(kcal, steps, distance)
        } catch (e: Exception) {
            e.printStackTrace()
            HealthData(0.0, 0L, 0.0)
        }
    }

    suspend fun hasHealthPermissions(): Boolean {
        val c = client ?: return false
        return try {
            val granted = c.permissionController.getGrantedPermissions()
            // Requires every permission in PERMISSIONS; granting only some still returns false.
            PERMISSIONS.all { it in granted }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun readExerciseSessions(): List<Exercise> {
        val lastExerciseTimestamp = sharedPreferences.getLong("lastExerciseDate", 0L)
        val lastEndTime = if (lastExerciseTimestamp > 0L) {
            Instant.ofEpochMilli(lastExerciseTimestamp).atZone(ZoneId.systemDefault())
        } else null

        val oneWeekAgo = ZonedDateTime.now().minusWeeks(1)
        // Starts from the saved timestamp only if it is within the last week; otherwise, including
        // the 0 default, reads one week back. A value saved three days ago starts there, and one
        // saved ten days ago starts seven days ago.
        val startDate = lastEndTime?.takeIf { it.isAfter(oneWeekAgo) } ?: oneWeekAgo

        val exercises = getExercises(startDate)

        // Matches the yyyyMMdd day and HH:mm:ss start time written by getExercises joined with T;
        // those fixed-width strings also sort chronologically, which maxByOrNull below relies on.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ss")
        // Latest exercise by day and start time
        val lastExercise = exercises.maxByOrNull {
            "${it.day}T${it.startTime!!}"
        }

        lastExercise?.let { last ->
            val dateTimeString = last.day + "T" + last.startTime
            // The saved value is the newest session's start time in epoch milliseconds at second
            // precision, so the next read begins at that session's start, not its end, when still
            // within a week.
            val newExerciseTimestamp = ZonedDateTime.of(
                LocalDateTime.parse(dateTimeString, formatter),
                ZoneId.systemDefault()
            ).toInstant().toEpochMilli()
            sharedPreferences.edit()
                .putLong("lastExerciseDate", newExerciseTimestamp).apply()
        }

        return exercises
    }
    suspend fun getExercises(startDate: ZonedDateTime): List<Exercise> {
        val c = client ?: return emptyList()
        val endDate = ZonedDateTime.now()

        // Declared outside the try, so a failure part way through the records returns the sessions
        // converted so far.
        val exercises = mutableListOf<Exercise>()
        try {
            val request = ReadRecordsRequest(
                ExerciseSessionRecord::class,
                TimeRangeFilter.between(startDate.toInstant(), endDate.toInstant())
            )

            val response = c.readRecords(request)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

            for (record in response.records) {
                val startZoned = record.startTime.atZone(ZoneId.systemDefault())
                val endZoned = record.endTime.atZone(ZoneId.systemDefault())

                val day = startZoned.format(dateFormatter)
                val startTime = startZoned.format(timeFormatter)
                val endTime = endZoned.format(timeFormatter)

                val category = mapExerciseType(record.exerciseType)

                // Whole minutes, truncated: a session of 90 seconds counts as 1.
                val durationMinutes = Duration.between(record.startTime, record.endTime).toMinutes()

                val exercise = Exercise(
                    day,
                    category,
                    startTime,
                    endTime,
                    durationMinutes.toFloat(),
                    0f,
                    0,
                    0f,
                    "HealthConnect"
                )

                // Each session costs three more reads; keys missing after a failed read fall back
                // to 0 below.
                val e = readAdditionalHealthData(record.startTime, record.endTime)
                exercise.distance = e["distance"] ?: 0f
                exercise.steps = e["steps"]?.toInt() ?: 0
                exercise.calories = e["calories"] ?: 0f

                exercises.add(exercise)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return exercises
    }

    /**
     * Sums the raw steps, calories and distance records inside one session window into a map keyed
     * steps, calories and distance, in kilocalories and meters, as Float. The reads run in that
     * order, so an exception keeps the keys filled before it and omits the rest.
     */
    private suspend fun readAdditionalHealthData(
        start: Instant,
        end: Instant
    ): Map<String, Float> {
        val c = client ?: return emptyMap()
        val data = mutableMapOf<String, Float>()

        try {
           val stepsResponse = c.readRecords(
                ReadRecordsRequest(
                    recordType = StepsRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(start, end)
                )
            )
            data["steps"] = stepsResponse.records.sumOf { it.count }.toFloat()

            val caloriesResponse = c.readRecords(
                ReadRecordsRequest(
                    recordType = TotalCaloriesBurnedRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(start, end)
                )
            )
            data["calories"] =
                caloriesResponse.records.sumOf { it.energy.inKilocalories }.toFloat()

            val distanceResponse = c.readRecords(
                ReadRecordsRequest(
                    recordType = DistanceRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(start, end)
                )
            )
            data["distance"] = distanceResponse.records.sumOf {
                it.distance.inMeters
            }.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data
    }

    /**
     * Only the listed codes get a named category, with 73 and 74 both mapping to SWIMMING; any
     * other value becomes OTHER.
     */
    private fun mapExerciseType(type: Int): String {
        return when (type) {
            56 -> "RUN"
            79 -> "WALK"
            8 -> "BIKING"
            73,
            74 -> "SWIMMING"
            16 -> "DANCE"
            else -> "OTHER"
        }
    }

    suspend fun revokeAllPermissions() {
        // Does nothing when no client can be built; failures are only printed.
        val c = client ?: return
        try {
            c.permissionController.revokeAllPermissions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
