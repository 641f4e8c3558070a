package com.obveria.trainingsdk.data

import java.io.Serializable

/** What the host app knows of the member, used when the SDK registers or updates the profile. */
data class TrainingSDKProfileConfig(
    val gender: Gender? = null,
    val birthDate: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val activityLevel: ActivityLevel? = null,
    val pathologies: List<Pathologies>? = null
) : Serializable
