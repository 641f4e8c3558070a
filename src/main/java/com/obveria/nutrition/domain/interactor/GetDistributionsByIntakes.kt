/*
 * Reads the distribution-by-intake entries through
 * NutritionProfileRepository.getDistributionsByIntake and returns that Either directly; with
 * UseCase.None as its parameter type, it needs nothing from the caller.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.DistributionByIntake

class GetDistributionsByIntakes(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<DistributionByIntake>, UseCase.None>() {

    override suspend fun run(params: None): Either<Error, List<DistributionByIntake>> =
        nutritionProfileRepository.getDistributionsByIntake()
}
