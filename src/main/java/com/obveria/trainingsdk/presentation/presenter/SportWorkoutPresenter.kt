/*
 * Presenter of a plan's sport workout. attach draws the workout and, if any cycle reports
 * isCurrentCycle, the first such cycle. Marking the workout done and opening an exercise share one
 * pattern: show progress, run a use case on Dispatchers.IO inside the presenter's scope, then hide
 * progress. The result is folded so that only its second branch reaches the view; the first does
 * nothing. A popup lists all cycles when the top element is tapped.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.domain.interactor.GetSportWorkoutExerciseWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.SetSportWorkoutAsCompletedUseCase
import com.obveria.trainingsdk.domain.model.SportWorkouts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A sport workout of the plan: its exercises, its cycle, marking it as done. */
class SportWorkoutPresenter(
    view: SportWorkoutView,
    private val sportWorkout: SportWorkouts,
    private val getSportWorkoutExerciseWorkoutUseCase: GetSportWorkoutExerciseWorkoutUseCase,
    private val setSportWorkoutAsCompletedUseCase: SetSportWorkoutAsCompletedUseCase,
    executor: Executor
) : Presenter<SportWorkoutPresenter.SportWorkoutView>(executor, view) {

    override fun attach() {
        view.drawWorkout(sportWorkout)
        // Without a current cycle, nothing is drawn for the cycle.
        sportWorkout.cycles.firstOrNull { it.isCurrentCycle() }?.let { view.drawCurrentCycle(it) }
    }

    fun onCheckClicked() {
        // Only the first entry of workouts is marked. With an empty list the method returns before
        // the progress view appears.
        val workout = sportWorkout.workouts.firstOrNull() ?: return
        view.showProgressView()
        scope.launch {
            // withContext runs the use case on IO and then returns to the scope's own dispatcher
            // for the view calls that follow.
            val result = withContext(Dispatchers.IO) { setSportWorkoutAsCompletedUseCase(workout.id) }
            view.hideProgressView()
            // A second-branch value of true draws the workout as finished, and false leaves the
            // view as it is.
            result.fold({}, { if (it) view.drawWorkoutAsFinished() })
        }
    }

    fun onTopElementClicked() {
        view.showPhasesPopup(sportWorkout.cycles)
    }

    fun onExerciseClicked(exercise: SportWorkouts.Exercise) {
        // An exercise without workoutUrl is ignored, and no progress is shown.
        val url = exercise.workoutUrl ?: return
        view.showProgressView()
        scope.launch {
            val result = withContext(Dispatchers.IO) { getSportWorkoutExerciseWorkoutUseCase(url) }
            view.hideProgressView()
            // The fetched VirtualPtResponse goes straight to the view, which opens the player with
            // it.
            result.fold({}, { view.showVirtualPtView(it) })
        }
    }

    override fun detach() {
    }

    interface SportWorkoutView : Presenter.View {
        fun drawWorkout(sportWorkout: SportWorkouts)
        fun drawCurrentCycle(cycle: SportWorkouts.Cycle)
        fun showPhasesPopup(cycles: List<SportWorkouts.Cycle>)
        fun showVirtualPtView(virtualPtResponse: VirtualPtResponse)
        fun drawWorkoutAsFinished()
    }
}
