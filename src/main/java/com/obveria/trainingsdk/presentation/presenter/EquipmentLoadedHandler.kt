/*
 * Draws the loaded equipment and stores it on the presenter, then requests the activities.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.Material

class EquipmentLoadedHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) : Function1<List<Material>, Unit> {

  override fun invoke(it: List<Material>) {
    (presenter.view as TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView).drawEquipment(it)
    // Must come before getActivities, because ActivitiesLoadedHandler reads allEquipment with !!.
    presenter.allEquipment = it
    presenter.getActivities()
  }
}
