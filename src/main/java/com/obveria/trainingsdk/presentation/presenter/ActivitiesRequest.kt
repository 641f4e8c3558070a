/*
 * Fetches the training activities by passing the stored user token to the presenter's
 * getTrainingConfigurationActivities and returns its Either result unchanged.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationActivities
import com.obveria.trainingsdk.domain.model.TrainingClass

class ActivitiesRequest(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) {
  suspend operator fun invoke(): Either<Error, List<TrainingClass>> {
    // The token must be present, or the !! throws before any request is made.
    val params = GetTrainingConfigurationActivities.Params(presenter.applicationAuthTokenSp.getUserToken()!!)
    return presenter.getTrainingConfigurationActivities(params)
  }
}
