package com.obveria.trainingsdk.presentation.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import java.text.SimpleDateFormat

class TrainingConfigurationBottomSheetDialog(
    private val activity: FragmentActivity,
    private val onProfileUpdatedCallback: (() -> (Unit)),
) : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    // #############
    // VIEW METHODS
    // #############

    override fun getViewContext(): Context {
        // Returns the activity passed to the constructor, not the fragment's own context.
        return activity
    }

    override fun showInfoMessage(title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.training_accept, null)
            .show()
    }

    override fun closeView(profileUpdated: Boolean) {
        // The callback runs only when the profile changed, and always before the sheet is
        // dismissed.
        if (profileUpdated) {
            onProfileUpdatedCallback.invoke()
        }
        dismiss()
    }

    override fun loadMedicalInformationUrl() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.training_profile_medical_information_url))))
    }

    override fun drawCurrentConfiguration(currentTrainingProfile: TrainingProfile?) {
        // TRAINING OBJECTIVES
        // Pace and goal date are formatted before being saved with the goal
        if (currentTrainingProfile != null) {
            // Selection goes through each view's click listener, as a user tap would. Both goal
            // containers are scanned because the goal tag may be in either.
            binding.goalsFitnessContainer.children.forEach { goal ->
                if (goal.tag == "goal_${currentTrainingProfile.goal}") {
                    goal.performClick()
                }
            }
            binding.goalsSportContainer.children.forEach { goal ->
                if (goal.tag == "goal_${currentTrainingProfile.goal}") {
                    goal.performClick()
                }
            }

            // goalPace is whole seconds, shown as minutes and zero-padded seconds; for example 330
            // becomes 5' 30" and 305 becomes 5' 05".
            val formattedGoalPace = currentTrainingProfile.goalPace?.run {
                val minutes = this / 60
                val seconds = this % 60
                "${minutes}' ${seconds.toString().padStart(2, '0')}\""
            }

            val formattedGoalDate = currentTrainingProfile.goalDay?.run {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", TrainingSdk.getConfig().language.locale)
                val outputDateFormat = SimpleDateFormat("dd/MM/yyyy", TrainingSdk.getConfig().language.locale)
                // goalDay must be in yyyy-MM-dd form; an unparseable value throws here instead of
                // leaving the date blank.
                val date = inputDateFormat.parse(this)!!
                outputDateFormat.format(date)
            }
            // Goal details are handed to the presenter after the matching goal view has been
            // clicked.
            presenter.saveGoalInfo(currentTrainingProfile.goal, formattedGoalPace, formattedGoalDate)

            // PATHOLOGIES
            binding.healthproblemsContainer.children.forEach { pathology ->
                val pathologyCode = (pathology.tag as String).replace("pathology_", "")
                val dialyPathologies = currentTrainingProfile.pathologies.split(",")
                if (dialyPathologies.contains(pathologyCode)) {
                    pathology.performClick()
                }
            }

            // EQUIPMENT
            binding.equipmentContainer.children.forEach { equipment ->
                val equipmentCode = (equipment.tag as String).replace("equipment_", "")
                // The "more" button opens the extra list and carries no code, so it is never
                // matched against the profile.
                if (equipmentCode != "more") {
                    val dialyEquipment = currentTrainingProfile.equipment.split(",")
                    if (dialyEquipment.contains(equipmentCode)) {
                        equipment.performClick()
                    }
                }
            }

            // ACTIVITY
            binding.activitiesContainer.children.forEach { sport ->
                val trainingId = (sport.tag as String).replace("activity_", "")
                // Skipping "more" also keeps toLong below from failing; any other non-numeric
                // activity tag would throw.
                if (trainingId != "more") {
                    if (currentTrainingProfile.classes.contains(trainingId.toLong())) {
                        sport.performClick()
                    }
                }
            }

            // DIA
            currentTrainingProfile.dias.split(",").forEach { day ->
                when (day) {
                    "1" -> binding.daysMonday
                    "2" -> binding.daysTuesday
                    "3" -> binding.daysWednesday
                    "4" -> binding.daysThursday
                    "5" -> binding.daysFriday
                    "6" -> binding.daysSaturday
                    "7" -> binding.daysSunday
                    else -> null
                }?.performClick()
            }

            // NIVEL DE ENTRENAMIENTO
            when (currentTrainingProfile.experience) {
                // Experience is counted from 0, while exercise difficulty below is counted from 1;
                // values outside each range select nothing.
                0 -> binding.nivelentrenamientoEasy
                1 -> binding.nivelentrenamientoMedium
                2 -> binding.nivelentrenamientoHard
                else -> null
            }?.performClick()

            // DIFICULTAD DE LOS EJERCICIOS
            when (currentTrainingProfile.exerciseDifficulty) {
                1 -> binding.dificultadejerciciosEasy
                2 -> binding.dificultadejerciciosMedium
                3 -> binding.dificultadejerciciosHard
                else -> null
            }?.performClick()

            // DURACION DE LA SESION
            when (currentTrainingProfile.sessionDuration) {
                30 -> binding.duration30
                40 -> binding.duration40
                60 -> binding.duration60
                // 500 is the value that maps to the smart duration option, not a length in
                // minutes.
                500 -> binding.durationSmart
                else -> null
            }?.performClick()

            // LUGAR DE ENTRENAMIENTO
            when (currentTrainingProfile.trainingPlace) {
                1 -> binding.trainingplaceIndoor
                2 -> binding.trainingplaceOutdoor
                else -> null
            }?.performClick()
        }
    }

    override fun unselectActivity(activity: TrainingClass) {
        // An activity with no button of its own in the container is ignored.
        val sportButton = binding.activitiesContainer.findViewWithTag<LinearLayoutCompat>("activity_${activity.id}")
        if (sportButton != null) {
            val sportImg: AppCompatImageView = sportButton.findViewById(R.id.item_image)
            val sportText: AppCompatTextView = sportButton.findViewById(R.id.item_text)
            unselectItem(sportButton, sportImg, sportText)
        }
    }
    override fun selectActivity(activity: TrainingClass) {
        val sportButton = binding.activitiesContainer.findViewWithTag<LinearLayoutCompat>("activity_${activity.id}")
        if (sportButton != null) {
            val sportImg: AppCompatImageView = sportButton.findViewById(R.id.item_image)
            val sportText: AppCompatTextView = sportButton.findViewById(R.id.item_text)
            selectItem(sportButton, sportImg, sportText)
        }
    }

    override fun showBubbleForGoals(function: () -> Unit) {
        // Scrolls so the goals title sits 100 px below the top of the scroll view.
        binding.scroll.smoothScrollTo(0, binding.goalSportTitle.top - 100)
        // The 200 ms delay gives the smooth scroll time to move before the bubble is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            showBubbleForGoalsAction(this) {
                function.invoke()
            }
        }, 200L)
    }

    override fun showMoreActivitiesView(
        activities: List<TrainingClass>,
        selectedActivities: List<TrainingClass>,
        callback: () -> Unit,
    ) {
        // requireContext throws if the fragment is no longer attached.
        MoreActivitiesSelectorBottomSheetDialog(requireContext(), activities, selectedActivities, callback).show()
    }

    override fun showMoreEquipmentsView(equipment: List<Material>, selectedEquipment: List<Material>, callback: () -> Unit) {
        MoreEquipmentsSelectorBottomSheetDialog(requireContext(), equipment, selectedEquipment, callback).show()
    }
}
