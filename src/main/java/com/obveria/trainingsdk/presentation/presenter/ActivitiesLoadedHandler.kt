/*
 * Handles the last step of the loading chain: it draws and stores the activities, then restores
 * the saved profile's class and equipment selections before hiding progress.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.TrainingClass

class ActivitiesLoadedHandler(private val presenter: TrainingConfigurationBottomSheetDialogPresenter) : Function1<List<TrainingClass>, Unit> {

  override fun invoke(it: List<TrainingClass>) {
    (presenter.view as TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView).drawActivities(it)

    presenter.allClasses = it
    // Kept off while the saved profile is drawn and selections are restored, and turned back on
    // only afterwards.
    presenter.showGoalPopups = false

    val currentTrainingProfile = CurrentTrainingProfile.instance.geValue()
    presenter.view.drawCurrentConfiguration(currentTrainingProfile)

    presenter.selectedActivities.clear()
    // A class is selected only when the saved profile lists its id; a null profile selects none.
    presenter.selectedActivities.addAll(
      presenter.allClasses!!.filter { currentTrainingProfile?.classes?.contains(it.id) == true }
    )

    // The profile stores selected equipment ids as a comma-separated string
    presenter.selectedEquipments.clear()
    // Relies on allEquipment, which EquipmentLoadedHandler sets earlier; a profile value of "3,7"
    // selects materials 3 and 7.
    presenter.selectedEquipments.addAll(presenter.allEquipment!!.filter {
      currentTrainingProfile?.equipment?.split(",")?.contains(it.id.toString()) == true
    })

    presenter.showGoalPopups = true

    presenter.view.hideProgressView()

    presenter.showTutorialIfNeeded()
  }
}
