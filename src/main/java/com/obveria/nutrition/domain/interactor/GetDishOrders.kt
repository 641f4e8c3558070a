/*
 * Fetches the dish-order options from NutritionProfileRepository without any input, taking
 * UseCase.None, and passes the repository's Either result through unchanged.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.DishOrder

class GetDishOrders(
    private val nutritionProfileRepository: NutritionProfileRepository
) : UseCase<List<DishOrder>, UseCase.None>() {

    override suspend fun run(params: None): Either<Error, List<DishOrder>> =
        nutritionProfileRepository.getDishOrders()
}
