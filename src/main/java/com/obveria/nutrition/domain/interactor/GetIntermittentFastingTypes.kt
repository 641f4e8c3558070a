/*
 * Retrieves the intermittent-fasting types from NutritionProfileRepository; the use case takes
 * UseCase.None, so callers supply nothing, and the repository's success list or failure is
 * returned without change.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.IntermittentFasting

class GetIntermittentFastingTypes(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<IntermittentFasting>, UseCase.None>() {

    override suspend fun run(params: None): Either<Error, List<IntermittentFasting>> =
        nutritionProfileRepository.getIntermittentFastingTypes()
}
