package com.obveria.trainingsdk.presentation.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter

// Unselects a duration option and selects or unselects a training day, updating the
// matching layout views through the binding.
class TrainingConfigurationBottomSheetDialog : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /**
     * Every method below reads binding, which is lateinit, so calling any of them before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    /**
     * Each Duration maps to one container, image and text trio in the layout. A new Duration
     * subclass needs its own branch here and matching views in the binding, or that option can
     * never be unselected.
     */
    override fun unselectDuration(duration: Duration) {
        when (duration) {
            Duration.Min30 -> {
                val container = binding.duration30
                val image = binding.duration30Image
                val text = binding.duration30Text

                unselectItem(container, image, text)
            }
            Duration.Min40 -> {
                val container = binding.duration40
                val image = binding.duration40Image
                val text = binding.duration40Text

                unselectItem(container, image, text)
            }
            Duration.Min60 -> {
                val container = binding.duration60
                val image = binding.duration60Image
                val text = binding.duration60Text

                unselectItem(container, image, text)
            }
            Duration.Smart -> {
                val container = binding.durationSmart
                val image = binding.durationSmartImage
                val text = binding.durationSmartText

                unselectItem(container, image, text)
            }
        }
    }

    /**
     * Day branches pass null as the image, so selectItem and unselectItem must accept a null image
     * and still style the container and text.
     */
    override fun selectTrainingDay(trainingDay: TrainingDay) {
        when (trainingDay) {
            TrainingDay.Friday -> {
                val container = binding.daysFriday
                val text = binding.daysFridayText

                selectItem(container, null, text)
            }
            TrainingDay.Monday -> {
                val container = binding.daysMonday
                val text = binding.daysMondayText

                selectItem(container, null, text)
            }
            TrainingDay.Saturday -> {
                val container = binding.daysSaturday
                val text = binding.daysSaturdayText

                selectItem(container, null, text)
            }
            TrainingDay.Sunday -> {
                val container = binding.daysSunday
                val text = binding.daysSundayText

                selectItem(container, null, text)
            }
            TrainingDay.Thursday -> {
                val container = binding.daysThursday
                val text = binding.daysThursdayText

                selectItem(container, null, text)
            }
            TrainingDay.Tuesday -> {
                val container = binding.daysTuesday
                val text = binding.daysTuesdayText

                selectItem(container, null, text)
            }
            TrainingDay.Wednesday -> {
                val container = binding.daysWednesday
                val text = binding.daysWednesdayText

                selectItem(container, null, text)
            }
        }
    }

    /**
     * This mirrors selectTrainingDay with the same views per day. Both when blocks must stay in
     * step, or a day could be selected through one set of views and unselected through another.
     */
    override fun unselectTrainingDay(trainingDay: TrainingDay) {
        when (trainingDay) {
            TrainingDay.Friday -> {
                val container = binding.daysFriday
                val text = binding.daysFridayText

                unselectItem(container, null, text)
            }
            TrainingDay.Monday -> {
                val container = binding.daysMonday
                val text = binding.daysMondayText

                unselectItem(container, null, text)
            }
            TrainingDay.Saturday -> {
                val container = binding.daysSaturday
                val text = binding.daysSaturdayText

                unselectItem(container, null, text)
            }
            TrainingDay.Sunday -> {
                val container = binding.daysSunday
                val text = binding.daysSundayText

                unselectItem(container, null, text)
            }
            TrainingDay.Thursday -> {
                val container = binding.daysThursday
                val text = binding.daysThursdayText

                unselectItem(container, null, text)
            }
            TrainingDay.Tuesday -> {
                val container = binding.daysTuesday
                val text = binding.daysTuesdayText

                unselectItem(container, null, text)
            }
            TrainingDay.Wednesday -> {
                val container = binding.daysWednesday
                val text = binding.daysWednesdayText

                unselectItem(container, null, text)
            }
        }
    }

    /**
     * Each option is a single object, so the branches above match each option by equality against
     * that one instance. Because the class is sealed, they can cover every case without an else.
     */
    sealed class Duration {
        object Min30 : Duration()
        object Min40 : Duration()
        object Min60 : Duration()
        object Smart : Duration()
    }
}
