/*
 * Draws the loaded goals, then starts the next step of the chain.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal

class GoalsLoadedHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) : Function1<List<TrainingConfigurationGoal>, Unit> {

  override fun invoke(it: List<TrainingConfigurationGoal>) {
    (presenter.view as TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView).drawGoals(it)
    // The chain runs in this order: goals, health problems, equipment, activities.
    presenter.getHealthProblems()
  }
}
