/*
 * Runs a two-page editor for the user's training profile. Attaching loads equipment and training
 * classes on the IO dispatcher and seeds two id selection lists from the current profile, which
 * the view then toggles. Next on page one saves the classes and moves to page two. Next on page
 * two saves the training place and equipment and uploads the profile. A successful upload marks
 * the profile as filled, fetches it again, stores it and closes the view.
 */
package com.obveria.trainingsdk.presentation.presenter

import android.content.Context
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.domain.interactor.GetProfileUseCase
import com.obveria.trainingsdk.domain.interactor.GetTrainingClasses
import com.obveria.trainingsdk.domain.interactor.GetTrainingEquipment
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainingProfilePresenter(
    view: TrainingProfileView,
    executor: Executor,
    private val applicationAuthTokenSp: ApplicationAuthTokenSp,
    private val getTrainingClasses: GetTrainingClasses,
    private val getTrainingEquipment: GetTrainingEquipment,
    private val currentTrainingProfile: CurrentTrainingProfile,
    private val getProfileUseCase: GetProfileUseCase,
): Presenter<TrainingProfilePresenter.TrainingProfileView>(executor, view) {

    companion object {
        const val PAGE_ONE = 1
        const val PAGE_TWO = 2
    }

    /**
     * Each call launches its own coroutine, so either load may finish first. Only the classes load
     * shows page one.
     */
    override fun attach() {
        tryGetTrainingEquipment()
        tryGetTrainingClasses()
    }

    /**
     * Set only when the equipment load succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var equipment: List<Material>
    /**
     * Set only when the classes load succeeds, so getTrainingClassesList throws if it is called
     * before then.
     */
    private lateinit var trainingClassesList: List<TrainingClass>

    var trainingClassSelectedList: MutableList<Long> = mutableListOf()

    var equipmentSelectedList: MutableList<Long> = mutableListOf()

    /**
     * Only PAGE_ONE and PAGE_TWO are ever assigned, and onNextViewClicked and onBackButtonClicked
     * branch on it.
     */
    private var currentPage = PAGE_ONE

    private fun tryGetTrainingClasses() {
        getScope().launch {
            val res = withContext(Dispatchers.IO) {
                // A stored user token is required: a null token throws at the !! inside
                // withContext and never reaches fold.
                getTrainingClasses(
                    GetTrainingClasses.Params(
                        applicationAuthTokenSp.getUserToken()!!
                    )
                )
            }
            // The failure lambda closes the whole view, whereas a failed equipment load only logs.
            res.fold(
                {
                    println("Debug: Error getting training classes available")
                    view.closeView()
                },
                { classes ->
                    this@TrainingProfilePresenter.trainingClassesList = classes
                    // Preselects the classes already saved in the profile, which must be non-null
                    // here.
                    trainingClassSelectedList.addAll(currentTrainingProfile.geValue()!!.classes)
                    view.showPageOne()
                }
            )
        }
    }

    private fun tryGetTrainingEquipment() {
        getScope().launch {
            val res = withContext(Dispatchers.IO) {
                getTrainingEquipment(
                    GetTrainingEquipment.Params(
                        applicationAuthTokenSp.getUserToken()!!,
                        TrainingSdk.config.language.languageCode
                    )
                )
            }
            res.fold(
                {
                    // On failure, equipment stays uninitialized, nothing is preselected and the
                    // view stays open.
                    println("Debug: Error getting training equipment")
                },
                { equipment ->
                    this@TrainingProfilePresenter.equipment = equipment

                    // The stored equipment is a comma-separated list of material ids
                    if (!currentTrainingProfile.geValue()!!.equipment.isBlank()) {
                        // For example, "3,7,12" becomes [3, 7, 12]. The blank check skips an empty
                        // value, whose split would yield "" and throw in toLong. Entries must be
                        // bare digits.
                        this@TrainingProfilePresenter.equipmentSelectedList.addAll(
                            currentTrainingProfile.geValue()!!.equipment.trim().split(",")
                                .map { it.toLong() })
                    }
                }
            )
        }
    }

    /**
     * Option 1 shows the list. Any other value hides it and clears the selection in both the
     * presenter and the view, so stale ids are not saved.
     */
    fun onActivitiesLikeSelectorClicked(option: Int) {
        when (option) {
            1 -> {
                view.showTrainingClassesListView()
            }
            else -> {
                view.hideActivitiesListView()
                this.trainingClassSelectedList.clear()
                view.cleanClassesSelection()
            }
        }
    }

    fun onNextViewClicked() {
        when (currentPage) {
            PAGE_ONE -> {
                // toList saves a snapshot, so later toggles don't touch the stored profile until
                // Next is pressed again.
                this.currentTrainingProfile.setValue(
                    currentTrainingProfile.geValue()!!.copy(
                        classes = this.trainingClassSelectedList.toList()
                    )
                )
                currentPage = PAGE_TWO
                view.showPageTwo()
            }
            else -> {
                // Page two: the equipment ids are joined, so [3, 7] is stored as "3,7", and then
                // the upload starts.
                this.currentTrainingProfile.setValue(
                    currentTrainingProfile.geValue()!!.copy(
                        trainingPlace = view.getTrainingPlaceInput(),
                        equipment = equipmentSelectedList.joinToString(separator = ",")
                    )
                )
                tryUpdateTrainingProfile()
            }
        }
    }

    /**
     * Going back to page one keeps the current selections; back on page one closes the view.
     */
    fun onBackButtonClicked() {
        when {
            currentPage == PAGE_TWO -> {
                view.showPageOne()
                currentPage = PAGE_ONE
            }
            currentPage == PAGE_ONE -> {
                view.closeView()
            }
        }
    }

    private fun tryUpdateTrainingProfile() {
        // The copy keeps level unchanged and rebuilds equipment and classes from the selection
        // lists. classes receives the mutable list itself.
        TrainingSdk.updateProfile(
            context = view.getContext(),
            trainingProfile = currentTrainingProfile.geValue()!!.copy(
                level = currentTrainingProfile.geValue()!!.level,
                equipment = equipmentSelectedList.joinToString(separator = ","),
                classes = trainingClassSelectedList
            ),
            ifSuccess = {
                view.getContext().getSharedPreferences(
                    "TRAININGSDK_PREFS_PROFILE",
                    Context.MODE_PRIVATE
                ).edit().putBoolean("PROFILE_FILLED", true).apply()
                refreshTrainingProfile()
            }
        )
    }

    private fun refreshTrainingProfile() {
        getScope().launch {
            val res = withContext(Dispatchers.IO) {
                getProfileUseCase(
                    GetProfileUseCase.Params(
                        applicationAuthTokenSp.getUserToken()!!
                    )
                )
            }
            // The failure branch is empty, so the view stays open with the uploaded data.
            res.fold(
                {

                },
                {
                    println("Debug: TrainingProfilePresenter: refreshTrainingProfile: Training profile: $it")
                    // Writes through CurrentTrainingProfile.instance, not the injected
                    // currentTrainingProfile field.
                    CurrentTrainingProfile.instance.setValue(
                        TrainingProfile.fromProfileResponse(
                            it
                        )
                    )
                    view.closeView()
                }
            )
        }
    }

    /**
     * Difficulty goes straight into the profile, unlike classes and equipment, which wait for
     * Next.
     */
    fun onExercisesDifficultySelectorClicked(option: Int) {
        currentTrainingProfile.setValue(
            currentTrainingProfile.geValue()!!.copy(
                exerciseDifficulty = option
            )
        )
    }

    /**
     * Toggles the id, so clicking the same class twice leaves it unselected, and the contains
     * check keeps the id from being added twice.
     */
    fun onTrainingClassItemClicked(trainingClass: TrainingClass) {
        if (trainingClassSelectedList.contains(trainingClass.id)) {
            trainingClassSelectedList.remove(trainingClass.id)
        } else {
            trainingClassSelectedList.add(trainingClass.id)
        }
    }

    fun onTrainingMaterialClicked(material: Material) {
        if (equipmentSelectedList.contains(material.id)) {
            equipmentSelectedList.remove(material.id)
        } else {
            equipmentSelectedList.add(material.id)
        }
    }

    /**
     * Returns a copy, so callers cannot change the loaded list.
     */
    fun getTrainingClassesList() = this.trainingClassesList.toList()

    /**
     * Nothing is released here; coroutines launched through getScope are not cancelled by this
     * method.
     */
    override fun detach() {}

    interface TrainingProfileView : Presenter.View {
        fun cleanClassesSelection()
        fun hideActivitiesListView()
        fun showPageTwo()
        fun showPageOne()
        fun showTrainingClassesListView()
        /**
         * Its Int result is stored as the profile's trainingPlace when leaving page two.
         */
        fun getTrainingPlaceInput(): Int
        fun closeView()
        fun getContext(): Context
    }

}
