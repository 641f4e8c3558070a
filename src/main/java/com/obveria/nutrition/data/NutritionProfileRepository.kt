/*
 * Gives callers access to nutrition profile data. Most methods pass straight through to the data
 * source. getProfileOrCreateCompleteOne does more: it copies the client id from the shared
 * CurrentNutritionProfile onto the outgoing profile, then looks up the user's profiles. If a
 * profile exists, it caches the first one. Otherwise it creates a profile, fetches again, caches
 * that result, sends a full update and notifies that a menu was created. CurrentNutritionProfile
 * is shared state that this code writes and then reads back as its result.
 */
package com.obveria.nutrition.data

import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.datasource.NutritionProfileDataSource
import com.obveria.nutrition.data.dto.CountryOpt
import com.obveria.nutrition.data.dto.DesiredBalanceOpt
import com.obveria.nutrition.data.dto.DishOrder
import com.obveria.nutrition.data.dto.DistributionByIntake
import com.obveria.nutrition.data.dto.ExcludedAlimentOpt
import com.obveria.nutrition.data.dto.IntermittentFasting
import com.obveria.nutrition.data.dto.NutritionProfileDto
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.data.dto.PhysicalActivityOpt
import com.obveria.nutrition.data.dto.PreferenceOpt
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.NutritionProfile

/**
 * Keeps no state of its own. The cached profile and the first-launch flag live in the injected
 * CurrentNutritionProfile.
 */
class NutritionProfileRepository internal constructor(
    private val nutritionProfileDataSource: NutritionProfileDataSource,
    private val currentNutritionProfile: CurrentNutritionProfile
) {
    suspend fun getProfile(userId: String) = nutritionProfileDataSource.getProfile(userId)

    suspend fun createProfile(profile: NutritionProfileToSend) =
        nutritionProfileDataSource.createProfile(profile)

    suspend fun updateProfile(profile: NutritionProfileToSend) =
        nutritionProfileDataSource.updateProfile(profile)

    /**
     * Converts the domain model to its DTO before calling the data source, unlike createProfile
     * and updateProfile, which take a ready NutritionProfileToSend.
     */
    suspend fun createOrUpdateProfile(profile: NutritionProfile) =
        nutritionProfileDataSource.createOrUpdateProfile(NutritionProfileDto.fromDomain(profile))

    /****************************** OPTIONS *******************************************************/
    suspend fun getPhysicalActivityOptions() =
        nutritionProfileDataSource.getPhysicalActivityOpts()

    suspend fun getExcludedAlimentsOptions() =
        nutritionProfileDataSource.getExcludedAlimentsOpts()

    suspend fun getCountryOpts() =
        nutritionProfileDataSource.getCountriesOpts()

    suspend fun getDesiredBalancesOpts() =
        nutritionProfileDataSource.getDesiredBalancesOpts()

    suspend fun getPreferencesOpts() =
        nutritionProfileDataSource.getPreferencesOpts()

    suspend fun getDistributionsByIntake() =
        nutritionProfileDataSource.getDistributionsByIntake()

    suspend fun getDishOrders() =
        nutritionProfileDataSource.getDishOrders()

    suspend fun getIntermittentFastingTypes() =
        nutritionProfileDataSource.getIntermittentFastingTypes()

    /****************************** PROFILE *******************************************************/
    suspend fun getProfileOrCreateCompleteOne(
        profileToSend: NutritionProfileToSend
    ): Either<Error, NutritionProfile> {
        // The client id must be set before any create or update call so that both requests carry
        // it.
        profileToSend.clientId = currentNutritionProfile.clientId
        try {
            var profileFound = false
            when (val response = nutritionProfileDataSource.getProfile(profileToSend.userId)) {
                is Either.Right -> {
                    // A successful lookup clears the flag even when the list is empty. In that
                    // case the flag is set to true again after creation below.
                    currentNutritionProfile.setFirstLaunch(false)

                    val profile = response.success.firstOrNull()
                    if(profile != null) {
                        currentNutritionProfile.currentNutritionProfile = profile
                        profileFound = true
                    }else{
                        nutritionProfileDataSource.createProfile(profileToSend)
                    }
                }
                else -> {
                    // A failed lookup is handled like an empty one. This creation result is not
                    // checked, because the later re-fetch decides success.
                    nutritionProfileDataSource.createProfile(profileToSend)
                }
            }

            if (profileFound) return Either.Right(currentNutritionProfile.currentNutritionProfile!!)

            // Reached only after a creation attempt. The profile is read again so the cache holds
            // the stored copy.
            val profile = nutritionProfileDataSource.getProfile(profileToSend.userId)
            when (profile) {
                is Either.Right -> {
                    currentNutritionProfile.setFirstLaunch(true)
                }
                else -> {
                    return Either.Left(Error())
                }
            }

            // first() throws on an empty list, and the catch below turns that into Either.Left.
            currentNutritionProfile.currentNutritionProfile = (profile as Either.Right).success.first()
            // Sends the full profile to complete the new record. A Left here returns before the
            // menu notification fires.
            val updateProfileCompleteResponse = updateProfile(profileToSend)
            if (updateProfileCompleteResponse is Either.Left) {
                return Either.Left(Error())
            }

            NutritionEventManager.notifyMenuCreated()

            return Either.Right(currentNutritionProfile.currentNutritionProfile!!)

        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception from the data source or first() ends as an Error with no message.
            return Either.Left(Error())
        }
    }
}
