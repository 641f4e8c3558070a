/*
 * Asks MenuRepository for an alternative intake, addressed by user, day number, intake id and
 * dish-order id, and returns the result typed as a WeeklyMenu.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.domain.model.WeeklyMenu

class GetAlternativeIntake(private val menuRepository: MenuRepository) :
    UseCase<WeeklyMenu, GetAlternativeIntake.Params>() {

    /**
     * The four Params fields go to the repository in declaration order, and its Either, whether
     * failure or success, comes back untouched.
     */
    override suspend fun run(params: Params): Either<Error, WeeklyMenu> = menuRepository.getAlternativeIntake(
        params.userId,
        params.dayNum,
        params.intakeId,
        params.dishOrderId
    )

    data class Params(
        val userId: String,
        val dayNum: Int,
        val intakeId: Long,
        val dishOrderId: Long
    )
}
