/*
 * Presenter of the bottom sheet that picks extra activities. attach draws the whole list first and
 * then marks each activity that is already chosen. After that, the view's clicks and save button
 * drive onActivityClicked and onSaveClicked. Because clicks edit the chosen list the caller passed
 * in whenever that list can be used as mutable, the caller reads the result from its own list.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.domain.model.TrainingClass

/**
 * Picks among all the activities: a click toggles one in [selectedActivities] (the
 * configuration sheet's own list); save hands the choice back through [callback].
 */
class MoreActivitiesSelectorBottomSheetDialogPresenter(
    view: MoreActivitiesSelectorBottomSheetDialogView,
    executor: Executor,
    private val activities: List<TrainingClass>,
    selectedActivities: List<TrainingClass>,
    private val callback: () -> Unit
) : Presenter<MoreActivitiesSelectorBottomSheetDialogPresenter.MoreActivitiesSelectorBottomSheetDialogView>(executor, view) {

    /**
     * When the cast succeeds, the caller's own list is edited in place. Only when it fails are the
     * clicks applied to a private copy, which the caller never sees.
     */
    private val selected = selectedActivities as? MutableList<TrainingClass> ?: selectedActivities.toMutableList()

    override fun attach() {
        view.drawActivities(activities)
        selected.forEach { view.selectActivity(it) }
    }

    fun onActivityClicked(activity: TrainingClass) {
        // remove returns true only if the activity was present, so one click toggles it. Clicking
        // an activity twice marks and then unmarks it. Matching uses TrainingClass equality.
        if (selected.remove(activity)) {
            view.unselectActivity(activity)
        } else {
            selected.add(activity)
            view.selectActivity(activity)
        }
    }

    fun onSaveClicked() {
        // The callback runs before the sheet closes, so the caller reacts while the view still
        // exists.
        callback()
        view.closeView()
    }

    fun onDismiss() {
    }

    override fun detach() {
    }

    interface MoreActivitiesSelectorBottomSheetDialogView : Presenter.View {
        fun drawActivities(activities: List<TrainingClass>)
        fun selectActivity(activity: TrainingClass)
        fun unselectActivity(activity: TrainingClass)
        fun closeView()
    }
}
