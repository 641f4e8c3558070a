package com.obveria.nutrition.data.datasource

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.data.dto.Favorites

interface FavoritesDataSource {
    suspend fun getFavorites(userId: String): Either<Error, List<Favorites>>
    suspend fun toggleFavorite(memberId: Long, mealId: Long): Either<Error, Any>
    suspend fun addToFavorites(userId: String, dish: AddDishFavoritesRequest): Either<Error, Any>
    suspend fun removeFromFavorites(userId: String, dishId: Long): Either<Error, Any>
}
