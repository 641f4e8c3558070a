/*
 * Drives a screen that shows the dishes of one intake of a menu day, one dish per pager page, and
 * keeps a favorite button in step with the user's saved favorites. Attaching loads the favorites
 * on the IO dispatcher, caches the first returned set and redraws the button for the page being
 * shown. A favorite click adds or removes the current dish and then reloads the favorites. The
 * alternative-intake action fetches a new menu, replaces intakeDishes and hands the matching
 * intake to the view.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.data.dto.AddDishFavoritesRequest
import com.obveria.nutrition.domain.interactor.AddDishToFavorites
import com.obveria.nutrition.domain.interactor.GetAlternativeIntake
import com.obveria.nutrition.domain.interactor.GetFavorites
import com.obveria.nutrition.domain.interactor.RemoveFromFavorites
import com.obveria.nutrition.domain.interactor.ToggleFavorite
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.Favorites
import com.obveria.nutrition.domain.model.FavoriteToSend
import com.obveria.nutrition.presentation.ui.mapper.DishMapper
import com.obveria.nutrition.presentation.ui.mapper.IntakeMapper
import com.obveria.nutrition.presentation.ui.model.DishUI
import com.obveria.nutrition.presentation.ui.model.IntakeUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntakeDetailsPresenter(
    view: IntakeDetailsPresenter.IntakeDetailsView,
    executor: Executor,
    private val currentNutritionProfile: CurrentNutritionProfile,
    private val intakeId: Long,
    private var intakeDishes: List<DishUI>,
    private val numDay: Int,
    private var isFav: Boolean,
    private val getAlternativeIntake: GetAlternativeIntake,
    private val toggleFavorite: ToggleFavorite,
    private val getFavorites : GetFavorites,
    private val addDishToFavorites: AddDishToFavorites,
    private val removeFromFavorites: RemoveFromFavorites
) : Presenter<IntakeDetailsPresenter.IntakeDetailsView>(executor, view) {

    /**
     * Remembered so that a favorites reload that finishes later can redraw the button for the page
     * the user is on.
     */
    private var currentDishPage = 0
    /**
     * Starts with no dishes, so isFavorite is false for every dish until the first successful load
     * replaces it.
     */
    private var favorites = Favorites("", emptyList())


    override fun attach() {
        tryGetFavorites()
    }

    override fun detach() {
    }


    private fun tryGetFavorites(){
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getFavorites(GetFavorites.Params(currentNutritionProfile.userId ?: ""))
            }
            result.fold(
                left = {
                    println("Debug: Error getting favorites: ERROR: $it")
                },
                right = {
                    if(it.isNotEmpty()) {
                        // Only the first returned entry is used. An empty list keeps the earlier
                        // cache and leaves the button untouched.
                        favorites = it[0].toDomain()
                        // Redraws the button now that the cache may have changed, since the page
                        // itself did not change.
                        onDishPageSelected(currentDishPage)
                    }
                }
            )
        }
    }


    /**
     * Linear scan of the cached favorites by dish id. It stops at the first match.
     */
    private fun isFavorite(dishId: Long): Boolean {
        for(dish in favorites.dishes) {
            if(dish.id == dishId) {
                return true
            }
        }
        return false
    }



    fun onBackButtonClicked() {
        view.closeView()
    }

    /**
     * pagerCurrentPosition indexes intakeDishes to pick the orderId that is sent, so it must be a
     * valid index into the current list.
     */
    fun onAlternativeIntakeButtonClicked(pagerCurrentPosition: Int) {
        view.showProgressView()
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getAlternativeIntake(
                    GetAlternativeIntake.Params(
                        currentNutritionProfile.userId ?: "",
                        numDay,
                        intakeId,
                        intakeDishes[pagerCurrentPosition].orderId
                    )
                )
            }

            // A failure only hides the progress view. On success numDay is read as 1-based, so
            // numDay 3 reads menuDays[2].
            result.fold(
                left = {
                    view.hideProgressView()
                },
                right = {
                    NutritionEventManager.logEvent("nt_alternative")

                    view.hideProgressView()
                    val allIntakes = it.menuDays[numDay - 1].intakes
                    var position = 0
                    for(i in 0 until allIntakes.size) {
                        // Finds the intake with the same intakeId. If several match, the last one
                        // wins. If none match, position stays 0, intakeDishes is unchanged and the
                        // first intake is shown.
                        if(allIntakes[i].intakeId == intakeId) {
                            // Replacing the list makes later page selections and favorite clicks
                            // index the new dishes rather than the old ones.
                            intakeDishes = DishMapper().transform(allIntakes[i].dishes)
                            position = i
                        }
                    }
                    view.showIntake(IntakeMapper().transform(allIntakes[position]), pagerCurrentPosition)
                }
            )
        }
    }

    /**
     * The add-or-remove choice uses the cached favorites, which change only after a reload that
     * follows a successful add or remove finishes.
     */
    fun onFavoriteButtonClicked(dishPosition: Int) {
        if(isFavorite(intakeDishes[dishPosition].id)) {
            tryRemoveDishToFavorites(intakeDishes[dishPosition])
        }
        else {
            tryAddDishToFavorites(intakeDishes[dishPosition])
        }
    }


    /**
     * Called by the pager and after each favorites load. position must be a valid index into
     * intakeDishes.
     */
    fun onDishPageSelected(position: Int) {
        currentDishPage = position
        if(isFavorite(intakeDishes[position].id)) {
            view.setFavoriteButtonCheckedImage()
        }
        else {
            view.setFavoriteButtonUncheckedImage()
        }
    }


    /**
     * Sends a full copy of the dish fields, not just its id, together with the user id.
     */
    private fun tryAddDishToFavorites(dish: DishUI) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                addDishToFavorites(
                    AddDishToFavorites.Params(
                        currentNutritionProfile.userId ?: "",
                        AddDishFavoritesRequest(
                            currentNutritionProfile.userId ?: "",
                            FavoriteToSend(
                                dish.id,
                                dish.name,
                                dish.orderId,
                                dish.orderName,
                                dish.carbs,
                                dish.proteins,
                                dish.fats,
                                dish.kcal,
                                dish.difficulty,
                                dish.ingredients,
                                dish.recipe,
                                dish.image,
                                dish.dishOrderNames,
                                dish.binaryName,
                                dish.preferences
                            )
                        )
                    )
                )
            }
            // On success the button is checked right away, and the favorites are reloaded so the
            // cache matches the server. A failure is only printed.
            result.fold(
                left = {
                    println("Debug: Error adding to favorites: ERROR: $it")
                },
                right = {
                    NutritionEventManager.notifyAddToFavorites()
                    view.setFavoriteButtonCheckedImage()
                    tryGetFavorites()
                }
            )
        }
    }

    /**
     * Removal is keyed by the user id and the dish id only.
     */
    private fun tryRemoveDishToFavorites(dish: DishUI) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                removeFromFavorites(RemoveFromFavorites.Params(
                    currentNutritionProfile.userId ?: "",
                    dish.id
                ))
            }
            // On success the button is unchecked and the cache is reloaded. A failure is only
            // printed and leaves the button as it was.
            result.fold(
                left = {
                    println("Debug: Error adding to favorites: ERROR: $it")
                },
                right = {
                    view.setFavoriteButtonUncheckedImage()
                    tryGetFavorites()
                }
            )
        }
    }


    /**
     * Callbacks the screen must provide. This presenter never calls disableFavoriteButton or
     * enableFavoriteButton.
     */
    interface IntakeDetailsView: View {
        fun showIntake(intake: IntakeUI, pagerPosition: Int)
        fun disableFavoriteButton()
        fun enableFavoriteButton()
        fun setFavoriteButtonCheckedImage()
        fun setFavoriteButtonUncheckedImage()
        fun closeView()
    }
}
