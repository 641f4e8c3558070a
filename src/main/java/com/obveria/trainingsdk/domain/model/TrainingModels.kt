/*
 * These data classes are mapped by Gson to and from the training server's JSON, with each property
 * tied to its key by SerializedName; request bodies are included too. Every property is a val. The
 * classes that implement Serializable can be written by Java serialization. Constructor defaults
 * fill the properties left out when objects are built in Kotlin code.
 */
package com.obveria.trainingsdk.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * image is optional; imageResource ignores it and the other fields and always gives 0.
 */
data class ClassCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String? = null
) : Serializable {
    /** The category's icon; the server's categories have none in the SDK (0). */
    val imageResource: Int get() = 0
}

/**
 * principal defaults to false when a caller leaves it out.
 */
data class Material(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("principal") val principal: Boolean = false
) : Serializable {
    /** The equipment's icon; the SDK has none for equipment (0 hides the image). */
    val imageResource: Int get() = 0
}

data class TrainingClass(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
) : Serializable {
    /** The activity's icon; the SDK has none for activities (0 hides the image). */
    val imageResource: Int get() = 0
}

/** One day of the weekly plan: a virtual workout, a class, a sport workout or rest. */
data class WeeklyTrainingDay(
    val id: Long,
    val date: String,
    val type: String,
    val trainingClass: String,
    val workoutType: String,
    val calories: String,
    val duration: String,
    val description: String,
    val image: String
) : Serializable

data class VideoClass(
    @SerializedName("video") val video: String
) : Serializable

/**
 * Has no SerializedName, so Gson keys follow the property names under its naming policy; wearable
 * is the only string among integer settings.
 */
data class GetWorkoutRequest(
    val energy: Int,
    val premise: Int,
    val length: Int,
    val muscularForceTraining: Int,
    val race: Int,
    val recoveryTraining: Int,
    val training: Int,
    val wearable: String
) : Serializable

data class GetWexerVideoRequest(
    @SerializedName("videoId") val videoId: String
)

/**
 * SwitchClass builds this with a yyyy-MM-dd date and the chosen category id.
 */
data class SwitchClassRequest(
    @SerializedName("date") val date: String,
    @SerializedName("categoryId") val categoryId: Long
)

data class SwitchExerciseRequest(
    @SerializedName("workoutId") val workoutId: Int,
    @SerializedName("detailId") val detailId: Int
)

/** The totals of a virtual workout. */
data class Summary(
    @SerializedName("duration") val duration: String,
    @SerializedName("exercises") val exercises: String,
    @SerializedName("stretch") val stretch: String
) : Serializable

/**
 * Only name is required; the icon, value and unit fields are nullable and default to null.
 */
data class Instruction(
    @SerializedName("name") val name: String,
    @SerializedName("icono") val icono: String? = null,
    @SerializedName("iconUnicode") val iconUnicode: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("units") val units: String? = null
) : Serializable

/**
 * Both fields are nullable, so Video() is an empty video with no provider and no url.
 */
data class Video(
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("url") val url: String? = null
) : Serializable

/**
 * video defaults to an empty Video() rather than null, so code that reads alternative.video needs
 * no null check, only checks of its fields.
 */
data class Alternative(
    @SerializedName("name") val name: String,
    @SerializedName("img") val img: String? = null,
    @SerializedName("video") val video: Video = Video()
) : Serializable

/** One exercise of a virtual workout, with its circuit and alternatives. */
data class Exercise(
    @SerializedName("id") val id: String = "0",
    @SerializedName("exerciseId") val exerciseId: String = id,
    @SerializedName("detailId") val detailId: String = "0",
    @SerializedName("name") val name: String,
    @SerializedName("duration") val duration: String = "",
    @SerializedName("remainingDuration") val remainingDuration: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("instructions") val instructions: List<Instruction> = emptyList(),
    @SerializedName("alternatives") val alternatives: List<Alternative> = emptyList(),
    @SerializedName("circuit") val circuit: List<Exercise> = emptyList(),
    @SerializedName("video") val video: Video? = null,
    @SerializedName("series") val series: Int = 0,
    @SerializedName("superSeries") val superSeries: Int = 0
) : Serializable
