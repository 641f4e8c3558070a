/*
 * Fetches the country options through NutritionProfileRepository.getCountryOpts; it takes
 * UseCase.None because it needs no input, and returns the repository's Either as is.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.CountryOpt

class GetCountries(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<CountryOpt>, UseCase.None>() {
    override suspend fun run(params: None): Either<Error, List<CountryOpt>> =
        nutritionProfileRepository.getCountryOpts()
}
