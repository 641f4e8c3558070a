package com.obveria.trainingsdk.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.trainingsdk.domain.model.Exercise
import com.obveria.trainingsdk.domain.model.Summary
import java.io.Serializable

/**
 * An empty exercises list and a missing one (null) are different values.
 */
data class VirtualPtResponse(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("summary") val summary: Summary,
    @SerializedName("exercises") val exercises: List<Exercise>? = null,
): Serializable
