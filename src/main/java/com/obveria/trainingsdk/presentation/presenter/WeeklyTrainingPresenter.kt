/*
 * Presenter for a weekly training screen: it loads a list of training days, lets the view pick one
 * by its weekday label, and when the user trains, it starts a different fetch chain depending on
 * that day's type. Each fetch runs inside scope.launch with withContext(Dispatchers.IO), and its
 * result is folded into either a failure handler or a loaded callback that updates the view.
 * onWeekDayClicked must run before onTrainButtonClicked, because it sets currentTraining and
 * currentDay, which the train path reads. The video class path makes two fetches in a row, and a
 * successful class switch reloads the whole week.
 */
package com.obveria.trainingsdk.presentation.presenter

import android.content.Context

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Failure
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.dto.VideoClassResponse
import com.obveria.trainingsdk.data.dto.VideoResponse
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.domain.interactor.GetClassCategories
import com.obveria.trainingsdk.domain.interactor.GetSportsWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.GetTrainingEquipment
import com.obveria.trainingsdk.domain.interactor.GetVideoClass
import com.obveria.trainingsdk.domain.interactor.GetWeeklyTraining
import com.obveria.trainingsdk.domain.interactor.GetWexerVideo
import com.obveria.trainingsdk.domain.interactor.GetWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.SwitchClass
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.CurrentWeek
import com.obveria.trainingsdk.domain.model.GetWorkoutRequest
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SportWorkouts
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view and executor go to the base Presenter. Each use case is invoked like a function, and
 * its result's fold takes the failure branch first and the success branch second.
 */
