package com.obveria.trainingsdk.presentation.ui.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter

class TrainingConfigurationBottomSheetDialog : BottomSheetDialogFragment(),
    TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /**
     * Every select and unselect method reads this, so the presenter must not call them before it
     * is assigned, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    /**
     * Sealed hierarchies make each `when` below exhaustive, so adding a value here breaks
     * compilation until every branch handles it.
     */
    sealed class ExerciseDifficulty {
        object Easy : ExerciseDifficulty()
        object Medium : ExerciseDifficulty()
        object Hard : ExerciseDifficulty()
    }

    sealed class TrainingPlace {
        object Indoor : TrainingPlace()
        object Outdoor : TrainingPlace()
    }

    sealed class Duration {
        object Min30 : Duration()
        object Min40 : Duration()
        object Min60 : Duration()
        /**
         * Smart has no minute count, unlike the other durations; it still maps to its own row.
         */
        object Smart : Duration()
    }

    override fun unselectExerciseDifficulty(exerciseDifficulty: ExerciseDifficulty) {
        // Each value maps to one fixed row plus its image and text views from the binding.
        when (exerciseDifficulty) {
            ExerciseDifficulty.Easy -> {
                unselectItem(
                    binding.dificultadejerciciosEasy,
                    binding.dificultadejerciciosEasyImage,
                    binding.dificultadejerciciosEasyText
                )
            }
            ExerciseDifficulty.Hard -> {
                unselectItem(
                    binding.dificultadejerciciosHard,
                    binding.dificultadejerciciosHardImage,
                    binding.dificultadejerciciosHardText
                )
            }
            ExerciseDifficulty.Medium -> {
                unselectItem(
                    binding.dificultadejerciciosMedium,
                    binding.dificultadejerciciosMediumImage,
                    binding.dificultadejerciciosMediumText
                )
            }
        }
    }

    override fun selectTrainingPlace(trainingPlace: TrainingPlace) {
        when (trainingPlace) {
            TrainingPlace.Indoor -> {
                selectItem(
                    binding.trainingplaceIndoor,
                    binding.trainingplaceIndoorImage,
                    binding.trainingplaceIndoorText
                )
            }
            TrainingPlace.Outdoor -> {
                selectItem(
                    binding.trainingplaceOutdoor,
                    binding.trainingplaceOutdoorImage,
                    binding.trainingplaceOutdoorText
                )
            }
        }
    }

    override fun unselectTrainingPlace(trainingPlace: TrainingPlace) {
        when (trainingPlace) {
            TrainingPlace.Indoor -> {
                unselectItem(
                    binding.trainingplaceIndoor,
                    binding.trainingplaceIndoorImage,
                    binding.trainingplaceIndoorText
                )
            }
            TrainingPlace.Outdoor -> {
                unselectItem(
                    binding.trainingplaceOutdoor,
                    binding.trainingplaceOutdoorImage,
                    binding.trainingplaceOutdoorText
                )
            }
        }
    }

    // Equipment rows are looked up by a tag built from the material id
    override fun selectEquipment(equipment: Material) {
        // The tag must match the row's tag exactly. For a material with id 7 the lookup key is
        // "equipment_7".
        val equipmentLayout = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>("equipment_${equipment.id}")
        // No row carries that tag, so the call does nothing and reports no error.
        equipmentLayout?.let {
            // Each equipment row must hold views with the ids item_image and item_text, searched
            // only inside that row.
            val image = it.findViewById<AppCompatImageView>(R.id.item_image)
            val text = it.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(it, image, text)
        }
    }

    override fun unselectEquipment(equipment: Material) {
        // Uses the same tag format as selectEquipment; if either one changes, unselecting no
        // longer finds the rows that selecting marked.
        val equipmentLayout = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>("equipment_${equipment.id}")
        equipmentLayout?.let {
            val image = it.findViewById<AppCompatImageView>(R.id.item_image)
            val text = it.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(it, image, text)
        }
    }

    override fun selectDuration(duration: Duration) {
        when (duration) {
            Duration.Min30 -> {
                selectItem(
                    binding.duration30,
                    binding.duration30Image,
                    binding.duration30Text
                )
            }
            Duration.Min40 -> {
                selectItem(
                    binding.duration40,
                    binding.duration40Image,
                    binding.duration40Text
                )
            }
            Duration.Min60 -> {
                selectItem(
                    binding.duration60,
                    binding.duration60Image,
                    binding.duration60Text
                )
            }
            Duration.Smart -> {
                selectItem(
                    binding.durationSmart,
                    binding.durationSmartImage,
                    binding.durationSmartText
                )
            }
        }
    }

}
