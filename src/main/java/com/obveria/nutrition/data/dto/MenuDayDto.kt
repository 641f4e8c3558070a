/*
 * Maps a server menu day and its intakes onto the domain MenuDay and Intake models.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.nutrition.domain.model.FavoriteToSend
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.domain.model.MenuDay

data class MenuDayDto(
    @SerializedName("DayNum") val dayNum: Int,
    @SerializedName("Intakes") val intakes: List<IntakeDto>
) {
    /**
     * Hands this day's dayNum to every intake, because IntakeDto has no day field of its own; a
     * DayNum of 3 gives intakes all tagged with day 3.
     */
    fun toDomain() = MenuDay(dayNum, intakes.map { it.toDomain(dayNum) })
}

data class IntakeDto(
    @SerializedName("IntakeId") val intakeId: Long,
    @SerializedName("IntakeName") val name: String,
    @SerializedName("Dishes") val dishes: List<FavoriteToSend>
) {
    fun toDomain(dayNum: Int) = Intake(dayNum, intakeId, name, dishes.map { it.toDomain() })
}
