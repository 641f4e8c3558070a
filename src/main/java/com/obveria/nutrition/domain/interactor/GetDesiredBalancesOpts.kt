/*
 * Loads the desired-balance options from NutritionProfileRepository; it needs no parameters
 * (UseCase.None) and does no mapping, so both lists and failures come straight from the
 * repository.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.DesiredBalanceOpt

class GetDesiredBalancesOpts(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<DesiredBalanceOpt>, UseCase.None>() {

    override suspend fun run(params: None): Either<Error, List<DesiredBalanceOpt>> =
        nutritionProfileRepository.getDesiredBalancesOpts()
}
