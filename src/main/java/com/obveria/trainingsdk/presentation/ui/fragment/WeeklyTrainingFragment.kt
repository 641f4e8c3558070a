/*
 * Shows one day of the user's weekly training and hands the user's taps to
 * WeeklyTrainingPresenter, which calls back through the WeeklyTrainingView methods to fill the
 * views, open dialogs, launch activities and show or hide the progress dialog. onCreateView
 * inflates the binding. onViewCreated then re-links re-created dialogs, wires the week selector
 * and buttons, and calls presenter.attach(). onResume asks for a refresh each time. Dialogs report
 * back through the two listener objects held in fields, and the profile sheet through a lambda
 * that refreshes the week.
 */
package com.obveria.trainingsdk.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.databinding.TrainingsdkFragmentWeeklyTrainingBinding
import com.obveria.trainingsdk.domain.interactor.GetClassCategories
import com.obveria.trainingsdk.domain.interactor.GetSportsWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.GetTrainingEquipment
import com.obveria.trainingsdk.domain.interactor.GetVideoClass
import com.obveria.trainingsdk.domain.interactor.GetWeeklyTraining
import com.obveria.trainingsdk.domain.interactor.GetWexerVideo
import com.obveria.trainingsdk.domain.interactor.GetWorkoutUseCase
import com.obveria.trainingsdk.domain.interactor.SwitchClass
import com.obveria.trainingsdk.domain.model.ClassCategory
import com.obveria.trainingsdk.domain.model.CurrentWeek
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.SportWorkouts
import com.obveria.trainingsdk.domain.model.WeeklyTrainingDay
import com.obveria.trainingsdk.legacy.VimeoExerciseActivity
import com.obveria.trainingsdk.presentation.presenter.WeeklyTrainingPresenter
import com.obveria.trainingsdk.presentation.ui.VirtualPtActivity
import com.obveria.trainingsdk.presentation.ui.activity.SportWorkoutActivity
import com.obveria.trainingsdk.presentation.ui.activity.WeeklyTrainingActivity
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager
import com.obveria.trainingsdk.presentation.ui.custom.CurrentWeekDaySelector
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog
import com.obveria.trainingsdk.presentation.ui.dialog.TrainingConfigurationBottomSheetDialog
import com.squareup.picasso.Picasso

class WeeklyTrainingFragment: Fragment(), WeeklyTrainingPresenter.WeeklyTrainingView {

