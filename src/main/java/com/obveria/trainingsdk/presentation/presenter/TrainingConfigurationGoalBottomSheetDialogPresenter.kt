/*
 * Presenter for the goal bottom sheet. On attach, it asks the view to draw the current rhythm, the
 * date or both, depending on the goal's pace and sport flags. On accept, it checks the entered
 * fields before it notifies the listener and closes the view.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal

class TrainingConfigurationGoalBottomSheetDialogPresenter(
    view: TrainingConfigurationGoalBottomSheetDialogView,
    executor: Executor,
    private val goal: TrainingConfigurationGoal,
    private val listener: TrainingConfigurationGoalListener,
    private val rhythm: String?,
    private val date: String?
) : Presenter<TrainingConfigurationGoalBottomSheetDialogPresenter.TrainingConfigurationGoalBottomSheetDialogView>(executor, view) {
    override fun attach() {
        // Both flags set draws both values, and pace alone draws the rhythm. Any other
        // combination, including neither flag, draws only the date.
        if (goal.pace && goal.sport) {
            view.drawCurrentGoalInfo(rhythm, date)
        } else if (goal.pace) {
            view.drawCurrentGoalInfoRhythm(rhythm)
        } else {
            view.drawCurrentGoalInfoDate(date)
        }
    }

    override fun detach() {}

    /**
     * Validation and the listener use this goal argument, not the constructor's goal, which only
     * affects attach.
     */
    fun onAcceptClicked(goal: TrainingConfigurationGoal, rhythm: String, date: String) {
        // An empty date is rejected unless the goal is pace-only. An empty rhythm is rejected only when the
        // passed goal has pace set.
        when {
            // Example: with neither flag set and a non-empty date, an empty rhythm passes both
            // checks and reaches the listener.
            date.isEmpty() && !(goal.pace && !goal.sport) -> view.showMissingFieldsError()
            ((rhythm.isEmpty() && goal.pace) || (date.isEmpty() && goal.sport)) -> view.showMissingFieldsError()
            else -> {
                listener.onDialogClosed(goal, rhythm, date)
                view.closeView()
            }
        }
    }

    fun onCloseClicked() {
        view.closeView()
    }

    interface TrainingConfigurationGoalBottomSheetDialogView : Presenter.View {
        fun drawCurrentGoalInfoRhythm(rhythm: String?)
        fun drawCurrentGoalInfoDate(date: String?)
        fun drawCurrentGoalInfo(rhythm: String?, date: String?)
        fun showMissingFieldsError()
        fun closeView()
    }

    interface TrainingConfigurationGoalListener {
        fun onDialogClosed(goal: TrainingConfigurationGoal, rhythm: String, date: String)
    }
}
