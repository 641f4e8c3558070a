/*
 * Maps the server's favourites reply onto the domain Favorites and defines flat payloads whose
 * JSON keys are fixed by @SerializedName or, for AlternativeIntakeDto, by the capitalised property
 * names themselves.
 */
package com.obveria.nutrition.data.dto

import com.google.gson.annotations.SerializedName
import com.obveria.nutrition.domain.model.FavoriteToSend

/** The favourite dishes of a user as the server answers them. */
data class Favorites(
    @SerializedName("UserId") val userId: String,
    @SerializedName("Dishes") val dishes: List<FavoriteToSend>
) {
    /**
     * Converts each FavoriteToSend in list order; an empty Dishes list gives domain Favorites with
     * no dishes.
     */
    fun toDomain() = com.obveria.nutrition.domain.model.Favorites(userId, dishes.map { it.toDomain() })
}

data class AddDishFavoritesRequest(
    @SerializedName("UserId") val userId: String,
    @SerializedName("Dish") val dish: FavoriteToSend
)

data class ToggleFavoriteParamsDto(
    @SerializedName("SettingId") val settingId: Long,
    @SerializedName("MealId") val mealId: Long
)

data class AlternativeIntakeDto(
    val UserId: String,
    val DayNum: Int,
    val IntakeId: Long,
    val DishOrderId: Long,
    val Language: String
)
