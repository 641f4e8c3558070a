/*
 * Describes a member's training profile, serialized with Gson under the server's JSON keys,
 * several of which differ from the property names. A profile is built in one of two ways. The
 * secondary constructor fills the plan settings with fixed defaults. fromProfileResponse copies a
 * server ProfileResponse and takes the member id, birthdate and gender from the global
 * TrainingSdk.config. Many properties are var and can be changed after construction.
 */
package com.obveria.trainingsdk.domain.model

import com.google.gson.annotations.SerializedName
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.data.Gender
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse

/**
 * Gson matches the SerializedName keys exactly, misspellings included, so renaming one stops that
 * field from being read or written; memberId defaults to an empty string when not given.
 */
data class TrainingProfile(

	val memberId: String = "",

	var height: Int,

	var weight: Int,

	@SerializedName("trainigPlace")
	var trainingPlace: Int,

	val workoutsPerWeek: Int,

	val restingHeartRate: Int,

	val birthdate: String,

	val sex: String,

	@SerializedName("nivel")
	var level: Int,

	@SerializedName("exerciseLevel")
	var exerciseDifficulty: Int,

	var goal: Long,

	var goalDay: String?,

	var goalPace: Int?,

	@SerializedName("matherials")
	var equipment: String,

	@SerializedName("clases")
	var classes: List<Long>,

	val basalMetabolism: Int,

	@SerializedName("trainingDays")
	var dias: String,

	@SerializedName("workoutDuration")
	var sessionDuration: Int,

	var pathologies: String,

	@SerializedName("experience")
	var experience: Int,

	) {

    /**
     * The profile the SDK registers for a member the server does not know yet, from what the
     * host app tells of them; the plan settings start at the server's defaults.
     */
    constructor(
        memberId: String, weight: Int, height: Int, gender: String, pathologies: String, level: Int,
        emailEnabled: Int, wind: Int, favorite: String, time: Int, days: Int, duration: Int,
        trainType: Int, distance: Int, birthday: String, email: String
    ) : this(
        memberId = memberId, height = height, weight = weight, trainingPlace = trainType,
        workoutsPerWeek = days, restingHeartRate = 60, birthdate = birthday, sex = gender, level = level,
        exerciseDifficulty = 1, goal = 1, goalDay = null, goalPace = null, equipment = "", classes = emptyList(),
        basalMetabolism = 2000, dias = favorite, sessionDuration = time, pathologies = pathologies, experience = 1
    )

    companion object {
        // Copies most values from profileResponse.profile, converting height and weight with
        // toInt, while basalMetabolism is set to a fixed 2000 rather than read from the server.
        // The member id always comes from TrainingSdk.config, and the birthdate comes from its
        // profile when one is configured, so the config must be set before this is called.
        fun fromProfileResponse(profileResponse: ProfileResponse): TrainingProfile {
            // goalDay and goalPace are nullable, so any null the server sends for them is kept as
            // is.
            return TrainingProfile(

				memberId = TrainingSdk.config.memberId,
                height = profileResponse.profile.height.toInt(),
                weight = profileResponse.profile.weight.toInt(),
                trainingPlace = profileResponse.profile.workoutPlace,
                workoutsPerWeek = profileResponse.profile.workoutTime,
                restingHeartRate = profileResponse.profile.fcRepose,
                birthdate = TrainingSdk.config.profile?.birthDate ?: "1978-04-02",
                // A configured profile overrides the server gender: "H" for male, "M" otherwise
                sex = if (TrainingSdk.config.profile?.gender is Gender.Male) "H" else if (TrainingSdk.config.profile != null) "M" else profileResponse.profile.gender,
                level = profileResponse.profile.level,
                exerciseDifficulty = profileResponse.profile.difficultyExercises,
                goal = profileResponse.profile.goal,
                equipment = profileResponse.profile.materials,
                classes = profileResponse.profile.classes,
                basalMetabolism = 2000,
                dias = profileResponse.profile.days,
                sessionDuration = profileResponse.profile.workoutTime,
                pathologies = profileResponse.profile.pathologies,
				goalDay = profileResponse.profile.goalDay,
				goalPace = profileResponse.profile.goalPace,
				experience = profileResponse.profile.experience
            )
        }
    }
}
