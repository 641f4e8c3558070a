/*
 * Drives a favorites screen: on attach it shows progress, loads favorites for userId off the main
 * thread, and hands the dishes of the first returned entry to the view as domain dishes. Back and
 * item clicks go straight to the view.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.domain.interactor.GetFavorites
import com.obveria.nutrition.domain.model.Dish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesPresenter(
    view: FavoritesView,
    executor: Executor,
    val getFavorites: GetFavorites,
    val userId: String?,
) : Presenter<FavoritesPresenter.FavoritesView>(executor, view) {

    fun onBackButtonClicked() {
        view.closeView()
    }

    fun onFavoriteClicked(favorite: Dish) {
        view.showFavoriteDetailsView(favorite)
    }

    override fun attach() {
        view.showProgressView()
        // With a null userId nothing is loaded, and the view only gets hideProgressView.
        userId?.let {
            scope.launch {
                val response = withContext(Dispatchers.IO) {
                    getFavorites.invoke(GetFavorites.Params(it))
                }
                // Both branches hide the progress view, and a failure shows nothing else.
                response.fold(
                    {
                        view.hideProgressView()
                    },
                    { favoritesWeek ->
                        view.hideProgressView()
                        // Only the first entry's dishes are shown. An empty result leaves the view
                        // without any showFavorites call.
                        if (favoritesWeek.isNotEmpty()) {
                            val favoritesDomain = favoritesWeek[0].dishes.map { it.toDomain() }
                            view.showFavorites(favoritesDomain as MutableList<Dish>)
                        }
                    }
                )
            }
        } ?: run {
            view.hideProgressView()
        }

    }

    override fun detach() {

    }

    interface FavoritesView : View {
        fun showFavorites(favorites: List<Dish>)
        fun showFavoriteDetailsView(favorite: Dish)
        fun showInfoDialogView(favorite: Dish)
        fun closeView()
    }

}
