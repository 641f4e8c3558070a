package com.obveria.trainingsdk.presentation.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter

/**
 * Maps training levels and exercise difficulties to the matching
 * option views and selects or unselects them.
 */
class TrainingConfigurationBottomSheetDialog : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /**
     * Assigned outside these methods; every method below reads it, so calling one before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    /**
     * Each level is a singleton object, so the == checks below compare against that one instance.
     */
    sealed class TrainingLevel {
        object Easy : TrainingLevel()
        object Medium: TrainingLevel()
        object Hard: TrainingLevel()
    }

    /**
     * Kept as a separate type from TrainingLevel so a difficulty cannot be passed where a level is
     * expected.
     */
    sealed class ExerciseDifficulty {
        object Easy : ExerciseDifficulty()
        object Medium: ExerciseDifficulty()
        object Hard: ExerciseDifficulty()
    }

    override fun selectTrainingLevel(trainingLevel: TrainingLevel) {
        // The if-chain has no else, so a subclass added later would match no branch and change
        // nothing, where an exhaustive when would fail to compile.
        if (trainingLevel == TrainingLevel.Easy) {
            // Each option is a container, its image and its text, always passed together in that
            // order.
            selectItem(
                binding.nivelentrenamientoEasy,
                binding.nivelentrenamientoEasyImage,
                binding.nivelentrenamientoEasyText
            )
        } else if (trainingLevel == TrainingLevel.Hard) {
            selectItem(
                binding.nivelentrenamientoHard,
                binding.nivelentrenamientoHardImage,
                binding.nivelentrenamientoHardText
            )
        } else if (trainingLevel == TrainingLevel.Medium) {
            selectItem(
                binding.nivelentrenamientoMedium,
                binding.nivelentrenamientoMediumImage,
                binding.nivelentrenamientoMediumText
            )
        }
    }

    override fun unselectTrainingLevel(trainingLevel: TrainingLevel) {
        if (trainingLevel == TrainingLevel.Easy) {
            unselectItem(
                binding.nivelentrenamientoEasy,
                binding.nivelentrenamientoEasyImage,
                binding.nivelentrenamientoEasyText
            )
        } else if (trainingLevel == TrainingLevel.Hard) {
            unselectItem(
                binding.nivelentrenamientoHard,
                binding.nivelentrenamientoHardImage,
                binding.nivelentrenamientoHardText
            )
        } else if (trainingLevel == TrainingLevel.Medium) {
            unselectItem(
                binding.nivelentrenamientoMedium,
                binding.nivelentrenamientoMediumImage,
                binding.nivelentrenamientoMediumText
            )
        }
    }

    /**
     * Same container, image, text mapping as the level methods, but on the difficulty views.
     */
    override fun selectExerciseDifficulty(exerciseDifficulty: ExerciseDifficulty) {
        if (exerciseDifficulty == ExerciseDifficulty.Easy) {
            selectItem(
                binding.dificultadejerciciosEasy,
                binding.dificultadejerciciosEasyImage,
                binding.dificultadejerciciosEasyText
            )
        } else if (exerciseDifficulty == ExerciseDifficulty.Hard) {
            selectItem(
                binding.dificultadejerciciosHard,
                binding.dificultadejerciciosHardImage,
                binding.dificultadejerciciosHardText
            )
        } else if (exerciseDifficulty == ExerciseDifficulty.Medium) {
            selectItem(
                binding.dificultadejerciciosMedium,
                binding.dificultadejerciciosMediumImage,
                binding.dificultadejerciciosMediumText
            )
        }
    }

}
