package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.nutrition.domain.model.NutritionProfile
import java.util.Date

/** The nutrition profile as the server answers it. */
data class NutritionProfileDto(
    @SerializedName("Id") val userId: String?,
    @SerializedName("UserId") val memberId: String?,
    @SerializedName("ClientId") val clientId: Long?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("KcalForDay") val dailyKcal: Int?,
    @SerializedName("TargetWeight") val targetWeight: Int?,
    @SerializedName("TrainingId") val trainingId: Long?,
    @SerializedName("DietId") val dietId: Int?,
    @SerializedName("Gender") val gender: String?,
    @SerializedName("DateOfBirth") val dateOfBirth: Date?,
    @SerializedName("Height") val height: Int?,
    @SerializedName("Weight") val weight: Int?,
    @SerializedName("Difficulty") val difficulty: Int?,
    @SerializedName("PhysicalIntensityId") val physicalIntensityId: Long?,
    @SerializedName("DesiredBalanceId") val desiredBalanceId: Long?,
    @SerializedName("PreferenceIds") val preferenceIds: List<Long>?,
    @SerializedName("DistributionByIntakeId") val distributionByIntakeId: Long?,
    @SerializedName("SelectedIntakes") val selectedIntakes: List<SelectedIntake>?,
    @SerializedName("CountriesIds") val countryIds: List<Long>?,
    @SerializedName("ExcludedAlimentIds") val excludedAlimentIds: List<Long>?,
    @SerializedName("IntermittentFasting") val intermittentFasting: String?
) {
    /**
     * Absent numbers become 0, except difficulty, which becomes 1, and physicalIntensityId and
     * desiredBalanceId, which become 3; userId and memberId become empty strings, gender becomes
     * "Male", dateOfBirth becomes Date(0), the epoch instant, and lists become empty. userName,
     * trainingId and intermittentFasting stay null. For example, a reply without Gender and
     * Difficulty yields gender "Male" and difficulty 1. userId is read from the Id key and
     * memberId from UserId.
     */
    fun toDomain() = NutritionProfile(
        userId = userId ?: "",
        memberId = memberId ?: "",
        clientId = clientId ?: 0L,
        userName = userName,
        dailyKcal = dailyKcal ?: 0,
        targetWeight = targetWeight ?: 0,
        trainingId = trainingId,
        dietId = dietId ?: 0,
        gender = gender ?: "Male",
        dateOfBirth = dateOfBirth ?: Date(0),
        height = height ?: 0,
        weight = weight ?: 0,
        difficulty = difficulty ?: 1,
        physicalIntensityId = physicalIntensityId ?: 3L,
        desiredBalanceId = desiredBalanceId ?: 3L,
        preferenceIds = preferenceIds ?: emptyList(),
        distributionByIntakeId = distributionByIntakeId ?: 0L,
        selectedIntakes = selectedIntakes ?: emptyList(),
        countryIds = countryIds ?: emptyList(),
        excludedAlimentIds = excludedAlimentIds ?: emptyList(),
        intermittentFasting = intermittentFasting
    )

    companion object {
        // Arguments are positional, so they must follow the constructor's parameter order;
        // swapping the two String ids would still compile but send userId under the UserId key.
        fun fromDomain(profile: NutritionProfile) = with(profile) {
            NutritionProfileDto(
                userId, memberId, clientId, userName, dailyKcal, targetWeight, trainingId, dietId, gender,
                dateOfBirth, height, weight, difficulty, physicalIntensityId, desiredBalanceId, preferenceIds,
                distributionByIntakeId, selectedIntakes, countryIds, excludedAlimentIds, intermittentFasting
            )
        }
    }
}
