/*
 * Fetches training goals using the stored user token and the SDK's configured language code, and
 * returns the presenter's Either result.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationGoals
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal

class GoalsRequest(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) {
  suspend operator fun invoke(): Either<Error, List<TrainingConfigurationGoal>> {
    // A null stored token makes the !! throw instead of sending a request.
    val params = GetTrainingConfigurationGoals.Params(
      presenter.applicationAuthTokenSp.getUserToken()!!,
      TrainingSdk.config.language.languageCode
    )
    return presenter.getTrainingConfigurationGoals(params)
  }
}
