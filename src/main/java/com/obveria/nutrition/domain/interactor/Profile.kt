/*
 * Three nutrition-profile use cases that forward their Params to NutritionProfileRepository and
 * pass its Either straight back. The internal constructors keep construction inside the module.
 * GetNutritionProfile returns a list. NutritionMenuPresenter reads that list by taking its first
 * entry, treats an empty list as having no profile, and then runs CreateProfile with the
 * configured default.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.domain.model.NutritionProfile

class UpdateProfile internal constructor(private val nutritionProfileRepository: NutritionProfileRepository) :
    UseCase<Any, UpdateProfile.Params>() {

    override suspend fun run(params: Params): Either<Error, Any> =
        nutritionProfileRepository.updateProfile(params.profile)

    data class Params(val profile: NutritionProfileToSend)
}

/**
 * On success the right side holds the NutritionProfile that getProfileOrCreateCompleteOne returns
 * for the sent profile.
 */
class CreateProfile internal constructor(private val nutritionProfileRepository: NutritionProfileRepository) :
    UseCase<NutritionProfile, CreateProfile.Params>() {

    override suspend fun run(params: Params): Either<Error, NutritionProfile> =
        nutritionProfileRepository.getProfileOrCreateCompleteOne(params.profile)

    data class Params(val profile: NutritionProfileToSend)
}

class GetNutritionProfile internal constructor(private val nutritionProfileRepository: NutritionProfileRepository) :
    UseCase<List<NutritionProfile>, GetNutritionProfile.Params>() {

    override suspend fun run(params: Params): Either<Error, List<NutritionProfile>> =
        nutritionProfileRepository.getProfile(params.userId)

    data class Params(val userId: String)
}
