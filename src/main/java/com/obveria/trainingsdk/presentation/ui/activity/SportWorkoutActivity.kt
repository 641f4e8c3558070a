/*
 * Shows one sport workout passed in as a serializable extra and forwards user actions to a
 * SportWorkoutPresenter, which calls back through the SportWorkoutView methods to draw. The
 * presenter is built lazily from the intent extra and two use cases, each with its own repository.
 * onCreate has to inflate binding before it calls presenter.attach(), because the draw callbacks
 * write into binding's views. A single ProgressViewDialog instance is shown and dismissed whenever
 * the presenter asks.
 */
package com.obveria.trainingsdk.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.databinding.TrainingsdkActivitySportWorkoutBinding
import com.obveria.trainingsdk.databinding.TrainingsdkItemSportExerciseBinding
import com.obveria.trainingsdk.domain.interactor.GetSportWorkoutExerciseWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.SetSportWorkoutAsCompletedUseCase
import com.obveria.trainingsdk.domain.model.SportWorkouts
import com.obveria.trainingsdk.presentation.presenter.SportWorkoutPresenter
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog
import com.obveria.trainingsdk.presentation.ui.dialog.TrainingCyclesDialog

import java.text.SimpleDateFormat

class SportWorkoutActivity : BaseTrainingActivity(), SportWorkoutPresenter.SportWorkoutView {
    private lateinit var binding: TrainingsdkActivitySportWorkoutBinding
    /**
     * Lazy creation puts off reading the intent until first use; the click lambdas only capture
     * the delegate, so the first real access is presenter.attach() in onCreate.
     */
    private val presenter by lazy {
        SportWorkoutPresenter(
            view = this,
            sportWorkout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload is used. In both branches a missing extra
                // throws, through `!!` here or through the cast to a non-null type below.
                intent.getSerializableExtra(
                    SPORT_WORKOUT_KEY,
                    SportWorkouts::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(SPORT_WORKOUT_KEY) as SportWorkouts
            },
            getSportWorkoutExerciseWorkoutUseCase = GetSportWorkoutExerciseWorkoutUseCase(
                RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(this))
            ),
            setSportWorkoutAsCompletedUseCase = SetSportWorkoutAsCompletedUseCase(
                RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(this))
            ),
            executor = Executor()
        )
    }
    /**
     * The same dialog instance is reused, so hideProgressView dismisses whatever the last
     * showProgressView displayed.
     */
    private val progressViewDialog = ProgressViewDialog()

    companion object {
        fun launch(context: Context, sportWorkout: SportWorkouts) {
            context.startActivity(Intent(context, SportWorkoutActivity::class.java).apply {
                putExtra(SPORT_WORKOUT_KEY, sportWorkout)
            })
        }

        private const val SPORT_WORKOUT_KEY = "sport_workout"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrainingsdkActivitySportWorkoutBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        binding.check.setOnClickListener { presenter.onCheckClicked() }
        binding.topElement.setOnClickListener { presenter.onTopElementClicked() }
        presenter.attach()
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Only the first entry of workouts is drawn; first() throws NoSuchElementException if the list
     * is empty.
     */
    override fun drawWorkout(sportWorkout: SportWorkouts) {
        configureActionBar(sportWorkout.summary.goal)
        binding.title.text = sportWorkout.summary.goal
        binding.phaseLength.text = sportWorkout.summary.getDurationString(this)

        // "EEEE" gives the full weekday name, such as "Monday", in the language configured on
        // TrainingSdk rather than the device locale.
        binding.dayOfWeek.text = SimpleDateFormat(
            "EEEE",
            TrainingSdk.config.language.locale
        ).format(sportWorkout.workouts.first().date)

        // One row per exercise is inflated and appended to scrollContainer; existing rows are not
        // removed first.
        sportWorkout.workouts.first().exercises.forEach { exercise ->
            val itemBinding = TrainingsdkItemSportExerciseBinding.inflate(layoutInflater)
            var exerciseName = exercise.name

            // Each instruction is added on its own line under the name, so a name "Squat" with
            // instructions "3x10" and "60s" shows as three lines.
            exercise.instructions.forEach {
                exerciseName += "\n" + it
            }

            itemBinding.title.text = exerciseName

            // Only exercises with a non-blank workoutUrl get the highlight colour and a click
            // handler; the others are plain text.
            if (!exercise.workoutUrl.isNullOrBlank()) {
                itemBinding.title.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.training_secondary_color
                    )
                )
                itemBinding.title.setOnClickListener {
                    presenter.onExerciseClicked(exercise)
                }
            }

            binding.scrollContainer.addView(itemBinding.root)
        }
    }

    override fun drawCurrentCycle(cycle: SportWorkouts.Cycle) {
        binding.phaseName.text = cycle.name
    }

    override fun showPhasesPopup(cycles: List<SportWorkouts.Cycle>) {
        TrainingCyclesDialog(this, cycles).show()
    }

    /**
     * The virtual-PT response is handed over to VirtualPtActivity, which parses and shows it in
     * its own screen.
     */
    override fun showVirtualPtView(virtualPtResponse: VirtualPtResponse) {
        VirtualPtActivity.launch(this, virtualPtResponse)
    }

    /**
     * SRC_IN paints the check icon entirely in the secondary colour and keeps only its alpha,
     * marking the workout as done.
     */
    override fun drawWorkoutAsFinished() {
        binding.check.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.training_secondary_color
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun showProgressView() {
        progressViewDialog.show(supportFragmentManager, "ProgressDialog")
    }

    override fun hideProgressView() {
        progressViewDialog.dismiss()
    }
}