class WeeklyTrainingPresenter(
    view: WeeklyTrainingView,
    executor: Executor,
    private val getWeeklyTraining: GetWeeklyTraining,
    private val getWorkout: GetWorkoutUseCase,
    private val getSportsWorkout: GetSportsWorkoutUseCase,
    private val getVideoClass: GetVideoClass,
    private val getWexerVideo: GetWexerVideo,
    private val switchClass: SwitchClass,
    private val getClassCategories: GetClassCategories,
    private val getTrainingEquipment: GetTrainingEquipment

) : Presenter<WeeklyTrainingPresenter.WeeklyTrainingView>(executor, view) {

    /**
     * The list is replaced as a whole on each load. onWeekDayClicked indexes it from 0 to 6, so if
     * fewer than seven days were loaded, selecting a later day throws IndexOutOfBoundsException.
     */
    private var weeklyTraining: List<WeeklyTrainingDay> = mutableListOf()
    /**
     * Set only when onWeekDayClicked matches a weekday label. If onTrainButtonClicked runs first,
     * reading this throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTraining: WeeklyTrainingDay
    /**
     * 1-based day number. getCurrentDaySelectedDate subtracts one from it to pick a key of
     * CurrentWeek.
     */
    private var currentDay = 1
    private var currentWeekDayListPosition = 0
    /**
     * Created anew on each successful weekly load, and read again at tutorial step 4.
     */
    private lateinit var btm: BubblesTutorialManager
    private var isSportWorkout = false
    /**
     * Counts tutorial bubbles and is never reset in this class. After step 4, further calls match
     * no branch and do nothing.
     */
    private var currentTutorialStep = 0

    /**
     * A missing PROFILE_FILLED flag reads as false, so a user who has never saved a profile is
     * sent straight to the profile editor.
     */
    override fun attach() {
        val sp = view.getViewContext().getSharedPreferences("TRAININGSDK_PREFS_PROFILE", Context.MODE_PRIVATE)
        if (!sp.getBoolean("PROFILE_FILLED", false)) {
            view.showEditProfileView()
        }
    }

    override fun detach() {
        // Do nothing.
    }

    /**
     * The fetch runs on the IO dispatcher, and fold then runs on the scope's own context. Only the
     * success path hides the progress view here; failures go to the base handleFailure.
     */
    fun refreshWeeklyTraining() {
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchWeeklyTraining()
            }.fold(::handleFailure, ::weeklyTrainingLoaded)
        }
    }


    private suspend fun fetchWeeklyTraining() = getWeeklyTraining()

    private fun weeklyTrainingLoaded(weeklyTrainingList: List<WeeklyTrainingDay>) {
        weeklyTraining = weeklyTrainingList
        view.hideProgressView()
        showTutorialIfNeeded()
    }

    /**
     * The tutorial is only attempted after data has loaded, so the bubbles point at a filled
     * screen.
     */
    private fun showTutorialIfNeeded() {
        btm = BubblesTutorialManager(this.view.getViewContext())
        if (btm.isWeeklyTrainingTutorialPending()) {
            showNextTutorialStep();
        }
    }

    /**
     * The counter is incremented before the when, so the first call shows step 1. Each bubble's
     * callback re-enters this method, chaining 1, 2 and 3; the fourth call marks the tutorial as
     * seen.
     */
    private fun showNextTutorialStep() {
        currentTutorialStep++
        when (currentTutorialStep) {
            1 -> {
                view.showBubbleForChangeForAClass { showNextTutorialStep() }
            }
            2 -> {
                view.showBubbleForWearables { showNextTutorialStep() }
            }
            3 -> {
                view.showBubbleForStats { showNextTutorialStep() }
            }
            4 -> {
                btm.setWeeklyTrainingTutorialAsSeen()
            }

        }
    }

    /**
     * The list position comes from the view's current label, not from day. A label other than Mon
     * through Sun changes nothing, which leaves the previous currentTraining in place.
     */
    fun onWeekDayClicked(day: Int) {
        currentDay = day

        when (view.getCurrentDateSelected()) {
            "Mon" -> {
                view.showTrainingDay(weeklyTraining[0], isSportWorkout)
                currentWeekDayListPosition = 0
                currentTraining = weeklyTraining[0]
            }
            "Tue" -> {
                view.showTrainingDay(weeklyTraining[1], isSportWorkout)
                currentWeekDayListPosition = 1
                currentTraining = weeklyTraining[1]
            }
            "Wed" -> {
                view.showTrainingDay(weeklyTraining[2], isSportWorkout)
                currentWeekDayListPosition = 2
                currentTraining = weeklyTraining[2]
            }
            "Thu" -> {
                view.showTrainingDay(weeklyTraining[3], isSportWorkout)
                currentWeekDayListPosition = 3
                currentTraining = weeklyTraining[3]
            }
            "Fri" -> {
                view.showTrainingDay(weeklyTraining[4], isSportWorkout)
                currentWeekDayListPosition = 4
                currentTraining = weeklyTraining[4]
            }
            "Sat" -> {
                view.showTrainingDay(weeklyTraining[5], isSportWorkout)
                currentWeekDayListPosition = 5
                currentTraining = weeklyTraining[5]
            }
            "Sun" -> {
                view.showTrainingDay(weeklyTraining[6], isSportWorkout)
                currentWeekDayListPosition = 6
                currentTraining = weeklyTraining[6]
            }
        }
    }

    // Turns the "dd/MM/yyyy" date of the given week day into "yyyy-MM-dd".
    private fun getCurrentDaySelectedDate(day: Int): String {
        val weekDays = CurrentWeek().getDays()
        // Picks the key by iteration order. For example, day 3 uses elementAt(2). The !! throws if
        // that key maps to null.
        val currentDateSelected = weekDays[weekDays.keys.elementAt(day - 1)]
        val date = currentDateSelected!!.split("/")
        // Splitting "dd/MM/yyyy" on "/" gives [dd, MM, yyyy], and the parts are rejoined in
        // reverse with dashes.
        return date[2] + "-" + date[1] + "-" + date[0]
    }

    /**
     * Dispatches on the selected day's type string. A rest day, or any type not listed below,
     * starts nothing.
     */
    fun onTrainButtonClicked() {
        when (currentTraining.type) {
            VIRTUAL_TYPE -> {
                tryGetTrainingEquipment()
            }
            REST_TYPE -> {
                // Do nothing. It is a rest day.
            }
            SPORT_TYPE -> {
                // The date string is parsed back into a Date using the SDK's configured language
                // locale, because the sport use case takes a Date rather than a string.
                val df = SimpleDateFormat(
                    "yyyy-MM-dd",
                    TrainingSdk.config.language.locale
                )
                val currentDaySelectedDate = df.parse(getCurrentDaySelectedDate(currentDay))
                tryGetSportWorkout(currentDaySelectedDate!!)
            }
            VIDEO_CLASS_TYPE -> {
                // The stored user token is passed as the memberId argument. The !! throws if no
                // token is stored.
                tryGetVideoClass(
                    ApplicationAuthTokenSp(view.getViewContext()).getUserToken()!!,
                    getCurrentDaySelectedDate(currentDay)
                )
            }
        }
    }

    // WORKOUT
    private fun trainingEquipmentLoaded(equipment: List<Material>) {
        view.showFeelStatusPanelView(equipment)
    }

    /**
     * This use case's error is wrapped in Failure before handleFailure sees it. On success, the
     * feel-status panel is shown with the equipment list.
     */
    private fun tryGetTrainingEquipment() {
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchTrainingEquipment()
            }.fold({ handleFailure(Failure(it)) }, ::trainingEquipmentLoaded)
        }
    }

    private suspend fun fetchTrainingEquipment() = getTrainingEquipment()

    fun onSettingsClicked() {
        view.showEditProfileView()
    }

    private suspend fun fetchWorkout(workoutRequest: GetWorkoutRequest) =
        getWorkout(workoutRequest)

    private fun workoutLoaded(workout: VirtualPtResponse) {
        view.showVirtualPtView(workout)
    }

    private fun workoutFailed(error: Failure) {
        handleFailure(error)
    }

    private fun tryGetWorkout(
        energy: Int,
        placeOfTraining: Int,
        raceDistance: Int,
        wearable: String?
    ) {
        // Requires a current profile; the !! throws if none is set. An argument of -1 means "take
        // this from the profile".
        val currentProfile = CurrentTrainingProfile.instance.geValue()!!
        val request = GetWorkoutRequest(
            energy = energy,
            premise = if (placeOfTraining == -1) {
                currentProfile.trainingPlace
            } else {
                placeOfTraining
            },
            length = currentProfile.sessionDuration,
            muscularForceTraining = 1,
            race = if (raceDistance == -1) {
                // When no race distance is given, it is derived from the profile. For example,
                // raceDistance -1 with trainingPlace 2 gives race 1, any other place gives 0, and
                // raceDistance 5 is kept as 5.
                when (currentProfile.trainingPlace) {
                    2 -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            } else {
                raceDistance
            },
            recoveryTraining = 0,
            training = 0,
            wearable = wearable ?: currentProfile.equipment
        )
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchWorkout(request)
            }.fold(::workoutFailed, ::workoutLoaded)
        }
    }

    /**
     * Public entry point from the status options. It forwards the values unchanged, and -1 or null
     * pick the profile defaults.
     */
    fun onStatusDialogOptionClicked(
        energy: Int,
        trainingPlace: Int,
        raceType: Int,
        equipment: String?
    ) {
        tryGetWorkout(energy, trainingPlace, raceType, equipment)
    }

    // SPORT WORKOUT


    private fun tryGetSportWorkout(date: Date) {
        // Shows progress, then fetches that day's sport workout off the main thread.
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchSportWorkout(date)
            }.fold(::sportWorkoutFailed, ::sportWorkoutLoaded)
        }
    }

    private suspend fun fetchSportWorkout(date: Date) = getSportsWorkout(date)

    private fun sportWorkoutFailed(error: Failure) {
        handleFailure(error)
    }

    private fun sportWorkoutLoaded(sportWorkout: SportWorkouts) {
        view.showSportWorkout(sportWorkout)
    }

    // VIDEO_CLASS

    private suspend fun fetchVideoClass(memberId: String, date: String) =
        getVideoClass(memberId, date)

    /**
     * Starts the second fetch in the chain, using the class's video field as the video id.
     */
    private fun videoClassLoaded(videoClass: VideoClassResponse) {
        tryGetWexerVideo(videoClass.video)
    }

    private fun videoClassFailed(error: Failure) {
        handleFailure(error)
    }

    /**
     * The first of two chained fetches. The class lookup for the member and date leads into the
     * video lookup.
     */
    private fun tryGetVideoClass(memberId: String, date: String) {
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchVideoClass(memberId, date)
            }.fold(::videoClassFailed, ::videoClassLoaded)
        }
    }

    private suspend fun fetchWexerVideo(videoId: String) = getWexerVideo(videoId)

    /**
     * The id from the request is shown together with the file field of the response.
     */
    private fun wexerVideoLoaded(video: VideoResponse, videoId: String) {
        view.showVideoPlayerView(videoId, video.file)

    }

    private fun wexerVideoFailed(error: Failure) {
        handleFailure(error)
    }

    private fun tryGetWexerVideo(videoId: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                fetchWexerVideo(videoId)
            }.fold(::wexerVideoFailed, { wexerVideoLoaded(it, videoId) })
        }
    }

    // Switch class

    private suspend fun fetchSwitchClass(category: ClassCategory) = switchClass(category.id)


    /**
     * Only the category's id reaches the use case.
     */
    fun switchClass(category: ClassCategory) {
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) { fetchSwitchClass(category) }
                .fold(::switchClassFailed, ::switchClassLoaded)
        }
    }

    /**
     * The Boolean result is not inspected. Any success reloads the week, which also re-runs the
     * tutorial check.
     */
    private fun switchClassLoaded(data: Boolean) {
        refreshWeeklyTraining()
    }

    private fun switchClassFailed(error: Failure) {
        handleFailure(error)
    }

    // Get class categories

    private suspend fun fetchSwitchClassClicked() = getClassCategories()


    /**
     * The chosen trainingDay is captured by the success lambda so that the selector can be opened
     * for that same day.
     */
    fun switchClassClicked(trainingDay: WeeklyTrainingDay) {
        view.showProgressView()
        scope.launch {
            withContext(Dispatchers.IO) { fetchSwitchClassClicked() }
                .fold(::switchClassClickedFailed) {
                    switchClassClickedLoaded(
                        categories = it,
                        trainingDay = trainingDay
                    )
                }
        }
    }

    private fun switchClassClickedLoaded(
        categories: List<ClassCategory>,
        trainingDay: WeeklyTrainingDay,
    ) {
        // Progress is hidden before the selector opens.
        view.hideProgressView()
        view.showClassCategorySelector(classCategories = categories, trainingDay = trainingDay)
    }

    private fun switchClassClickedFailed(error: Failure) {
        handleFailure(error)
    }


    /**
     * The callbacks the presenter drives. getViewContext supplies the Context used for shared
     * preferences, the tutorial manager and the token store.
     */
    interface WeeklyTrainingView : Presenter.View {
        fun showTrainingDay(trainingDay: WeeklyTrainingDay, isSportsWorkout: Boolean)

        fun showTrainingDetailsView(trainingId: Int)
        fun showEditProfileView()
        fun showVideoPlayerView(videoId: String, videoUrl: String)
        fun showVirtualPtView(virtualPtResponse: VirtualPtResponse)
        fun showFeelStatusPanelView(equipment: List<Material>)
        fun showSportWorkout(sportWorkout: SportWorkouts)
        /**
         * Must return one of "Mon" to "Sun" for onWeekDayClicked to select a day.
         */
        fun getCurrentDateSelected(): String
        fun showBubbleForStats(function: () -> Unit)
        fun showBubbleForWearables(function: () -> Unit)
        fun showBubbleForChangeForAClass(function: () -> Unit)
        override fun getViewContext(): Context
        fun showClassCategorySelector(
            classCategories: List<ClassCategory>,
            trainingDay: WeeklyTrainingDay
        )
    }

    /**
     * Values compared against currentTraining.type in onTrainButtonClicked.
     */
    companion object {
        const val REST_TYPE = "rest"
        const val SPORT_TYPE = "sport"
        const val VIDEO_CLASS_TYPE = "class"
        const val VIRTUAL_TYPE = "virtual"
    }
}
