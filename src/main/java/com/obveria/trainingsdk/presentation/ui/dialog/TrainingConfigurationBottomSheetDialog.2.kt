package com.obveria.trainingsdk.presentation.ui.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.databinding.TrainingsdkTrainingconfigurationItemViewBinding
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter

/**
 * This is a bottom sheet for the training configuration. Clicks go to the presenter, which in turn
 * calls drawGoals and drawHealthProblems to fill the grids. Grid items are inflated with the given
 * activity's layoutInflater.
 */
class TrainingConfigurationBottomSheetDialog(private val activity: FragmentActivity) : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    sealed class TrainingPlace {
        object Indoor : TrainingPlace()
        object Outdoor : TrainingPlace()
    }

    /**
     * Smart is passed to the presenter like the fixed durations.
     */
    sealed class Duration {
        object Min30 : Duration()
        object Min40 : Duration()
        object Min60 : Duration()
        object Smart : Duration()
    }

    /**
     * Every listener only forwards the choice or info request to the presenter. Selection state is
     * not kept in this view.
     */
    private fun onViewCreated(view: View) {
        binding.trainingPlaceActivityEntrenamientoInfo.setOnClickListener { presenter.onTrainingPlaceInfoClicked() }
        binding.trainingPlaceActivityEquipamientoInfo.setOnClickListener { presenter.onEquipmentInfoClicked() }
        binding.trainingPlaceActivityIndoor.setOnClickListener { presenter.onTrainingPlaceClicked(TrainingPlace.Indoor) }
        binding.trainingPlaceActivityOutdoor.setOnClickListener { presenter.onTrainingPlaceClicked(TrainingPlace.Outdoor) }
        binding.trainingPlaceActivityDurationInfo.setOnClickListener { presenter.onDurationInfoClicked() }
        binding.trainingPlaceActivityDuration30min.setOnClickListener { presenter.onDurationClicked(Duration.Min30) }
        binding.trainingPlaceActivityDuration40min.setOnClickListener { presenter.onDurationClicked(Duration.Min40) }
        binding.trainingPlaceActivityDuration60min.setOnClickListener { presenter.onDurationClicked(Duration.Min60) }
        binding.trainingPlaceActivityDurationSmart.setOnClickListener { presenter.onDurationClicked(Duration.Smart) }
        binding.trainingPlaceActivityDaysInfo.setOnClickListener { presenter.onDaysInfoClicked() }
        binding.trainingPlaceActivityDaysContainer.monday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Monday) }
        binding.trainingPlaceActivityDaysContainer.thursday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Thursday) }
        binding.trainingPlaceActivityDaysContainer.wednesday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Wednesday) }
        binding.trainingPlaceActivityDaysContainer.tuesday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Tuesday) }
        binding.trainingPlaceActivityDaysContainer.friday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Friday) }
        binding.trainingPlaceActivityDaysContainer.saturday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Saturday) }
        binding.trainingPlaceActivityDaysContainer.sunday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Sunday) }
        binding.trainingPlaceActivityActivitiesInfo.setOnClickListener { presenter.onActivitiesInfoClicked() }
        binding.trainingconfigurationActivityGenerateTraining.setOnClickListener { presenter.onGenerateTrainingClicked() }
        binding.medicalInfoButton.setOnClickListener { presenter.onMedicalInformationClicked() }
        binding.goalInfoImageview.setOnClickListener { presenter.onGoalInfoClicked() }
        binding.healthproblemInfoImageview.setOnClickListener { presenter.onHealthProblemInfoClicked() }
        binding.nivelEntrenamientoInfo.setOnClickListener { presenter.onNivelEntrenamientoInfoClicked() }
        binding.dificultadDeEjerciciosInfo.setOnClickListener { presenter.onDificultadDeEjerciciosClicked() }
    }

    override fun drawGoals(goals: List<TrainingConfigurationGoal>) {

        var topToViewId: Int? = null
        // Sport goals and fitness goals go into separate grids. Each grid numbers its items from
        // index 0. An empty list inflates nothing. Items are appended, and the container is not
        // cleared here.
        goals.filter { it.sport }.forEachIndexed { index, goal ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.goalsSportContainer,
                    true
                )
            // The cast relies on goalsSportContainer being a ConstraintLayout. Inflating with
            // attachToParent true makes the container create these params.
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            // Only the first row, indices 0 to 2, is pinned to the top of the container.
            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            // Items are laid out three per row. Index % 3 gives 0 for left (start only), 1 for
            // centre (start and end, so it is centred) and 2 for right (end only). For example,
            // index 4 gives 1 and is centred in the second row.
            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            itemBinding.root.id = View.generateViewId()

            // The next row hangs below the last item of this row. Indices 3 to 5 sit below index
            // 2. This needs the id set on the line above first.
            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            // Sport and fitness goals share the "goal_" prefix, so goal ids must differ across
            // both lists for the tags to be unique.
            itemBinding.root.tag = "goal_" + goal.id

            itemBinding.itemText.setText(goal.name)
            // An imageResource of 0 is not a valid resource id. Such an item shows only its text,
            // with the image view gone.
            goal.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onGoalClicked(goal)
            }
        }

        // This resets the row anchor so the first fitness row pins to its own container's top and
        // not to a view in the sport container.
        topToViewId = null
        goals.filterNot { it.sport }.forEachIndexed { index, goal ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.goalsFitnessContainer,
                    true
                )
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            itemBinding.root.id = View.generateViewId()

            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            itemBinding.root.tag = "goal_" + goal.id

            itemBinding.itemText.setText(goal.name)
            goal.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onGoalClicked(goal)
            }
        }
    }

    override fun drawHealthProblems(healthProblems: List<TrainingConfigurationHealthProblem>) {

        var topToViewId: Int? = null
        // This uses the same three-column grid as the goals, in healthproblemsContainer. The
        // anchor starts at null, so the first row pins to the top.
        healthProblems.forEachIndexed { index, healthProblem ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.healthproblemsContainer,
                    true
                )
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            itemBinding.root.id = View.generateViewId()

            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            // Health problems use their own "pathology_" prefix, so their tags cannot collide with
            // goal tags.
            itemBinding.root.tag = "pathology_" + healthProblem.id

            itemBinding.itemText.setText(healthProblem.name)
            healthProblem.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onHealthProblemClicked(healthProblem)
            }
        }
    }

}
