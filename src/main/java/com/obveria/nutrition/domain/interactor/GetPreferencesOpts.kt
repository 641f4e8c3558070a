/*
 * Fetches the preference options through NutritionProfileRepository.getPreferencesOpts, taking
 * UseCase.None, and returns the repository's Either without touching either its success or its
 * failure side.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.PreferenceOpt

class GetPreferencesOpts(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<PreferenceOpt>, UseCase.None>() {

    override suspend fun run(params: None): Either<Error, List<PreferenceOpt>> =
        nutritionProfileRepository.getPreferencesOpts()
}
