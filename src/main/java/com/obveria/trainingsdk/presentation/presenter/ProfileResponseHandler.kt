/*
 * Handles a profile response by converting it to a TrainingProfile and publishing it as the
 * current training profile, then hides the progress view and closes the presenter's view with
 * true.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.legacy.api.model.ProfileResponse

internal class ProfileResponseHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) :
    (ProfileResponse) -> Unit {
    override fun invoke(response: ProfileResponse) {
        CurrentTrainingProfile.getInstance().value = TrainingProfile.fromProfileResponse(response)
        with(presenter.view) {
            hideProgressView()
            closeView(true)
        }
    }
}
