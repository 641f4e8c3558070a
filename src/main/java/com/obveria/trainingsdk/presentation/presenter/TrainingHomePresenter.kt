/*
 * Loads the user's training profile for the home screen and then routes to the configured section.
 * attach shows progress and starts the SDK, whose success callback begins a first fetch with
 * false. The fetch runs on the IO dispatcher and branches. A failed load registers a profile built
 * from TrainingSdk.config. A loaded profile on the first pass is overwritten with non-null config
 * values and sent to updateProfile. Both of those callbacks fetch again with true. Only that
 * second pass publishes the profile to CurrentTrainingProfile, hides progress and opens a view.
 */
package com.obveria.trainingsdk.presentation.presenter

import android.content.Context

import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Failure
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.data.ActivityLevel
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.Gender
import com.obveria.trainingsdk.data.Section
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.domain.model.CurrentTrainingProfile
import com.obveria.trainingsdk.domain.model.TrainingProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the view and executor for the Presenter base, which supplies getView, scope and
 * handleFailure. The profile use case and the token store are used only by getTrainingProfile.
 */
class TrainingHomePresenter(
    view: HomeView,
    executor: Executor,
    private val getTrainingProfile: GetTrainingProfileUseCase,
    private val applicationAuthTokenSp: ApplicationAuthTokenSp,
) :
    Presenter<TrainingHomePresenter.HomeView>(
        executor,
        view,
    ) {
    override fun attach() {
        // The progress view stays up until a fetch made with true, or a failed sign-in, hides it.
        // A fetch made with false never hides it.
        getView().showProgressView()

        // The first lambda begins the first pass of the profile fetch. The trailing lambda sends a
        // fresh Failure to handleFailure.
        TrainingSdk.start(getView().viewContext, {
            getTrainingProfile(false)
        }) { handleFailure(Failure()) }
    }

    override fun detach() {
    }

    /**
     * The flag decides what a successful load does. With false it pushes config overrides to the
     * SDK before anything is shown. With true it shows the result.
     */
    fun getTrainingProfile(isCalledAfterSettingProfile: Boolean) {
        scope.launch {
            // The `!!` throws NullPointerException inside the coroutine if no user token is
            // stored, so the SDK must have a token by the time this runs.
            val res = withContext(Dispatchers.IO) {
                getTrainingProfile(
                    GetTrainingProfileUseCase.Params(
                        token = applicationAuthTokenSp.getUserToken()!!,
                    ),
                )
            }
            // The first lambda handles the failure side of the result and the second receives the
            // loaded profileResponse. The flag is read only in the second.
            res.fold(
                {
                    // No profile could be loaded: register one built from the SDK config
                    TrainingProfile(
                        memberId = TrainingSdk.config.memberId,
                        weight = TrainingSdk.config.profile?.weight ?: 78,
                        height = TrainingSdk.config.profile?.height ?: 173,
                        gender = TrainingSdk.config.profile?.gender?.let {
                            // Only Gender.Male maps to "H" and every other gender maps to "M".
                            // When the config has no profile or no gender, the code falls back to
                            // "H".
                            when (it) {
                                is Gender.Male -> "H"
                                else -> "M"
                            }
                        } ?: "H",
                        pathologies = TrainingSdk.config.profile?.pathologies?.map { it.pathologyID }
                            ?.joinToString(",") ?: "",
                        level = TrainingSdk.config.profile?.activityLevel?.let {
                            // Five levels collapse into three. For example, Light gives 1 and Hard
                            // gives 3, and a missing level defaults to 1.
                            when (it) {
                                is ActivityLevel.VeryLight -> 1
                                is ActivityLevel.Light -> 1
                                is ActivityLevel.Normal -> 2
                                is ActivityLevel.VeryHard -> 3
                                is ActivityLevel.Hard -> 3
                            }
                        } ?: 1,
                        emailEnabled = 1,
                        wind = 1,
                        favorite = "1,3,5",
                        time = 60,
                        days = 1,
                        duration = 2000,
                        trainType = 1,
                        distance = 500,
                        birthday = TrainingSdk.config.profile?.birthDate ?: "1978-04-02",
                        email = "",
                    ).apply {
                        // The callback fetches again with true. If that fetch loads the profile,
                        // it takes the display branch rather than another update.
                        TrainingSdk.registerProfile(
                            getView().viewContext,
                            this,
                            { getTrainingProfile(true) },
                        )
                    }
                },
                { profileResponse ->
                    if (!isCalledAfterSettingProfile) {
                        // Each config block below overwrites a field only when that config value
                        // is non-null. For example, a null height keeps the server height, while
                        // pathology IDs 4 and 9 become "4,9".
                        TrainingProfile.fromProfileResponse(profileResponse).apply {
                            TrainingSdk.config.profile?.let {
                                it.activityLevel?.let { al ->
                                    level = when (al) {
                                        is ActivityLevel.VeryLight -> 1
                                        is ActivityLevel.Light -> 1
                                        is ActivityLevel.Normal -> 2
                                        is ActivityLevel.VeryHard -> 3
                                        is ActivityLevel.Hard -> 3
                                    }
                                }
                            }

                            TrainingSdk.config.profile?.let {
                                it.height?.let { height ->
                                    this.height = height
                                }
                            }

                            TrainingSdk.config.profile?.let {
                                it.weight?.let { weight ->
                                    this.weight = weight
                                }
                            }

                            TrainingSdk.config.profile?.let {
                                it.pathologies?.let { pathologies ->
                                    this.pathologies =
                                        pathologies.map { p -> p.pathologyID }.joinToString(",")
                                }
                            }

                            // Sends the merged profile. Its callback re-reads the profile with
                            // true, so what gets shown is the server's copy after the update.
                            TrainingSdk.updateProfile(
                                getView().viewContext,
                                this,
                                { getTrainingProfile(true) },
                            )
                        }
                    } else {
                        // Publishes the profile before hiding progress and before any view is
                        // started.
                        CurrentTrainingProfile.instance.value =
                            TrainingProfile.fromProfileResponse(profileResponse)
                        getView().hideProgressView()

                        // For Statistics, Wearables and WeeklyTraining, the target view is started
                        // and this view is finished. Home keeps this view and only calls
                        // startHomeView.
                        when (TrainingSdk.config.sectionToBeLaunched) {
                            is Section.Statistics -> {
                                getView().startStatsView()
                                getView().finishView()
                            }

                            is Section.Wearables -> {
                                getView().startWearablesView()
                                getView().finishView()
                            }

                            is Section.WeeklyTraining -> {
                                getView().startWorkoutView()
                                getView().finishView()
                            }

                            is Section.Home -> getView().startHomeView()
                        }
                    }
                },
            )
        }
    }

    /**
     * These user actions only forward to the view. They read no profile state.
     */
    fun onTrainingClicked() {
        getView().startWorkoutView()
    }

    fun onStatsClicked() {
        getView().startStatsView()
    }

    fun onWearablesClicked() {
        getView().startWearablesView()
    }

    /**
     * The view contract. Every navigation step in this presenter goes through these five calls
     * plus the progress methods inherited from Presenter.View.
     */
    interface HomeView : Presenter.View {
        fun startHomeView()
        fun startWorkoutView()
        fun startStatsView()
        fun startWearablesView()
        fun finishView()
    }
}
