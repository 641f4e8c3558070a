/*
 * Sends the edited nutrition profile when the generate-menu action is clicked, then tells the view
 * to show the generating-menu screen once the update succeeds. Each click starts a new coroutine
 * on the presenter's scope. attach and detach do nothing.
 */
package com.obveria.nutrition.presentation.presenter

import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.core.NutritionProfileDataSend
import com.obveria.nutrition.core.Presenter
import com.obveria.nutrition.domain.interactor.UpdateProfile
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenerateMenuPresenter(
    view: GenerateMenuView,
    executor: Executor,
    private val updateNutritionProfile: UpdateProfile,
    private val editorProfile: NutritionSettingsVM.EditorProfile,
) : Presenter<GenerateMenuPresenter.GenerateMenuView>(executor, view) {

    fun onGenerateMenuViewClicked() {
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                // The payload is built inside the IO block, so reading editorProfile also happens
                // off the main thread.
                val result = NutritionProfileDataSend(editorProfile).getProfileToSend()
                updateNutritionProfile.invoke(UpdateProfile.Params(result))
            }

            // On failure the view is not notified and only a debug line is printed, so the screen
            // stays as it was.
            res.fold(
                { error -> println("Debug: Error updating nutrition profile: ERROR: $error") },
                {
                    println("Debug: Nutrition profile updated successfully")
                    // The screen changes only after a successful update, and showNutritionMenuView
                    // is not called here.
                    view.showGeneratingMenuView()
                }
            )

        }

    }

    override fun attach() {

    }

    override fun detach() {

    }

    interface GenerateMenuView : View {
        fun showGeneratingMenuView()
        fun showNutritionMenuView()
    }

}
