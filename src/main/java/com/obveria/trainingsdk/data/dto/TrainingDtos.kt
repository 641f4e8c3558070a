package com.obveria.trainingsdk.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import java.io.Serializable

/**
 * Gson fills the property from the JSON key named in the annotation. A missing key leaves this
 * non-null String null at runtime, because Gson bypasses Kotlin's null checks.
 */
data class LoginOAuthDto(@SerializedName("access_token") val access_token: String)

data class LoginDto(@SerializedName("access_token") val access_token: String)

data class LoginCredentialsDto(@SerializedName("memberId") val memberId: String)

/** A wearable (or other data source) the member can link. */
data class Wearable(
    @SerializedName("slug") val slug: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("image") val image: String? = null,
    @SerializedName("connected") val connected: Boolean = false
) : Serializable

/**
 * The JSON key "class" maps to trainingClass, because class is a reserved word in Kotlin. The
 * nullable fields cover keys the reply may omit or send as null.
 */
data class WeeklyTrainingDayDto(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: String,
    @SerializedName("type") val type: String,
    @SerializedName("class") val trainingClass: String?,
    @SerializedName("workoutType") val workoutType: String?,
    @SerializedName("calories") val calories: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?
) {
    /**
     * Every nullable field becomes an empty string, so the domain day never holds null; id, date
     * and type pass through unchanged.
     */
    fun toDomain() = WeeklyTrainingDay(
        id, date, type, trainingClass ?: "", workoutType ?: "", calories ?: "", duration ?: "", description ?: "", image ?: ""
    )
}

data class WexerVideoFileDto(@SerializedName("file") val file: String)

data class VideoClassResponse(val video: String) : Serializable

data class VideoResponse(val file: String) : Serializable

data class GetTrainingConfigurationHealthProblemsDto(
    @SerializedName("pathologies") val pathologies: List<TrainingConfigurationHealthProblem>
) {
    /**
     * Unwraps the wrapper object and returns its list as is; the equipment DTO below does the same
     * with materials.
     */
    fun toDomain() = pathologies
}

data class GetTrainingConfigurationEquipmentDto(
    @SerializedName("materials") val materials: List<Material>
) {
    fun toDomain() = materials
}
