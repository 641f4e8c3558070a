/*
 * Fetches a user's weekly menu from MenuRepository by userId and returns that Either unchanged.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.domain.model.WeeklyMenu
import kotlinx.coroutines.flow.MutableStateFlow

class GetWeeklyMenu(
    private val menuRepository: MenuRepository
) : UseCase<WeeklyMenu, GetWeeklyMenu.Params>() {

    /**
     * Holds the flow object that menuRepository.menu returned at construction, so observers here
     * and writes through this property share that same MutableStateFlow.
     */
    val menu: MutableStateFlow<WeeklyMenu?> = menuRepository.menu

    override suspend fun run(params: Params): Either<Error, WeeklyMenu> =
        menuRepository.getWeeklyMenu(params.userId)

    data class Params(val userId: String)
}
