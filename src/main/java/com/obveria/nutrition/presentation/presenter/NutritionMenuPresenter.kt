/*
 * Drives the nutrition hub. onStart fetches the member's profile on the IO dispatcher, stores the
 * first one in the shared CurrentNutritionProfile and, when the server returns none, creates one
 * from NutritionConfig. The card handlers then branch on that shared profile, so the weekly menu
 * and fasting cards depend on onStart having stored one. Each result branch after the progress
 * view is shown hides it again.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.domain.interactor.CreateProfile
import com.obveria.nutrition.domain.interactor.GetNutritionProfile
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The nutrition hub: loads the member's profile (creating it from the default user when the
 * server has none) and opens the weekly menu, the menu generation or the fasting screens.
 */
class NutritionMenuPresenter(
    view: NutritionMenuView,
    executor: Executor,
    private val createProfile: CreateProfile,
    private val getNutritionProfile: GetNutritionProfile,
    private val currentNutritionProfile: CurrentNutritionProfile
) : Presenter<NutritionMenuPresenter.NutritionMenuView>(executor, view) {

    fun onStart() {
        // Without a user id nothing is loaded and no progress is shown.
        val userId = currentNutritionProfile.userId ?: return
        view.showProgressView()
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                getNutritionProfile(GetNutritionProfile.Params(userId))
            }
            // A failure only shows a toast; the shared profile is left as it was.
            result.fold(
                left = {
                    view.hideProgressView()
                    view.showErrorToast()
                },
                right = { profiles ->
                    profiles.firstOrNull()?.let {
                        // The let block ends in a Unit call, so the elvis branch runs only when
                        // the list is empty, never after a profile has been stored.
                        currentNutritionProfile.currentNutritionProfile = it
                        view.hideProgressView()
                    } ?: createDefaultProfile()
                }
            )
        }
    }

    /**
     * Runs inside onStart's coroutine; with no configured default user it stops quietly after
     * hiding progress.
     */
    private suspend fun createDefaultProfile() {
        val profile = NutritionConfig.defaultUserToCreate
        if (profile == null) {
            view.hideProgressView()
            return
        }
        val result = withContext(Dispatchers.IO) { createProfile(CreateProfile.Params(profile)) }
        // Progress is hidden before the result is read, so a failed create shows the toast and a
        // successful one shows nothing more.
        view.hideProgressView()
        result.fold(left = { view.showErrorToast() }, right = {})
    }

    fun onProfilerCardClicked() {
        view.showProfilerView()
    }

    fun onWeeklyMenuCardClicked() {
        // With no stored profile, for instance after a failed load, the click opens the menu
        // generation screen instead of the weekly menu.
        if (currentNutritionProfile.currentNutritionProfile == null) {
            view.showGeneratingMenuView()
        } else {
            view.showWeeklyMenuView()
        }
    }

    fun onChatCardClicked() {
        view.showChatView()
    }

    fun onIntermittentFastingCardClicked() {
        // The click does nothing unless a profile is stored and its fasting text is non-null.
        currentNutritionProfile.currentNutritionProfile?.intermittentFasting?.let {
            view.showIntermittentFastingView(it)
        }
    }

    override fun attach() {
    }

    override fun detach() {
    }

    interface NutritionMenuView : View {
        fun goHomeActivity()
        fun showErrorToast()
        fun showProfilerView()
        fun showWeeklyMenuView()
        fun showGeneratingMenuView()
        fun showChatView()
        fun showMealsAndArticlesView()
        fun showIntermittentFastingView(intermittentFastingType: String)
        fun showIntermittentFastingCardView()
    }
}
