package com.obveria.nutrition.data

import com.obveria.nutrition.data.datasource.FavoritesDataSource
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest

class FavoritesRepository(private val favoritesDataSource: FavoritesDataSource) {

    suspend fun getFavorites(userId: String) = favoritesDataSource.getFavorites(userId)

    suspend fun toggleFavorite(memberId: Long, mealId: Long) = favoritesDataSource.toggleFavorite(memberId, mealId)

    suspend fun addToFavorites(userId: String, dish: AddDishFavoritesRequest) =
        favoritesDataSource.addToFavorites(userId, dish)

    suspend fun removeFromFavorites(userId: String, dishId: Long) =
        favoritesDataSource.removeFromFavorites(userId, dishId)
}
