/*
 * Holds a weekly menu as the server returns it in JSON and converts it to the domain model.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.nutrition.domain.model.WeeklyMenu

data class WeeklyMenuDto(
    @SerializedName("Processed") val processed: Boolean,
    @SerializedName("ViableKcal") val viableKcal: Boolean,
    @SerializedName("KcalMedia") val kcalDay: Float,
    @SerializedName("Days") val menuDays: List<MenuDayDto>,
) {
    fun toDomain(): WeeklyMenu {
        return WeeklyMenu(
            processed=processed,
            viableKcal=viableKcal,
            kcalDay=kcalDay,
            menuDays=menuDays.map { it.toDomain() },
        )
    }
}