    /**
     * Built on first access, which is in onViewCreated, because requireContext() throws while the
     * fragment is detached. Each use case gets its own RallenoRepository and its own
     * ApplicationAuthTokenSp.
     */
    private val presenter: WeeklyTrainingPresenter by lazy {
        WeeklyTrainingPresenter(
            this,
            Executor(),
            GetWeeklyTraining(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetWorkoutUseCase(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetSportsWorkoutUseCase(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetVideoClass(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetWexerVideo(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            SwitchClass(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetClassCategories(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext()))),
            GetTrainingEquipment(RallenoRepository(RallenoDataSourceImp(), ApplicationAuthTokenSp(requireContext())))
        )
    }

    /**
     * Set in onCreateView and read by every view callback, so presenter callbacks are only valid
     * after the view exists.
     */
    private lateinit var binding: TrainingsdkFragmentWeeklyTrainingBinding
    /**
     * One instance is reused for every show and hide, so the isAdded check in showProgressView is
     * what stops it being shown twice.
     */
    private val progressViewDialog: ProgressViewDialog = ProgressViewDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the fragment container only receives the returned root
        // view.
        binding = TrainingsdkFragmentWeeklyTrainingBinding.inflate(inflater)
        return binding.root
    }

    /** What the status sheet reports to, also when the system re-creates the sheet. */
    private val statusOptionClickListener = object : StatusDialogFragment.StatusOptionClickListener {
        override fun onStatusOptionClicked(energy: Int, trainingPlace: Int, raceType: Int, equipment: String?) {
            // The four values from the sheet are passed on unchanged.
            presenter.onStatusDialogOptionClicked(energy, trainingPlace, raceType, equipment)
        }
    }

    /** What the class category dialog reports to, also when the system re-creates the dialog. */
    private val categorySelectorListener = object : ClassCategorySelectorDialogFragment.CategorySelectorListener {
        override fun onCategorySelected(category: ClassCategory, trainingDay: WeeklyTrainingDay) {
            // Only the category reaches the presenter; the trainingDay argument is not used here.
            presenter.switchClass(category)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sheets and dialogs the system re-created after a rotation or a restore report to this fragment again.
        childFragmentManager.fragments.forEach {
            (it as? StatusDialogFragment)?.statusOptionClickListener = statusOptionClickListener
            (it as? TrainingConfigurationBottomSheetDialog)?.onProfileUpdatedCallback = { presenter.refreshWeeklyTraining() }
            (it as? ClassCategorySelectorDialogFragment)?.listener = categorySelectorListener
        }
        // The week selector and buttons are wired before attach, so they are in place when the
        // presenter starts driving the view.
        configureCurrentWeekSelector()
        binding.trainingButton.setOnClickListener {
            presenter.onTrainButtonClicked()
        }
        binding.settingsButton.setOnClickListener {
            presenter.onSettingsClicked()
        }
        // Called last; this is the first read of presenter, so the lazy block builds it here with
        // a context that is available.
        presenter.attach()
    }

    private fun configureCurrentWeekSelector() {
        // The selector's days come from a fresh CurrentWeek, built each time the view is created.
        val currentWeek = CurrentWeek()
        binding.currentWeekDaySelector.setDays(currentWeek.days)
        binding.currentWeekDaySelector.setOnOptionClickListener(object : CurrentWeekDaySelector.OptionClickListener {
            override fun onOptionClicked(option: Int) {
                // The selector reports the tapped option as an Int, which goes to the presenter
                // unchanged.
                presenter.onWeekDayClicked(option)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a launched activity or a closed dialog reloads
        // the shown day.
        presenter.refreshWeeklyTraining()
    }

    override fun getViewContext(): Context {
        // requireContext() throws if the presenter calls this while the fragment is detached.
        return requireContext()
    }

    override fun getCurrentDateSelected(): String {
        // The presenter gets the selected date as the selector's own string.
        return  binding.currentWeekDaySelector.getCurrentDateSelected()
    }

    override fun showTrainingDetailsView(trainingId: Int) {
    }

    override fun showTrainingDay(trainingDay: WeeklyTrainingDay, isSportsWorkout: Boolean) {
        with(binding) {
            // Sports workouts hide the change-class button; every other day shows it.
            changeClassButton.visibility = if (isSportsWorkout) View.GONE else View.VISIBLE
            // TRAINING TITLE
            if (trainingDay.type == "class") {
                // Type "class" shows the class name with a "change class" label. Any other type,
                // "rest" included, shows workoutType with a "change to class" label.
                trainingNameView.text = trainingDay.trainingClass
                changeClassButton.text = getString(R.string.training_virtual_pt_change_class_view_title)
            } else {
                trainingNameView.text = trainingDay.workoutType
                changeClassButton.text = getString(R.string.training_virtual_pt_change_to_class_view_title)
            }
            // The listener is replaced on each call, so a tap always passes the most recently
            // shown day.
            changeClassButton.setOnClickListener {
                presenter.switchClassClicked(trainingDay)
            }

            // A "rest" day hides calories, duration and the train button. Description and image
            // below are set for every type.
            if (trainingDay.type != "rest") {
                // TRAINING KCAL VIEW VISIBLE
                trainingKcalView.text = trainingDay.calories
                trainingDurationView.text = trainingDay.duration
                trainingKcalView.visibility = View.VISIBLE
                trainingDurationView.visibility = View.VISIBLE
                trainingButton.visibility = View.VISIBLE
            } else {
                trainingKcalView.visibility = View.GONE
                trainingDurationView.visibility = View.GONE
                trainingButton.visibility = View.GONE
            }
            // TRAINING DESCRIPTION VIEW
            trainingDescriptionView.text = trainingDay.description

            // TRAINING IMAGE
            trainingImageView.clipToOutline = true
            // Picasso loads the image asynchronously, so the view keeps its old content until the
            // load finishes.
            Picasso.get()
                .load(trainingDay.image)
                .into(trainingImageView)
        }
    }

    override fun showVideoPlayerView(videoId: String, videoUrl: String) {
        val intent = Intent(requireContext(), VimeoExerciseActivity::class.java)
        // The URL and ID are passed to VimeoExerciseActivity under the keys "video_url" and
        // "video_id".
        intent.putExtra("video_url", videoUrl)
        intent.putExtra("video_id", videoId)
        startActivity(intent)
    }

    override fun showVirtualPtView(virtualPtResponse: VirtualPtResponse) {
        VirtualPtActivity.launch(requireContext(), virtualPtResponse)
    }

    override fun showSportWorkout(sportWorkout: SportWorkouts) {
        SportWorkoutActivity.launch(requireContext(), sportWorkout)
    }

    override fun showFeelStatusPanelView(equipment: List<Material>) {
        // The listener is handed in here. If the system later re-creates the sheet, the loop in
        // onViewCreated sets it again.
        val dialog = StatusDialogFragment(equipment, statusOptionClickListener)
        dialog.show(childFragmentManager, "Status Dialog")
    }

    override fun showEditProfileView() {
        // After the profile is saved, the callback reloads the week so the new settings show.
        val dialog = TrainingConfigurationBottomSheetDialog(requireActivity()) { presenter.refreshWeeklyTraining() }
        dialog.show(childFragmentManager, "Edit Profile Dialog")
    }

    override fun showClassCategorySelector(classCategories: List<ClassCategory>, trainingDay: WeeklyTrainingDay) {
        // Shown on the child fragment manager, so onViewCreated can find it again among
        // childFragmentManager.fragments.
        val dialog = ClassCategorySelectorDialogFragment(classCategories, trainingDay, categorySelectorListener)
        dialog.show(childFragmentManager, "Class category selector")
    }

    override fun showBubbleForChangeForAClass(function: () -> Unit) {
        // The bubble points at the change-class button, and function is handed to the balloon
        // builder together with the 0.70f value.
        val anchorView = binding.changeClassButton
        BubblesTutorialManager.showBottomBubble(
            anchorView,
            BubblesTutorialManager.generateBalloon(requireContext(), getString(R.string.training_virtual_pt_change_to_class_info), 0.70f, function)
        )
    }

    /**
     * Requires the host activity to be a WeeklyTrainingActivity; the cast throws otherwise or when
     * no activity is attached.
     */
    override fun showBubbleForStats(function: () -> Unit) {
        (activity as WeeklyTrainingActivity).showBubbleForStats(function)
    }

    /**
     * Same requirement as showBubbleForStats: the host must be a WeeklyTrainingActivity.
     */
    override fun showBubbleForWearables(function: () -> Unit) {
        (activity as WeeklyTrainingActivity).showBubbleForWearables(function)
    }

    override fun showProgressView() {
        try {
            // Shown on the activity's fragment manager rather than the child one. The activity
            // check skips the call when detached.
            if (activity != null && !progressViewDialog.isAdded) {
                // Any exception thrown by show is discarded, so a failed show never reaches the
                // presenter.
                progressViewDialog.show(
                    requireActivity().supportFragmentManager,
                    "ProgressDialog"
                )
            }
        } catch (ignored: Exception) {
        }
    }

    override fun hideProgressView() {
        try {
            // Dismiss failures, for example on a dialog that was never shown, are discarded.
            progressViewDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }
}
