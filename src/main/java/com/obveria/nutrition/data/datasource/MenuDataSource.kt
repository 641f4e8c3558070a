/*
 * Declares suspending lookups of a user's weekly menu and of an alternative intake, both answering
 * Either<Error, WeeklyMenu>.
 */
package com.obveria.nutrition.data.datasource

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.domain.model.WeeklyMenu

interface MenuDataSource {
    suspend fun getWeeklyMenu(userId: String): Either<Error, WeeklyMenu>
    suspend fun getAlternativeIntake(userId: String, dayNum: Int, intakeId: Long, dishOrderId: Long): Either<Error, WeeklyMenu>
}
