/*
 * Draws the loaded health problems and moves the chain on to equipment.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem

class HealthProblemsLoadedHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) : Function1<List<TrainingConfigurationHealthProblem>, Unit> {

  override fun invoke(it: List<TrainingConfigurationHealthProblem>) {
    (presenter.view as TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView).drawHealthProblems(it)
    // Equipment must load before activities, because the activities handler reads allEquipment.
    presenter.getEquipment()
  }
}
