/*
 * Four favourite-dish use cases, each a UseCase whose run forwards its Params to one
 * FavoritesRepository call. Each returns that call's Either unchanged, so failures arrive on the
 * left with no handling here. Callers build them around a shared repository, as the details
 * screens do, and run them off the main thread. The user ids here are Strings, while
 * ToggleFavorite takes Long member and meal ids.
 */
package com.obveria.nutrition.domain.interactor

import com.obveria.nutrition.core.Either
import com.obveria.nutrition.core.UseCase
import com.obveria.nutrition.data.FavoritesRepository
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.data.dto.Favorites

/**
 * The list holds the data.dto Favorites type, not the domain model class of the same name.
 */
class GetFavorites(private val favoritesRepository: FavoritesRepository) :
    UseCase<List<Favorites>, GetFavorites.Params>() {

    override suspend fun run(params: Params): Either<Error, List<Favorites>> =
        favoritesRepository.getFavorites(params.userId)

    data class Params(val userId: String)
}

class ToggleFavorite(private val favoritesRepository: FavoritesRepository) :
    UseCase<Any, ToggleFavorite.Params>() {

    override suspend fun run(params: Params): Either<Error, Any> =
        favoritesRepository.toggleFavorite(params.memberId, params.mealId)

    data class Params(val memberId: Long, val mealId: Long)
}

class AddDishToFavorites(private val favoritesRepository: FavoritesRepository) :
    UseCase<Any, AddDishToFavorites.Params>() {

    override suspend fun run(params: Params): Either<Error, Any> =
        favoritesRepository.addToFavorites(params.userId, params.request)

    data class Params(val userId: String, val request: AddDishFavoritesRequest)
}

class RemoveFromFavorites(private val favoritesRepository: FavoritesRepository) :
    UseCase<Any, RemoveFromFavorites.Params>() {

    override suspend fun run(params: Params): Either<Error, Any> =
        favoritesRepository.removeFromFavorites(params.userId, params.dishId)

    data class Params(val userId: String, val dishId: Long)
}
