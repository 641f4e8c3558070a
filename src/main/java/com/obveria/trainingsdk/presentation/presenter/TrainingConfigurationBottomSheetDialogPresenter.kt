/*
 * Drives a bottom-sheet form where the user picks a training goal, health problems, fitness level,
 * exercise difficulty, place, equipment, session length, days and classes, then writes those
 * choices into the shared current training profile. Attaching starts a chain of four IO requests,
 * each launched only after the previous one succeeds; any failure closes the view with false.
 * Click handlers keep the selection in private fields and report each change to the view:
 * single-choice fields swap out their previous value, and list fields toggle membership.
 * onGenerateTrainingClicked encodes the selection as numbers and comma-joined strings, saves it
 * through TrainingSdk, then sets a filled flag and fetches the profile back.
 */
package com.obveria.trainingsdk.presentation.presenter

import android.content.Context
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationActivities
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationEquipment
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationGoals
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationHealthProblems
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager
import com.obveria.trainingsdk.presentation.ui.dialog.TrainingConfigurationBottomSheetDialog
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view and executor go to the Presenter base class, which provides the view and scope used
 * throughout. Each use case is invoked as a function on Dispatchers.IO.
 */
class TrainingConfigurationBottomSheetDialogPresenter(
    view: ProfileBottomSheetDialogView,
    executor: Executor,
    internal val applicationAuthTokenSp: ApplicationAuthTokenSp,
    internal val getTrainingConfigurationGoals: GetTrainingConfigurationGoals,
    internal val getTrainingConfigurationHealthProblems: GetTrainingConfigurationHealthProblems,
    internal val getTrainingConfigurationEquipment: GetTrainingConfigurationEquipment,
    internal val getTrainingConfigurationActivities: GetTrainingConfigurationActivities,
    internal val getTrainingProfile: GetTrainingProfileUseCase
) : Presenter<TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView>(
    executor,
    view
) {

    /**
     * Only starts the loading chain. The view's lists are drawn one by one as each request in the
     * chain succeeds.
     */
    override fun attach() {
        getGoals()
    }

    override fun detach() {
    }

    /**
     * Draw calls hand the view whole lists. Select and unselect calls each carry the single item
     * whose state changed. The showBubble calls take a callback that the view must invoke on
     * dismissal, or the tutorial stops at that bubble.
     */
    interface ProfileBottomSheetDialogView : Presenter.View {
        fun drawCurrentConfiguration(currentTrainingProfile: TrainingProfile?)

        fun drawGoals(goals: List<TrainingConfigurationGoal>)
        fun drawHealthProblems(healthProblems: List<TrainingConfigurationHealthProblem>)
        fun drawEquipment(equipment: List<Material>)
        fun drawActivities(activities: List<TrainingClass>)

        fun selectGoal(goal: TrainingConfigurationGoal)
        fun selectHealthProblem(healthProblem: TrainingConfigurationHealthProblem)
        fun selectEquipment(equipment: Material)
        fun selectActivity(activity: TrainingClass)
        fun selectTrainingLevel(trainingLevel: TrainingConfigurationBottomSheetDialog.TrainingLevel)
        fun unselectTrainingLevel(trainingLevel: TrainingConfigurationBottomSheetDialog.TrainingLevel)

        fun selectExerciseDifficulty(exerciseDifficulty: TrainingConfigurationBottomSheetDialog.ExerciseDifficulty)
        fun unselectExerciseDifficulty(exerciseDifficulty: TrainingConfigurationBottomSheetDialog.ExerciseDifficulty)

        fun selectTrainingPlace(trainingPlace: TrainingConfigurationBottomSheetDialog.TrainingPlace)
        fun unselectTrainingPlace(trainingPlace: TrainingConfigurationBottomSheetDialog.TrainingPlace)

        fun selectDuration(duration: TrainingConfigurationBottomSheetDialog.Duration)
        fun unselectDuration(duration: TrainingConfigurationBottomSheetDialog.Duration)

        fun selectTrainingDay(trainingDay: TrainingConfigurationBottomSheetDialog.TrainingDay)
        fun unselectTrainingDay(trainingDay: TrainingConfigurationBottomSheetDialog.TrainingDay)
        fun unselectGoal(goal: TrainingConfigurationGoal)
        fun unselectHealthProblem(healthProblem: TrainingConfigurationHealthProblem)
        fun unselectEquipment(equipment: Material)
        fun unselectActivity(activity: TrainingClass)
        fun closeView(profileUpdated: Boolean)

        /**
         * The selected list passed here is the presenter's own mutable list, so the view reads the
         * current selection rather than a snapshot.
         */
        fun showMoreEquipmentsView(
            equipment: List<Material>,
            selectedEquipment: List<Material>,
            callback: () -> Unit
        )
        fun showMoreActivitiesView(
            activities: List<TrainingClass>,
            selectedActivities: List<TrainingClass>,
            callback: () -> Unit
        )
        fun loadMedicalInformationUrl()
        fun showInfoMessage(title: String, message: String)
        fun showPopupForGoal(goal: TrainingConfigurationGoal, rhythm: String?, date: String?)

        fun showBubbleForGoals(onDismissed: () -> Unit)
        fun showBubbleForHealthProblems(onDismissed: () -> Unit)
        fun showBubbleForFitnessLevel(onDismissed: () -> Unit)
        fun showBubbleForExerciseDifficulty(onDismissed: () -> Unit)
        fun showBubbleForTrainingPlace(onDismissed: () -> Unit)
        fun showBubbleForEquipment(onDismissed: () -> Unit)
        fun showBubbleForDuration(onDismissed: () -> Unit)
        fun showBubbleForTrainingDays(onDismissed: () -> Unit)
        fun showBubbleForTrainingClasses(onDismissed: () -> Unit)
    }
    /**
     * Holds at most one goal. Its id becomes profile.goal, and null is written as 0.
     */
    private var selectedGoal: TrainingConfigurationGoal? = null
    /**
     * Kept in click order. Duplicates cannot arise because a second click on an item removes it
     * instead of adding it.
     */
    private val selectedHealthProblems: MutableList<TrainingConfigurationHealthProblem> = ArrayList()
    private var selectedTrainingLevel: TrainingConfigurationBottomSheetDialog.TrainingLevel? = null
    private var selectedExerciseDifficulty: TrainingConfigurationBottomSheetDialog.ExerciseDifficulty? = null
    private var selectedTrainingPlace: TrainingConfigurationBottomSheetDialog.TrainingPlace? = null
    /**
     * Marked internal so code outside this class in the module can read the selection. The same
     * applies to selectedActivities.
     */
    internal val selectedEquipments: MutableList<Material> = ArrayList()
    private var selectedDuration: TrainingConfigurationBottomSheetDialog.Duration? = null
    private val selectedTrainingDays: MutableList<TrainingConfigurationBottomSheetDialog.TrainingDay> =
        ArrayList()
    internal val selectedActivities: MutableList<TrainingClass> = ArrayList()
    /**
     * Keyed by goal id. Each inner map holds the RHYTHM and DATE values and is filled only by
     * saveGoalInfo. Entries survive deselection, so reselecting a goal passes its earlier values
     * to the popup again.
     */
    private val goalsInfoStored: HashMap<Long, HashMap<String, String?>> = HashMap()

    /**
     * allEquipment stays null until the equipment request succeeds.
     */
    var allClasses: List<TrainingClass>? = null
    var allEquipment: List<Material>? = null

    // Loading chain: goals -> health problems -> equipment -> activities
    private fun getGoals() {
        // The progress view is shown once for the whole chain, not once per request.
        view.showProgressView()
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingConfigurationGoals()
            }
            // On failure, closeView(false) runs and getHealthProblems is never called, so none of
            // the later lists load.
            res.fold({ view.closeView(false) }, { goals ->
                view.drawGoals(goals)
                getHealthProblems()
            })
        }
    }

    internal fun getHealthProblems(){
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingConfigurationHealthProblems()
            }
            res.fold({ view.closeView(false) }, { healthProblems ->
                view.drawHealthProblems(healthProblems)
                getEquipment()
            })
        }
    }

    internal fun getEquipment(){
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingConfigurationEquipment()
            }
            res.fold({ view.closeView(false) }, { equipment ->
                allEquipment = equipment
                view.drawEquipment(equipment)
                getActivities()
            })
        }
    }

    internal fun getActivities(){
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingConfigurationActivities()
            }
            // Success is handed to ActivitiesLoadedHandler together with this presenter. A failure
            // closes the view like the earlier steps do.
            res.fold({ view.closeView(false) }, ActivitiesLoadedHandler(this@TrainingConfigurationBottomSheetDialogPresenter))
        }
    }

    /**
     * Assigned only in showTutorialIfNeeded. showNextTutorialStep reads it at step 10, so the
     * tutorial must be started through showTutorialIfNeeded.
     */
    private lateinit var btm: BubblesTutorialManager

    /**
     * When false, goal clicks still select and deselect goals but never open the goal popup.
     */
    var showGoalPopups = true

    /**
     * Example: with goal A selected, clicking B unselects A and then selects B. Clicking B again
     * unselects it, leaves selectedGoal null, and skips the popup block.
     */
    fun onGoalClicked(goal: TrainingConfigurationGoal) {
        if (selectedGoal == goal) {
            view.unselectGoal(goal)
            selectedGoal = null
        } else {
            selectedGoal?.let {
                view.unselectGoal(it)
            }
            selectedGoal = goal
        }
        selectedGoal?.let {
            view.selectGoal(it)
            val saved = goalsInfoStored[it.id]
            if(showGoalPopups) {
                // The popup appears only for goals flagged sport or pace. It receives the rhythm
                // and date saved for that id, or nulls if nothing was saved.
                if (goal.sport || goal.pace) {
                    view.showPopupForGoal(goal, saved?.get(RHYTHM), saved?.get(DATE))
                }
            }
        }
    }

    /**
     * Membership is checked with contains, so the toggle relies on the model's equals.
     */
    fun onHealthProblemClicked(healthProblem: TrainingConfigurationHealthProblem) {
        if (selectedHealthProblems.contains(healthProblem)) {
            selectedHealthProblems.remove(healthProblem)
            view.unselectHealthProblem(healthProblem)
        } else {
            selectedHealthProblems.add(healthProblem)
            view.selectHealthProblem(healthProblem)
        }
    }

    /**
     * Uses the same single-choice pattern as goals, without a popup. The difficulty, place and
     * duration handlers below follow this pattern too.
     */
    fun onNivelEntrenamientoClicked(trainingLevel: TrainingConfigurationBottomSheetDialog.TrainingLevel) {
        if (selectedTrainingLevel == trainingLevel) {
            view.unselectTrainingLevel(trainingLevel)
            selectedTrainingLevel = null
        } else {
            selectedTrainingLevel?.let {
                view.unselectTrainingLevel(it)
            }
            selectedTrainingLevel = trainingLevel
        }
        selectedTrainingLevel?.let {
            view.selectTrainingLevel(it)
        }
    }

    fun onDificultadEjercicioClicked(exerciseDifficulty: TrainingConfigurationBottomSheetDialog.ExerciseDifficulty) {
        if (selectedExerciseDifficulty == exerciseDifficulty) {
            view.unselectExerciseDifficulty(exerciseDifficulty)
            selectedExerciseDifficulty = null
        } else {
            selectedExerciseDifficulty?.let {
                view.unselectExerciseDifficulty(it)
            }
            selectedExerciseDifficulty = exerciseDifficulty
        }
        selectedExerciseDifficulty?.let {
            view.selectExerciseDifficulty(it)
        }
    }

    fun onTrainingPlaceClicked(trainingPlace: TrainingConfigurationBottomSheetDialog.TrainingPlace) {
        if (selectedTrainingPlace == trainingPlace) {
            view.unselectTrainingPlace(trainingPlace)
            selectedTrainingPlace = null
        } else {
            selectedTrainingPlace?.let {
                view.unselectTrainingPlace(it)
            }
            selectedTrainingPlace = trainingPlace
        }
        selectedTrainingPlace?.let {
            view.selectTrainingPlace(it)
        }
    }

    fun onEquipmentClicked(equipment: Material) {
        if (selectedEquipments.contains(equipment)) {
            selectedEquipments.remove(equipment)
            view.unselectEquipment(equipment)
        } else {
            selectedEquipments.add(equipment)
            view.selectEquipment(equipment)
        }
    }

    /**
     * The callback redraws the given list and then re-marks every item in selectedEquipments,
     * because drawEquipment receives only the list and not the selection.
     */
    fun onMoreEquipmentsClicked(equipment: List<Material>) {
        view.showMoreEquipmentsView(equipment, selectedEquipments) {
            view.drawEquipment(equipment)
            selectedEquipments.forEach { view.selectEquipment(it) }
        }
    }

    fun onDurationClicked(duration: TrainingConfigurationBottomSheetDialog.Duration) {
        if (selectedDuration == duration) {
            view.unselectDuration(duration)
            selectedDuration = null
        } else {
            selectedDuration?.let {
                view.unselectDuration(it)
            }
            selectedDuration = duration
        }
        selectedDuration?.let {
            view.selectDuration(it)
        }
    }

    fun onTrainingDayClicked(trainingDay: TrainingConfigurationBottomSheetDialog.TrainingDay) {
        if (selectedTrainingDays.contains(trainingDay)) {
            selectedTrainingDays.remove(trainingDay)
            view.unselectTrainingDay(trainingDay)
        } else {
            selectedTrainingDays.add(trainingDay)
            view.selectTrainingDay(trainingDay)
        }
    }

    fun onActivityClicked(activity: TrainingClass) {
        if (selectedActivities.contains(activity)) {
            selectedActivities.remove(activity)
            view.unselectActivity(activity)
        } else {
            selectedActivities.add(activity)
            view.selectActivity(activity)
        }
    }

    /**
     * Works like onMoreEquipmentsClicked: after the redraw, each selected activity is re-marked.
     */
    fun onMoreActivitiesClicked(activities: List<TrainingClass>) {
        view.showMoreActivitiesView(activities, selectedActivities) {
            view.drawActivities(activities)
            selectedActivities.forEach { view.selectActivity(it) }
        }
    }

    fun onGenerateTrainingClicked() {
        view.showProgressView()
        // The current profile must already be held by CurrentTrainingProfile; a null value throws
        // here, after the progress view has been shown.
        val profile = CurrentTrainingProfile.getInstance().geValue()!!

        profile.goal = selectedGoal?.id ?: 0L

        // Ids are joined in click order, for example 4 then 2 gives "4,2". No selection gives an
        // empty string.
        profile.pathologies = selectedHealthProblems.map { it.id }.joinToString(",")
        // Easy maps to 0 and Medium to 1. Anything else, including no selection, maps to 2.
        profile.experience =
            when (selectedTrainingLevel) {
                TrainingConfigurationBottomSheetDialog.TrainingLevel.Easy -> 0
                TrainingConfigurationBottomSheetDialog.TrainingLevel.Medium -> 1
                else -> 2
            }

        // This scale starts at 1: Easy maps to 1, Medium to 2, and anything else, including null,
        // to 3.
        profile.exerciseDifficulty =
            when (selectedExerciseDifficulty) {
                TrainingConfigurationBottomSheetDialog.ExerciseDifficulty.Easy -> 1
                TrainingConfigurationBottomSheetDialog.ExerciseDifficulty.Medium -> 2
                else -> 3
            }
        // Only Indoor gives 1. Any other place, or none, gives 2.
        profile.trainingPlace = if (selectedTrainingPlace == TrainingConfigurationBottomSheetDialog.TrainingPlace.Indoor) 1 else 2
        profile.equipment = selectedEquipments.map { it.id }.joinToString(",")
        // An unselected duration is written as 500.
        profile.sessionDuration =
            when (selectedDuration) {
                TrainingConfigurationBottomSheetDialog.Duration.Min30 -> 30
                TrainingConfigurationBottomSheetDialog.Duration.Min40 -> 40
                TrainingConfigurationBottomSheetDialog.Duration.Min60 -> 60
                else -> 500

            }

        // Days keep click order, not weekday order. Clicking Friday and then Monday gives "5,1".
        // Any day not listed maps to "7".
        profile.dias = selectedTrainingDays.map {
            when (it) {
                TrainingConfigurationBottomSheetDialog.TrainingDay.Monday -> "1"
                TrainingConfigurationBottomSheetDialog.TrainingDay.Tuesday -> "2"
                TrainingConfigurationBottomSheetDialog.TrainingDay.Wednesday -> "3"
                TrainingConfigurationBottomSheetDialog.TrainingDay.Thursday -> "4"
                TrainingConfigurationBottomSheetDialog.TrainingDay.Friday -> "5"
                TrainingConfigurationBottomSheetDialog.TrainingDay.Saturday -> "6"
                else -> "7"
            }
        }.joinToString(",")

        profile.classes = selectedActivities.map { it.id }

        selectedGoal?.let {
            // Goal details apply only when saveGoalInfo has stored an entry for the selected
            // goal's id.
            if (goalsInfoStored.containsKey(it.id)) {
                val goal = goalsInfoStored[selectedGoal!!.id]!!
                if (goal.containsKey(DATE) && !goal[DATE].isNullOrEmpty()) {
                    // Converts the stored dd/MM/yyyy text to yyyy-MM-dd for goalDay. Both formats
                    // use the SDK's configured locale.
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy", TrainingSdk.config.language.locale)
                    val dateFormatResp = SimpleDateFormat("yyyy-MM-dd", TrainingSdk.config.language.locale)
                    val dateFormatted = goal[DATE]!!
                    profile.goalDay = dateFormatResp.format(dateFormat.parse(dateFormatted)!!)
                }
                if (goal.containsKey(RHYTHM) && goal[RHYTHM] != null) {
                    // Quote marks are stripped and the text is split on spaces. For example, 5'
                    // 30" becomes ["5","30"] and gives 5 * 60 + 30 = 330. Any other number of
                    // parts leaves goalPace unchanged, and each part must parse as a whole number.
                    val duration = goal[RHYTHM]!!.replace("'", "").replace("\"", "")
                        .split(" ")
                    if(duration.size==2) {
                        profile.goalPace = duration[0].toInt() * 60 + duration[1].toInt()
                    }
                }
            }
        }

        // The filled flag is written only after updateProfile invokes its callback, and the
        // profile is then fetched again. If the callback never runs, neither step happens.
        TrainingSdk.updateProfile(view.viewContext, profile) {
            view.viewContext
                .getSharedPreferences("TRAININGSDK_PREFS_PROFILE", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("PROFILE_FILLED", true)
                .apply()
            getTrainingProfile()
        }
    }

    /**
     * The fetched profile goes to ProfileResponseHandler with this presenter.
     */
    private fun getTrainingProfile() {
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingProfile.invoke()
            }
            // A failed fetch closes the view, as the loading chain does.
            res.fold({ view.closeView(false) }, ProfileResponseHandler(this@TrainingConfigurationBottomSheetDialogPresenter))
        }
    }

    /**
     * These keys name the two entries in each inner map of goalsInfoStored.
     */
    companion object {
        const val DATE = "date"
        const val RHYTHM = "rhythm"
    }

    /**
     * Starts at 0 and is incremented before each step, so the first call shows step 1.
     */
    private var currentTutorialStep = 0
    internal fun showTutorialIfNeeded() {
        btm = BubblesTutorialManager(view.viewContext)
        if (btm.isTrainingConfigurationTutorialPending()) {
            showNextTutorialStep()
        }
    }

    /**
     * Each bubble's dismiss callback calls this method again. Nine dismissals walk through steps 1
     * to 9, and the tenth call marks the tutorial as seen. Further calls match no branch and do
     * nothing.
     */
    private fun showNextTutorialStep() {
        currentTutorialStep++
        when (currentTutorialStep) {
            1 -> view.showBubbleForGoals { showNextTutorialStep() }
            2 -> view.showBubbleForHealthProblems { showNextTutorialStep() }
            3 -> view.showBubbleForFitnessLevel { showNextTutorialStep() }
            4 -> view.showBubbleForExerciseDifficulty { showNextTutorialStep() }
            5 -> view.showBubbleForTrainingPlace { showNextTutorialStep() }
            6 -> view.showBubbleForEquipment { showNextTutorialStep() }
            7 -> view.showBubbleForDuration { showNextTutorialStep() }
            8 -> view.showBubbleForTrainingDays { showNextTutorialStep() }
            9 -> view.showBubbleForTrainingClasses { showNextTutorialStep() }
            10 -> btm.setTrainingConfigurationTutorialAsSeen()
        }
    }

    fun onMedicalInformationClicked() {
        view.loadMedicalInformationUrl()
    }

    /**
     * Each info handler below pairs a title and a description string resource for one section and
     * shows them in the view's info message.
     */
    fun onGoalInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_goal_title),
            view.viewContext.getString(R.string.training_profile_goal_description)
        )
    }

    fun onHealthProblemInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_healthproblem_title),
            view.viewContext.getString(R.string.training_profile_healthproblem_description)
        )
    }


    fun onNivelEntrenamientoInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_nivelentrenamiento_title),
            view.viewContext.getString(R.string.training_profile_nivelentrenamiento_description)
        )
    }


    fun onDificultadDeEjerciciosClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_exercisedifficulty_title),
            view.viewContext.getString(R.string.training_profile_exerciseddifficulty_description)
        )
    }


    fun onTrainingPlaceInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_trainingplace_title),
            view.viewContext.getString(R.string.training_profile_trainingplace_description)
        )
    }


    fun onEquipmentInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_equipment_title),
            view.viewContext.getString(R.string.training_profile_equipment_description)
        )
    }


    fun onDurationInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_duration_title),
            view.viewContext.getString(R.string.training_profile_duration_description)
        )
    }


    fun onDaysInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_days_title),
            view.viewContext.getString(R.string.training_profile_days_description)
        )
    }


    fun onActivitiesInfoClicked() {
        view.showInfoMessage(
            view.viewContext.getString(R.string.training_profile_activities_title),
            view.viewContext.getString(R.string.training_profile_activities_description)
        )
    }

    /**
     * Replaces the whole entry for the goal id, so a null rhythm or date overwrites an earlier
     * value. onGenerateTrainingClicked skips a null or empty date and a null rhythm.
     */
    fun saveGoalInfo(goal: Long, rhythm: String?, date: String?) {
        goalsInfoStored[goal] = hashMapOf(RHYTHM to rhythm, DATE to date)
    }
}
