/*
 * Holds the server's nutrition profile and converts it to the NutritionProfileToSend request
 * shape. The conversion copies most fields one to one and renames countryIds to countriesIds. It
 * also replaces a missing userName with an empty string and turns the fasting text into a number.
 */
package com.obveria.nutrition.domain.model

import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.data.dto.SelectedIntake
import java.util.Date

/** The member's nutrition profile as the server keeps it. */
data class NutritionProfile(
    val userId: String,
    val memberId: String,
    val clientId: Long,
    val userName: String?,
    val dailyKcal: Int,
    val targetWeight: Int,
    val trainingId: Long?,
    val dietId: Int,
    val gender: String,
    val dateOfBirth: Date,
    val height: Int,
    val weight: Int,
    val difficulty: Int,
    val physicalIntensityId: Long,
    val desiredBalanceId: Long,
    val preferenceIds: List<Long>,
    val distributionByIntakeId: Long,
    val selectedIntakes: List<SelectedIntake>,
    val countryIds: List<Long>,
    val excludedAlimentIds: List<Long>,
    val intermittentFasting: String?,
    val createdAt: String? = null,
    val changedAt: String? = null,
    val userSurnames: String? = null
)

/**
 * The fasting string is matched exactly: "16/8" becomes 3 and "12/12" becomes 1, while null or any
 * other text, such as "18/6", becomes 0. A profile whose userName is null is sent with userName
 * "", so that request field never receives null.
 */
fun NutritionProfile.toProfileToSend() = NutritionProfileToSend(
    id = userId,
    userId = memberId,
    memberId = memberId,
    clientId = clientId,
    userName = userName ?: "",
    dailyKcal = dailyKcal,
    targetWeight = targetWeight,
    trainingId = trainingId,
    dietId = dietId,
    gender = gender,
    dateOfBirth = dateOfBirth,
    height = height,
    weight = weight,
    difficulty = difficulty,
    physicalIntensityId = physicalIntensityId,
    desiredBalanceId = desiredBalanceId,
    preferenceIds = preferenceIds,
    distributionByIntakeId = distributionByIntakeId,
    selectedIntakes = selectedIntakes,
    countriesIds = countryIds,
    excludedAlimentIds = excludedAlimentIds,
    intermittentFasting = when (intermittentFasting) {
        "12/12" -> 1
        "14/10" -> 2
        "16/8" -> 3
        else -> 0
    }
)
