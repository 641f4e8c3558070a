/*
 * Fetches weekly menus from the data source and mirrors each outcome into the shared
 * CurrentWeeklyMenu.menu flow, which both fetch methods overwrite.
 */
package com.obveria.nutrition.data

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.datasource.MenuDataSource
import com.obveria.nutrition.domain.model.WeeklyMenu

import kotlinx.coroutines.flow.MutableStateFlow

class MenuRepository(
    private val menuDataSource: MenuDataSource
) {
    /**
     * Points at the same flow as CurrentWeeklyMenu.menu, so every MenuRepository instance and any
     * other reader of that object sees the same value.
     */
    val menu: MutableStateFlow<WeeklyMenu?> = CurrentWeeklyMenu.menu

    suspend fun getWeeklyMenu(userId: String?): Either<Error, WeeklyMenu> {
        val result = menuDataSource.getWeeklyMenu(userId ?: "")
        // A failed fetch clears the flow to null so that observers never keep a stale menu; the
        // result is returned unchanged.
        result.fold(
            {
                CurrentWeeklyMenu.menu.value = null
            },
            { weeklyMenu ->
                CurrentWeeklyMenu.menu.value = weeklyMenu
            }
        )
        return result
    }

    suspend fun getAlternativeIntake(userId: String?, dayNum: Int, intakeId: Long, dishOrderId: Long): Either<Error, WeeklyMenu> {
        val result = menuDataSource.getAlternativeIntake(userId ?: "", dayNum, intakeId, dishOrderId)
        // The response is a whole WeeklyMenu, which replaces the current one; a failure clears it
        // just as in getWeeklyMenu.
        result.fold(
            {
                CurrentWeeklyMenu.menu.value = null
            },
            { weeklyMenu ->
                CurrentWeeklyMenu.menu.value = weeklyMenu
            }
        )
        return result
    }
}
