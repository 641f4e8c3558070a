/*
 * Declares the suspending calls for a user's nutrition profile, for the option lists a profile can
 * pick from, and for login. The profile read answers domain models, the option reads answer the
 * DTO lists of the options file, and the three writes answer the raw Ktor HttpResponse, so callers
 * inspect status and body themselves. Every call wraps its result in Either, with Error as the
 * other side.
 */
package com.obveria.nutrition.data.datasource

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.dto.CountryOpt
import com.obveria.nutrition.data.dto.DesiredBalanceOpt
import com.obveria.nutrition.data.dto.DishOrder
import com.obveria.nutrition.data.dto.DistributionByIntake
import com.obveria.nutrition.data.dto.ExcludedAlimentOpt
import com.obveria.nutrition.data.dto.IntermittentFasting
import com.obveria.nutrition.data.dto.LoginDto
import com.obveria.nutrition.data.dto.NutritionProfileDto
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.data.dto.PhysicalActivityOpt
import com.obveria.nutrition.data.dto.PreferenceOpt
import com.obveria.nutrition.domain.model.NutritionProfile
import io.ktor.client.statement.HttpResponse

interface NutritionProfileDataSource {
    suspend fun getProfile(userId: String): Either<Error, List<NutritionProfile>>
    /**
     * Takes the server-shaped NutritionProfileDto, whereas createProfile and updateProfile take
     * NutritionProfileToSend, so the caller picks the call that matches the type it holds.
     */
    suspend fun createOrUpdateProfile(profile: NutritionProfileDto): Either<Error, HttpResponse>
    suspend fun createProfile(profile: NutritionProfileToSend): Either<Error, HttpResponse>
    suspend fun updateProfile(profile: NutritionProfileToSend): Either<Error, HttpResponse>
    suspend fun getPhysicalActivityOpts(): Either<Error, List<PhysicalActivityOpt>>
    suspend fun getCountriesOpts(): Either<Error, List<CountryOpt>>
    suspend fun getDesiredBalancesOpts(): Either<Error, List<DesiredBalanceOpt>>
    suspend fun getPreferencesOpts(): Either<Error, List<PreferenceOpt>>
    suspend fun getDistributionsByIntake(): Either<Error, List<DistributionByIntake>>
    suspend fun getDishOrders(): Either<Error, List<DishOrder>>
    suspend fun getIntermittentFastingTypes(): Either<Error, List<IntermittentFasting>>
    suspend fun getExcludedAlimentsOpts(): Either<Error, List<ExcludedAlimentOpt>>
    /**
     * The third credential travels alongside username and password; a success yields the token,
     * clientId and clientAlias held by LoginDto.
     */
    suspend fun login(username: String, password: String, fitnessHutUsername: String): Either<Error, LoginDto>
}
