package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.TrainingClass

internal class MoreActivitiesAction(
    private val activities: List<TrainingClass>,
    private val presenter: TrainingConfigurationBottomSheetDialogPresenter
) :
    () -> Unit {
    // Clears the shown activities, then reselects the ones the presenter keeps as selected
    override fun invoke() {
        // Every shown activity is unselected first, so only what selectedActivities holds stays
        // selected afterwards.
        activities.forEach { presenter.view.unselectActivity(it) }
        presenter.selectedActivities.forEach { presenter.view.selectActivity(it) }
    }
}
