/*
 * Shows one favorite dish and lets the user toggle whether it is saved as a favorite. attach draws
 * the button state and the dish. A click on the button shows progress, then calls the add or
 * remove use case off the main thread and applies the outcome back on the presenter's scope. The
 * isFav flag is the shared state: it picks which call a click makes and changes only when a call
 * succeeds.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.domain.interactor.AddDishToFavorites
import com.obveria.nutrition.domain.interactor.RemoveFromFavorites
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.FavoriteToSend
import com.obveria.nutrition.presentation.ui.model.FavoriteUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteDetailsPresenter(
    view: FavoriteDetailsView,
    executor: Executor,
    private val favorite: FavoriteUI,
    private val addDishToFavorites: AddDishToFavorites,
    private val removeFromFavorites: RemoveFromFavorites,
    private val currentNutritionProfile: CurrentNutritionProfile
) : Presenter<FavoriteDetailsPresenter.FavoriteDetailsView>(executor, view) {

    /**
     * Starts true because the screen opens on a dish that is already a favorite, so the first
     * click removes it.
     */
    private var isFav = true

    /**
     * Sets the button image before rendering the dish, so both reflect isFav from the start.
     */
    override fun attach() {
        if (isFav) {
            getView().setFavoriteButtonCheckedImage()
        } else {
            getView().setFavoriteButtonUncheckedImage()
        }
        getView().renderFavoriteDetails(favorite)
    }

    /**
     * Progress is shown here for both paths, and each path's result handler hides it again, on
     * success or failure.
     */
    fun onFavoriteButtonClicked() {
        getView().showProgressView()
        if (!isFav) {
            tryAddToFavorites()
        } else {
            tryRemoveFromFavorites()
        }
    }

    /**
     * A null userId becomes an empty string in both the params and the request body, so the call
     * still runs.
     */
    private fun tryAddToFavorites() {
        scope.launch {
            // Only the use case call runs on the IO dispatcher; the result is then handled in the
            // scope's own context, where the view is touched.
            val res = withContext(Dispatchers.IO) {
                addDishToFavorites.invoke(
                    AddDishToFavorites.Params(
                        userId = currentNutritionProfile.userId ?: "",
                        request = AddDishFavoritesRequest(
                            userId = currentNutritionProfile.userId ?: "",
                            dish = FavoriteToSend(
                                id = favorite.id,
                                name = favorite.name,
                                orderId = favorite.orderId,
                            orderName = favorite.orderName,
                            carbs = favorite.carbs,
                            proteins = favorite.proteins,
                            fats = favorite.fats,
                            kcal = favorite.kcal,
                            difficulty = favorite.difficulty,
                            ingredients = favorite.ingredients,
                            recipe = favorite.recipe,
                            image = favorite.image,
                            dishOrderNames = favorite.dishOrderNames,
                            binaryName = favorite.binaryName,
                            preferences = favorite.preferences
                        )
                    )
                )
                )
            }
            // The first lambda is handled as the failure branch: it hides progress but leaves
            // isFav and the button image unchanged.
            res.fold(
                {
                    println("Debug: Error adding to favorites: ERROR: $it")
                    getView().hideProgressView()
                },
                {
                    // Only the add path notifies NutritionEventManager; a removal sends no event.
                    NutritionEventManager.notifyAddToFavorites()
                    getView().hideProgressView()
                    isFav = true
                    getView().setFavoriteButtonCheckedImage()
                }
            )
        }
    }

    private fun tryRemoveFromFavorites() {
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                removeFromFavorites.invoke(RemoveFromFavorites.Params(
                    userId = currentNutritionProfile.userId ?: "",
                    dishId = favorite.id
                ))
            }
            // As in the add path, a failure keeps isFav as it was, so the next click retries the
            // same action.
            res.fold(
                {
                    println("Debug: Error adding to favorites: ERROR: $it")
                    getView().hideProgressView()
                },
                {
                    getView().hideProgressView()
                    isFav = false
                    getView().setFavoriteButtonUncheckedImage()
                }
            )
        }
    }

    fun onBackButtonClicked() {
        getView().closeView()
    }

    override fun detach() {}

    /**
     * The progress methods used above come from Presenter.View, not from this interface.
     */
    interface FavoriteDetailsView : Presenter.View {
        fun renderFavoriteDetails(favorite: FavoriteUI)
        fun setFavoriteButtonCheckedImage()
        fun setFavoriteButtonUncheckedImage()
        fun closeView()
    }

}
