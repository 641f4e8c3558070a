/*
 * Makes sure a nutrition profile exists, then loads the weekly menu: run first calls
 * getProfileOrCreateCompleteOne and asks MenuRepository for the menu by the profile's userId only
 * when that call succeeds.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.dto.NutritionProfileToSend
import com.obveria.nutrition.domain.model.WeeklyMenu

class GetMenuOrCreateOne(
    private val menuRepository: MenuRepository,
    private val profileRepository: NutritionProfileRepository
) : UseCase<WeeklyMenu, GetMenuOrCreateOne.Params>() {

    override suspend fun run(params: Params): Either<Error, WeeklyMenu> {
        val response = profileRepository.getProfileOrCreateCompleteOne(params.profile)
        if (response is Either.Left) {
            // If the profile step fails, run ends here with a new Error(), so the menu is never
            // requested and the repository's own failure is not passed on.
            return Either.Left(Error())
        }
        val result = menuRepository.getWeeklyMenu(params.profile.userId)
        // A failed menu fetch is likewise replaced by a new Error().
        return if (result is Either.Right) Either.Right(result.success) else Either.Left(Error())
    }

    data class Params(
        val profile: NutritionProfileToSend,
    )
}
