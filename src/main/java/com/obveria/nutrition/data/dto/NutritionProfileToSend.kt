/*
 * Builds the member profile payload that Gson serializes for the server. Many fields come in pairs
 * under two JSON names, and the second of each pair defaults to the first, so setting only the
 * first fills both, while setting only the second leaves the first at its own default. The two
 * builder functions assemble the same default creation profile from a user id, birth date,
 * measures, activity level, gender and diet. They differ only in where guestUserId comes from: a
 * fixed 1, or the client id of the profile stored for the given Context.
 */
package com.obveria.nutrition.data.dto

import android.content.Context

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.domain.model.CurrentNutritionProfile

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The profile the SDK sends to create or update the member on the server. Its callers fill it
 * under the names of the server's three profile forms (settings editor, defaults, legacy), so it
 * carries each of them; the server reads whichever is set.
 */
data class NutritionProfileToSend(
    @SerializedName("Id") val id: String = "",
    @SerializedName("UserId") val userId: String = "",
    @SerializedName("MemberId") val memberId: String = userId,
    @SerializedName("ClientId") var clientId: Long = 0L,
    @SerializedName("UserName") val userName: String = "",
    @SerializedName("BirthDate") val birthDate: Date = Date(0),
    @SerializedName("DateOfBirth") val dateOfBirth: Date = birthDate,
    @SerializedName("BiometricId") val biometricId: String = "Male",
    @SerializedName("Gender") val gender: String = biometricId,
    @SerializedName("PhysicalIntensityId") val physicalIntensityId: Long = 3,
    @SerializedName("KcalForDay") val kcalForDay: Int = 0,
    @SerializedName("DailyKcal") val dailyKcal: Int = kcalForDay,
    @SerializedName("IdealWeight") val idealWeight: Int = 0,
    @SerializedName("TargetWeight") val targetWeight: Int = idealWeight,
    @SerializedName("Weight") val weight: Int = 75,
    @SerializedName("Height") val height: Int = 175,
    @SerializedName("DesiredBalanceId") val desiredBalanceId: Long = 3,
    @SerializedName("TrainingId") val trainingId: Long? = null,
    @SerializedName("Difficulty") val difficulty: Int = 1,
    @SerializedName("DietId") val dietId: Int = NutritionConfig.dietId,
    @SerializedName("DistributionByIntake") val distributionByIntake: Long = 0,
    @SerializedName("DistributionByIntakeId") val distributionByIntakeId: Long = distributionByIntake,
    @SerializedName("SelectedIntakes") val selectedIntakes: List<SelectedIntake> = emptyList(),
    @SerializedName("CountriesIds") val countriesIds: List<Long> = NutritionConfig.countriesIds,
    @SerializedName("Countries") val countries: List<Long> = countriesIds,
    @SerializedName("PreferenceIds") val preferenceIds: List<Long> = emptyList(),
    @SerializedName("Preferences") val preferences: List<Long> = preferenceIds,
    @SerializedName("ExcludedAlimentIds") val excludedAlimentIds: List<Long> = emptyList(),
    @SerializedName("Algorithm") val algorithm: Int = NutritionConfig.dietAlgorithm,
    @SerializedName("IntermittentFasting") val intermittentFasting: Int = 0,
    @SerializedName("ExternalUserId") val externalUserId: String = "",
    @SerializedName("GuestUserId") val guestUserId: Long = clientId,
    @SerializedName("HeartRate") val heartRate: Int = 72,
    @SerializedName("NumberOfNights") val numberOfNights: Int = 2,
    @SerializedName("HowManyDays") val howManyDays: Int = 1,
    @SerializedName("MalusToApply") val malusToApply: Int = 5,
    @SerializedName("SelectedIntake") val selectedIntake: List<SelectedIntake> = selectedIntakes,
    @SerializedName("CountriesId") val countriesId: List<Long> = countriesIds,
    @SerializedName("OccasionsId") val occasionsId: List<Long> = emptyList(),
    @SerializedName("IncrementMenus") val incrementMenus: Int = 0
) : Serializable

/**
 * Needs no Context: it sends guestUserId 1 where the newer overload sends the stored client id,
 * and builds everything else the same way.
 */
