/*
 * Fetches equipment using the stored user token and the SDK's configured language code, and
 * returns the presenter's Either result.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Either
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationEquipment
import com.obveria.trainingsdk.domain.model.Material

class EquipmentRequest(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) {
  suspend operator fun invoke(): Either<Error, List<Material>> {
    // A null stored token makes the !! throw instead of sending a request.
    val params = GetTrainingConfigurationEquipment.Params(
      presenter.applicationAuthTokenSp.getUserToken()!!,
      TrainingSdk.config.language.languageCode
    )
    return presenter.getTrainingConfigurationEquipment(params)
  }
}
