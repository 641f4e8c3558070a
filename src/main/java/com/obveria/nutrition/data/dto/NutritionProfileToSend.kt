package com.obveria.nutrition.data.dto

import android.content.Context

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.domain.model.CurrentNutritionProfile

import java.util.Date

/**
 * Unlike the context overload, this one always sends guestUserId 1 instead of the stored client
 * id.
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
    // Appends the SDK user suffix only when missing, so an id that already ends with it is sent
    // unchanged.
    val externalId = if (userId.endsWith(NutritionConfig.sdkUser)) userId else "${userId}_${NutritionConfig.sdkUser}"
    val algorithmId = NutritionConfig.dietAlgorithm

    val countriesId = NutritionConfig.countriesIds
    // Intakes 3 and 5 each list two dishes; the others list one.
    val selectedIntake = listOf(
        SelectedIntake(1, listOf(1L)),
        SelectedIntake(2, listOf(1L)),
        SelectedIntake(3, listOf(1L,2L)),
        SelectedIntake(4, listOf(1L)),
        SelectedIntake(5, listOf(1L,2L))
    )

    // Case-insensitive match; any value other than "male" or "m", including an empty string,
    // becomes "Female".
    val biologicalSexId = if (gender.lowercase() == "male" || gender.lowercase() == "m") "Male" else "Female"
    val physicalIntensity = physicalIntensityId

    // Calories, heart rate and menu counts are fixed and ignore the arguments.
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
    // The guest user id comes from the stored profile's clientId.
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
