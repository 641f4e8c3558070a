package com.obveria.trainingsdk.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.domain.model.SportWorkouts
import java.io.Serializable
import java.text.SimpleDateFormat

data class SportWorkoutsResponseDto(
    @SerializedName("summary") val summary: SummaryDto,
    @SerializedName("workouts") val workouts: List<WorkoutDto>,
    @SerializedName("cycles") val cycles: List<CycleDto>,
) : Serializable {
    /**
     * The whole tree is converted in one call, and each list keeps its JSON order because map
     * preserves order.
     */
    fun toDomain() =
        SportWorkouts(
            summary = summary.toDomain(),
            workouts = workouts.map { it.toDomain() },
            cycles = cycles.map { it.toDomain() },
        )

    data class SummaryDto(
        @SerializedName("goal") val goal: String,
        @SerializedName("startDate") val startDateStr: String,
        @SerializedName("endDate") val endDateStr: String,
    ) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls or threads.
        fun toDomain(): SportWorkouts.Summary {
            val locale = TrainingSdk.config.language.locale
            val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
            return SportWorkouts.Summary(
                goal = goal,
                startDate = sdf.parse(startDateStr)!!,
                endDate = sdf.parse(endDateStr)!!,
            )
        }
    }

    data class CycleDto(
        @SerializedName("name") val name: String,
        @SerializedName("order") val order: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("start") val startDateStr: String,
        @SerializedName("end") val endDateStr: String,
    ) {
        /**
         * Uses the same per-call formatter and parse rules as the summary, so a malformed start or
         * end string fails the whole conversion.
         */
        fun toDomain(): SportWorkouts.Cycle {
            val locale = TrainingSdk.config.language.locale
            val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
            return SportWorkouts.Cycle(
                id = id,
                name = name,
                order = order,
                startDate = sdf.parse(startDateStr)!!,
                endDate = sdf.parse(endDateStr)!!
            )
        }
    }

    data class WorkoutDto(
        @SerializedName("id") val id: Int,
        @SerializedName("date") val dateStr: String,
        @SerializedName("finished") val finished: Boolean,
        @SerializedName("exercises") val exercises: List<ExerciseDto>,
    ) {
        fun toDomain(): SportWorkouts.Workout {
            val locale = TrainingSdk.config.language.locale
            val sdf = SimpleDateFormat("yyyy-MM-dd", locale)

            // A bad date here throws before the exercises are mapped.
            return SportWorkouts.Workout(
                id = id,
                date = sdf.parse(dateStr)!!,
                finished = finished,
                exercises = exercises.map { it.toDomain() },
            )
        }
    }

    data class ExerciseDto(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("workoutUrl") val workoutUrl: String?,
        @SerializedName("instructions") val instructions: List<String>,
    ) {
        /**
         * Fields are copied unchanged, so a null workoutUrl stays null.
         */
        fun toDomain(): SportWorkouts.Exercise =
            SportWorkouts.Exercise(
                id = id,
                name = name,
                workoutUrl = workoutUrl,
                instructions = instructions,
            )
    }
}