@Deprecated(message = "Use correct getDefaultNutritionProfileToCreate(context: Context)")
fun getDefaultNutritionProfileToCreate(
    userId: String,
    dateOfBirth: Date,
    height: Int = 175,
    weight: Int = 75,
    physicalIntensityId: Long = 3,
    gender: String = "Male",
    dietId: Int = NutritionConfig.dietId
): NutritionProfileToSend {
    // Adds the suffix only when the id does not already end with NutritionConfig.sdkUser, so
    // suffixes never stack: "abc" becomes "abc_" followed by sdkUser, and passing that result
    // again leaves it unchanged.
    val externalId = if (userId.endsWith(NutritionConfig.sdkUser)) userId else "${userId}_${NutritionConfig.sdkUser}"
    val algorithmId = NutritionConfig.dietAlgorithm

    // Passed as countriesId, while CountriesIds and Countries take NutritionConfig.countriesIds
    // through their own defaults.
    val countriesId = NutritionConfig.countriesIds
    // Fixed meal layout: intakes 1 to 5, with dishes 1 and 2 for intakes 3 and 5 and dish 1 for
    // the rest. It is passed as selectedIntake, so the SelectedIntakes field keeps its empty
    // default.
    val selectedIntake = listOf(
        SelectedIntake(1, listOf(1L)),
        SelectedIntake(2, listOf(1L)),
        SelectedIntake(3, listOf(1L,2L)),
        SelectedIntake(4, listOf(1L)),
        SelectedIntake(5, listOf(1L,2L))
    )

    // Compares in lower case, so "M", "m", "Male" and "MALE" all give "Male", and any other value,
    // such as "F" or "Other", gives "Female". The result goes in as biometricId, which the Gender
    // field also takes by default.
    val biologicalSexId = if (gender.lowercase() == "male" || gender.lowercase() == "m") "Male" else "Female"
    val physicalIntensity = physicalIntensityId

    // DailyKcal is set to 2170 while KcalForDay keeps 0, and GuestUserId is set while ClientId
    // stays 0L, because the defaults run from the first field of a pair to the second and not
    // back. birthDate also fills DateOfBirth, and userId also fills MemberId.
    return NutritionProfileToSend(
        externalUserId=externalId,
        userId=userId,
        guestUserId=1,
        birthDate=dateOfBirth,
        biometricId=biologicalSexId,
        physicalIntensityId=physicalIntensity,
        dailyKcal=2170,
        heartRate=72,
        weight=weight,
        height=height,
        numberOfNights=2,
        howManyDays=1,
        dietId=dietId,
        malusToApply=5,
        selectedIntake=selectedIntake,
        countriesId=countriesId,
        occasionsId= emptyList(),
        algorithm=algorithmId,
        incrementMenus=0
    )

}

fun getDefaultNutritionProfileToCreate(
    context: Context,
    userId: String,
    dateOfBirth: Date,
    height: Int = 175,
    weight: Int = 75,
    physicalIntensityId: Long = 3,
    gender: String = "Male",
    dietId: Int = NutritionConfig.dietId
): NutritionProfileToSend {
    // The guest user id comes from the client id of the profile instance reached through the
    // Context, in place of the fixed 1. The ClientId field itself still goes out as 0L.
    val storedProfile = CurrentNutritionProfile.getInstance(context)
    val guestUserId = storedProfile.clientId

    val externalId = if (userId.endsWith(NutritionConfig.sdkUser)) userId else "${userId}_${NutritionConfig.sdkUser}"
    val algorithmId = NutritionConfig.dietAlgorithm

    val countriesId = NutritionConfig.countriesIds
    val selectedIntake = listOf(
        SelectedIntake(1, listOf(1L)),
        SelectedIntake(2, listOf(1L)),
        SelectedIntake(3, listOf(1L,2L)),
        SelectedIntake(4, listOf(1L)),
        SelectedIntake(5, listOf(1L,2L))
    )

    val biologicalSexId = if (gender.lowercase() == "male" || gender.lowercase() == "m") "Male" else "Female"
    val physicalIntensity = physicalIntensityId

    // Same constant values as the deprecated overload, so only guestUserId differs between the two
    // results.
    return NutritionProfileToSend(
        externalUserId=externalId,
        userId=userId,
        guestUserId=guestUserId,
        birthDate=dateOfBirth,
        biometricId=biologicalSexId,
        physicalIntensityId=physicalIntensity,
        dailyKcal=2170,
        heartRate=72,
        weight=weight,
        height=height,
        numberOfNights=2,
        howManyDays=1,
        dietId=dietId,
        malusToApply=5,
        selectedIntake=selectedIntake,
        countriesId=countriesId,
        occasionsId= emptyList(),
        algorithm=algorithmId,
        incrementMenus=0
    )

}
