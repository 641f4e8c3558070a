package com.obveria.trainingsdk.presentation.ui.dialog

import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager

/**
 * Bottom sheet for the training configuration.
 * Each bubble tutorial handler scrolls the sheet to a section title and then shows a bubble over that section's container.
 */
class TrainingConfigurationBottomSheetDialog :
    BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /**
     * Must be initialised before any bubble method runs. Each method reads views from it and would
     * throw otherwise.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding


    /**
     * Unlike the other handlers, this one neither scrolls nor waits, so the goals container has to
     * be on screen already.
     */
    private fun showGoalsBubble(next: () -> Unit) {
        BubblesTutorialManager.showBottomBubble(binding.goalsFitnessContainer,BubblesTutorialManager.generateBalloon(
            requireContext(),
            getString(R.string.training_profile_goal_description),0.7f,next))
    }

    override fun showBubbleForFitnessLevel(next: () -> Unit) {
        // Scrolls so the section title sits 100 px below the visible top edge. View.top is
        // measured in pixels.
        binding.scroll.smoothScrollTo(0,binding.nivelentrenamientoTitle.top-100)
        // The bubble is shown a fixed 200 ms later so it anchors to the container after the scroll
        // has moved it. The delay is not tied to the scroll actually finishing. requireContext()
        // throws if the dialog is detached by the time this runs.
        Handler(Looper.getMainLooper()).postDelayed({
            // next is handed to the balloon and is never called directly here.
            BubblesTutorialManager.showBottomBubble(binding.nivelentrenamientoContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_nivelentrenamiento_description),0.7f,next))
        },200)
    }

    override fun showBubbleForTrainingPlace(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.trainingplaceTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.trainingplaceContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_trainingplace_description),0.7f,next))
        },200)
    }

    override fun showBubbleForEquipment(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.equipmentTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.equipmentContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_equipment_description),0.7f,next))
        },200)
    }

    override fun showBubbleForDuration(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.durationTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.durationContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_duration_description),0.7f,next))
        },200)
    }

    override fun showBubbleForExerciseDifficulty(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.dificultadejerciciosTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.dificultadejerciciosContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_exerciseddifficulty_description),0.7f,next))
        },200)
    }

    override fun showBubbleForHealthProblems(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.healthproblemTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.healthproblemsContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_healthproblem_description),0.7f,next))
        },200)
    }

    override fun showBubbleForTrainingClasses(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.activitiesTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            // This section gets its bubble above the container, while every other section gets it
            // below.
            BubblesTutorialManager.showTopBubble(binding.activitiesContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_activities_description),0.7f ,next))
        },200)
    }

    override fun showBubbleForTrainingDays(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.daysTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            BubblesTutorialManager.showBottomBubble(binding.daysContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_days_description),0.7f ,next))
        },200)
    }

}
