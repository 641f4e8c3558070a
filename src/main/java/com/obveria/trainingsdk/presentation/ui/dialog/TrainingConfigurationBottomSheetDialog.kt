/*
 * A full-height bottom sheet where the user edits a training profile, acting as the view half of a
 * presenter. Taps on the fixed buttons and on inflated item tiles are passed to the presenter,
 * which answers through the draw, select and unselect methods and the bubble, popup and progress
 * calls. Goal, health problem, equipment and activity tiles are laid out three to a row inside
 * ConstraintLayout containers and tagged with a prefix plus the item id, and the select methods
 * find them again by that tag. drawCurrentConfiguration replays a saved profile by clicking the
 * matching views, so it only reaches tiles already drawn. The presenter is created lazily from the
 * activity that onAttach stores, is attached in onViewCreated, and has its pending work cancelled
 * in onDestroyView.
 */
package com.obveria.trainingsdk.presentation.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.TrainingSdk
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.databinding.TrainingsdkTrainingconfigurationItemViewBinding
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationActivities
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationEquipment
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationGoals
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationHealthProblems
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.domain.model.TrainingProfile
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationGoalBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog
import java.text.SimpleDateFormat
import kotlinx.coroutines.cancelChildren


/**
 * Bottom sheet for choosing training settings. The presenter drives it through
 * ProfileBottomSheetDialogView. The host activity, taken when the sheet is attached, is used to
 * build the token storage for each repository.
 */
class TrainingConfigurationBottomSheetDialog() : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /** The activity is the one the sheet is shown on; onAttach takes it, also on a re-created sheet. */
    constructor(activity: FragmentActivity, onProfileUpdatedCallback: () -> Unit) : this() {
        // The fragment keeps only the callback from these arguments; the no-argument constructor
        // leaves it unset, and closeView(true) would then throw on the lateinit read.
        this.onProfileUpdatedCallback = onProfileUpdatedCallback
    }

    /**
     * Set in onAttach and read by the lazy presenter, the item inflaters, the dialogs and the
     * progress view, so none of these may run before the fragment is attached.
     */
    private lateinit var activity: FragmentActivity

    /** A sheet the system re-creates gets it again from WeeklyTrainingFragment, which shows it. */
    lateinit var onProfileUpdatedCallback: () -> Unit

    /**
     * The activity is read here rather than kept from the constructor, so a sheet the system
     * re-creates through the no-argument constructor still gets it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity()
    }

    /**
     * Each value is a singleton object, so the == checks in selectTrainingLevel and
     * unselectTrainingLevel compare by identity. drawCurrentConfiguration maps profile experience
     * 0, 1 and 2 onto Easy, Medium and Hard.
     */
    sealed class TrainingLevel {
        object Easy : TrainingLevel()
        object Medium : TrainingLevel()
        object Hard : TrainingLevel()
    }

    /**
     * Profile exerciseDifficulty values 1, 2 and 3 map onto Easy, Medium and Hard in
     * drawCurrentConfiguration, which is offset by one from the TrainingLevel mapping.
     */
    sealed class ExerciseDifficulty {
        object Easy : ExerciseDifficulty()
        object Medium : ExerciseDifficulty()
        object Hard : ExerciseDifficulty()
    }

    /**
     * Built on first access, which must come after onAttach because every token store here is
     * built over the activity. Each of the five use cases gets its own RallenoRepository, each
     * with its own RallenoDataSourceImp and ApplicationAuthTokenSp, and the presenter gets one
     * more ApplicationAuthTokenSp of its own.
     */
    private val presenter: TrainingConfigurationBottomSheetDialogPresenter by lazy {
        TrainingConfigurationBottomSheetDialogPresenter(
            this,
            Executor(),
            ApplicationAuthTokenSp(activity),
            GetTrainingConfigurationGoals(
                RallenoRepository(
                    RallenoDataSourceImp(),
                    ApplicationAuthTokenSp(activity)
                )
            ),
            GetTrainingConfigurationHealthProblems(
                RallenoRepository(
                    RallenoDataSourceImp(),
                    ApplicationAuthTokenSp(activity)
                )
            ),
            GetTrainingConfigurationEquipment(
                RallenoRepository(
                    RallenoDataSourceImp(),
                    ApplicationAuthTokenSp(activity)
                )
            ),
            GetTrainingConfigurationActivities(
                RallenoRepository(
                    RallenoDataSourceImp(),
                    ApplicationAuthTokenSp(activity)
                )
            ),
            GetTrainingProfileUseCase(
                RallenoRepository(
                    RallenoDataSourceImp(),
                    ApplicationAuthTokenSp(activity)
                )
            )
        )
    }
    /**
     * Assigned in onCreateView; every draw, select and bubble method reads it, so none of them may
     * be called before the view exists.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
    /**
     * A single instance per sheet, shown and dismissed by showProgressView and hideProgressView.
     */
    private val progressViewDialog: ProgressViewDialog = ProgressViewDialog()

    /**
     * The sheet is resized in the show listener rather than here because the design_bottom_sheet
     * view it changes is only reliably found once the dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in
        // super.onCreateDialog.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Paints the Material sheet container white, stretches it to the window height and expands it,
     * so it opens at full height instead of at its peek height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.training_white))
        // The cast to View throws if the Material sheet container is not found, so the
        // setBackgroundColor safe call above never stops a null from going on.
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            // The height comes from getWindowHeight, which reads the display metrics of the host
            // activity.
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Set after the new layout params so the behavior expands the already-stretched sheet.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and without attaching to the container;
        // the fragment machinery adds the returned root itself.
        binding =
            TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The training level and exercise difficulty buttons get their presenter handlers here. Every
     * other button gets its handler in the private onViewCreated overload called below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // Each level or difficulty button passes its own singleton to the presenter, which decides
        // what to select and unselect.
        binding.nivelentrenamientoEasy.setOnClickListener {
            presenter.onNivelEntrenamientoClicked(
                TrainingLevel.Easy
            )
        }
        binding.nivelentrenamientoMedium.setOnClickListener {
            presenter.onNivelEntrenamientoClicked(
                TrainingLevel.Medium
            )
        }
        binding.nivelentrenamientoHard.setOnClickListener {
            presenter.onNivelEntrenamientoClicked(
                TrainingLevel.Hard
            )
        }
        binding.dificultadejerciciosEasy.setOnClickListener {
            presenter.onDificultadEjercicioClicked(
                ExerciseDifficulty.Easy
            )
        }
        binding.dificultadejerciciosMedium.setOnClickListener {
            presenter.onDificultadEjercicioClicked(
                ExerciseDifficulty.Medium
            )
        }
        binding.dificultadejerciciosHard.setOnClickListener {
            presenter.onDificultadEjercicioClicked(
                ExerciseDifficulty.Hard
            )
        }
        binding.trainingplaceIndoor.setOnClickListener {
        }
        binding.trainingplaceOutdoor.setOnClickListener {
        }
        binding.duration30.setOnClickListener {
        }
        binding.duration40.setOnClickListener {
        }
        binding.duration60.setOnClickListener {
        }
        binding.durationSmart.setOnClickListener {
        }
        binding.daysMonday.setOnClickListener {
        }
        binding.daysTuesday.setOnClickListener {
        }
        binding.daysWednesday.setOnClickListener {
        }
        binding.daysThursday.setOnClickListener {
        }
        binding.daysFriday.setOnClickListener {
        }
        binding.daysSaturday.setOnClickListener {
        }
        binding.daysSunday.setOnClickListener {
        }
        binding.generateButton.setOnClickListener {
        }
        binding.medicalInformationTextview.setOnClickListener {
        }
        binding.goalInfo.setOnClickListener {
        }
        binding.healthproblemInfo.setOnClickListener {
        }
        binding.nivelentrenamientoInfo.setOnClickListener {
        }
        binding.dificultadejerciciosInfo.setOnClickListener {
        }
        binding.trainingplaceInfo.setOnClickListener {
        }
        binding.equipmentInfo.setOnClickListener {
        }
        binding.durationInfo.setOnClickListener {
        }
        binding.daysInfo.setOnClickListener {
        }
        binding.activitiesInfo.setOnClickListener {
        }
        // A view keeps only its last click listener, so the handlers set in this overload replace
        // the empty listeners assigned above for the same views.
        onViewCreated(view)

        // Runs after all listeners exist, so any profile replay the presenter starts through
        // drawCurrentConfiguration reaches the real handlers when it calls performClick.
        presenter.attach()
    }

    override fun onDestroyView() {
        // Only the children are cancelled and the scope stays active, so the same lazy presenter
        // can start new work if the view is created again and attach runs once more.
        super.onDestroyView()
        // What the presenter still loads is drawn into this view only, so it stops with the view.
        presenter.scope.coroutineContext.cancelChildren()
    }

    /**
     * The profile trainingPlace value 1 maps to Indoor and 2 maps to Outdoor in
     * drawCurrentConfiguration.
     */
    sealed class TrainingPlace {
        object Indoor : TrainingPlace()
        object Outdoor : TrainingPlace()
    }

    /**
     * Profile sessionDuration values 30, 40 and 60 select the matching buttons and 500 selects
     * Smart in drawCurrentConfiguration.
     */
    sealed class Duration {
        object Min30 : Duration()
        object Min40 : Duration()
        object Min60 : Duration()
        object Smart : Duration()
    }

    /**
     * Binds the place, duration, day, info, generate and medical information buttons to their
     * presenter handlers. It runs after the empty listeners in the public onViewCreated, so these
     * handlers are the ones that stay.
     */
    private fun onViewCreated(view: View) {
        binding.trainingplaceInfo.setOnClickListener { presenter.onTrainingPlaceInfoClicked() }
        binding.equipmentInfo.setOnClickListener { presenter.onEquipmentInfoClicked() }
        binding.trainingplaceIndoor.setOnClickListener { presenter.onTrainingPlaceClicked(TrainingPlace.Indoor) }
        binding.trainingplaceOutdoor.setOnClickListener { presenter.onTrainingPlaceClicked(TrainingPlace.Outdoor) }
        binding.durationInfo.setOnClickListener { presenter.onDurationInfoClicked() }
        binding.duration30.setOnClickListener { presenter.onDurationClicked(Duration.Min30) }
        binding.duration40.setOnClickListener { presenter.onDurationClicked(Duration.Min40) }
        binding.duration60.setOnClickListener { presenter.onDurationClicked(Duration.Min60) }
        binding.durationSmart.setOnClickListener { presenter.onDurationClicked(Duration.Smart) }
        binding.daysInfo.setOnClickListener { presenter.onDaysInfoClicked() }
        // Listeners are bound out of weekday order, but each button passes its own day, so the
        // order has no effect.
        binding.daysMonday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Monday) }
        binding.daysThursday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Thursday) }
        binding.daysWednesday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Wednesday) }
        binding.daysTuesday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Tuesday) }
        binding.daysFriday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Friday) }
        binding.daysSaturday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Saturday) }
        binding.daysSunday.setOnClickListener { presenter.onTrainingDayClicked(TrainingDay.Sunday) }
        binding.activitiesInfo.setOnClickListener { presenter.onActivitiesInfoClicked() }
        binding.generateButton.setOnClickListener { presenter.onGenerateTrainingClicked() }
        binding.medicalInformationTextview.setOnClickListener { presenter.onMedicalInformationClicked() }
        binding.goalInfo.setOnClickListener { presenter.onGoalInfoClicked() }
        binding.healthproblemInfo.setOnClickListener { presenter.onHealthProblemInfoClicked() }
        binding.nivelentrenamientoInfo.setOnClickListener { presenter.onNivelEntrenamientoInfoClicked() }
        binding.dificultadejerciciosInfo.setOnClickListener { presenter.onDificultadDeEjerciciosClicked() }
    }

    /**
     * Sport goals go into the sport container and all others into the fitness container, and each
     * grid is laid out on its own. Tiles are tagged "goal_" plus the id, and that is the tag
     * selectGoal, unselectGoal and drawCurrentConfiguration look for.
     */
    override fun drawGoals(goals: List<TrainingConfigurationGoal>) {

        var topToViewId: Int? = null
        // The index counts only the sport goals, so the fitness goals start again at column zero
        // below.
        goals.filter { it.sport }.forEachIndexed { index, goal ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.goalsSportContainer,
                    true
                )
            // inflate with attachToParent true has already added the tile to the ConstraintLayout
            // container, so its layout params are ConstraintLayout params and the cast holds.
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            // Tiles in the first row hang from the container top. Later rows hang from the bottom
            // of the third tile of the row above, which is stored in topToViewId.
            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            // The column is index % 3. For index 0, rest is 0 and the tile is tied only to start.
            // For index 1 it is tied to both sides and so centered. For index 2 it is tied only to
            // end. With five goals, tiles 0 to 2 sit at the top and tiles 3 and 4 sit under tile 2
            // at start and center.
            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            // A fresh id is needed because the next row's topToBottom constraint refers to this
            // tile by id.
            itemBinding.root.id = View.generateViewId()

            // Only a row's third tile becomes the anchor, so a row that is not full never moves
            // the next row down.
            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            // The tag lets selectGoal find this tile later without holding a reference to it.
            itemBinding.root.tag = "goal_" + goal.id

            itemBinding.itemText.setText(goal.name)
            // An imageResource of 0 hides the image view instead of loading a resource.
            goal.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onGoalClicked(goal)
            }
        }

        // Reset so the first fitness goal hangs from the top of its own container, not from a tile
        // in the sport grid.
        topToViewId = null
        goals.filterNot { it.sport }.forEachIndexed { index, goal ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.goalsFitnessContainer,
                    true
                )
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            itemBinding.root.id = View.generateViewId()

            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            itemBinding.root.tag = "goal_" + goal.id

            itemBinding.itemText.setText(goal.name)
            goal.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onGoalClicked(goal)
            }
        }
    }

    /**
     * Uses the same three-column grid as drawGoals, with every health problem in one container and
     * tags of the form "pathology_" plus the id. drawCurrentConfiguration strips that prefix to
     * compare against the profile's comma list.
     */
    override fun drawHealthProblems(healthProblems: List<TrainingConfigurationHealthProblem>) {

        var topToViewId: Int? = null
        healthProblems.forEachIndexed { index, healthProblem ->

            val itemBinding =
                TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                    activity.layoutInflater,
                    binding.healthproblemsContainer,
                    true
                )
            val params = itemBinding.root.layoutParams as ConstraintLayout.LayoutParams

            if (topToViewId == null) {
                params.topToTop = ConstraintSet.PARENT_ID
            } else {
                params.topToBottom = topToViewId!!
            }

            val rest = index % 3
            if (rest != 2) { // Not last in row
                params.startToStart = ConstraintSet.PARENT_ID
            }
            if (rest != 0) { // Not first in row
                params.endToEnd = ConstraintSet.PARENT_ID
            }
            itemBinding.root.layoutParams = params

            itemBinding.root.id = View.generateViewId()

            if (rest == 2) {
                // Update topToViewId if is last in row
                topToViewId = itemBinding.root.id
            }

            // selectHealthProblem, unselectHealthProblem and drawCurrentConfiguration all depend
            // on this exact prefix.
            itemBinding.root.tag = "pathology_" + healthProblem.id

            itemBinding.itemText.setText(healthProblem.name)
            healthProblem.imageResource.takeIf { it != 0 }?.let {
                itemBinding.itemImage.setImageResource(it)
            } ?: run {
                itemBinding.itemImage.visibility = View.GONE
            }

            itemBinding.itemContainer.setOnClickListener {
                presenter.onHealthProblemClicked(healthProblem)
            }
        }
    }

    /**
     * Only principal materials get a tile, laid out in the same three-column grid, with a fixed
     * "more" tile added after them. That tile hands the whole unfiltered list to the presenter.
     */
    override fun drawEquipment(equipments: List<Material>) {

        var lastId: Int? = null

        // withIndex numbers the filtered list, so the columns follow the position among principal
        // materials only.
        for (item in equipments.filter { it.principal }.withIndex()) {

            val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.equipmentContainer, true)
            val root = row.root
            val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams


            if (lastId == null)
                viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            else
                viewLayoutParams.topToBottom = lastId

            // Three items per row: start, centered, end
            when (item.index % 3) {
                0 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                1 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                2 -> {
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            root.layoutParams = viewLayoutParams
            root.id = View.generateViewId()

            if (item.index % 3 == 2) {
                lastId = root.id
            }

            root.tag = "equipment_" + item.value.id
            row.itemText.text = item.value.name
            if (item.value.imageResource != 0)
                row.itemImage.setImageResource(item.value.imageResource)
            else
                row.itemImage.visibility = View.GONE

            row.itemContainer.setOnClickListener { presenter.onEquipmentClicked(item.value) }
        }

        // Drawing more structure

        val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.equipmentContainer, true)
        val root = row.root
        val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams
        // The "more" tile takes the end column of the last row that is not full, or starts a new
        // row. With 2 principal items it sits at the end of row one. With 3 it sits alone at the
        // end of row two, under item 2. With 5 it fills the end slot after items 3 and 4. With
        // none it sits at the container top.
        if (lastId == null)
            viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        else
            viewLayoutParams.topToBottom = lastId
        // Only endToEnd is set, so the tile is pinned to the right-hand column whatever its row.
        viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        root.layoutParams = viewLayoutParams

        row.itemText.text = getString(R.string.training_profile_equipment_more)
        row.itemImage.setImageResource(R.drawable.trainingsdk_ic_more)
        // drawCurrentConfiguration skips this tag when it matches equipment ids. This tile gets no
        // generated id, which does not matter because nothing is laid out below it.
        root.tag = "equipment_more"

        // Receives the full equipment list, including the non-principal materials that have no
        // tile here.
        row.itemContainer.setOnClickListener { presenter.onMoreEquipmentsClicked(equipments) }
    }

    /**
     * At most nine tiles in the three-column grid: the first eight activities, then a "more" tile
     * in the ninth slot.
     */
    override fun drawActivities(activities: List<TrainingClass>) {

        // We'll just display 8 elements

        var lastId: Int? = null

        // subList keeps up to the first nine items. With 12 activities, indices 0 to 8 fill three
        // rows and index 8 becomes the "more" tile. With 5 activities all five are shown and no
        // "more" tile appears.
        for (item in activities.subList(0, minOf(activities.size, 9)).withIndex()) {

            val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.activitiesContainer, true)
            val root = row.root
            val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams


            if (lastId == null)
                viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            else
                viewLayoutParams.topToBottom = lastId

            // Three items per row: start, centered, end
            when (item.index % 3) {
                0 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                1 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                2 -> {
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            root.layoutParams = viewLayoutParams
            root.id = View.generateViewId()

            if (item.index % 3 == 2) {
                lastId = root.id
            }

            // Indices 0 to 7 show their activity. Index 8 reuses that slot for the "more" tile, so
            // the ninth activity's own name, image and id are not drawn.
            val isActivity = item.index in 0..7

            if (isActivity) {
                row.itemText.text = item.value.name
                if (item.value.imageResource != 0)
                    row.itemImage.setImageResource(item.value.imageResource)
                else
                    row.itemImage.visibility = View.GONE

                root.tag = "activity_" + item.value.id
            } else {
                row.itemText.text = getString(R.string.training_profile_activities_more)
                row.itemImage.setImageResource(R.drawable.trainingsdk_ic_more)

                root.tag = "activity_more"
            }

            // isActivity is captured per tile, so the ninth tile opens the full selector with
            // every activity, not just the nine taken above.
            row.itemContainer.setOnClickListener {
                if (isActivity) {
                    presenter.onActivityClicked(item.value)
                } else {
                    presenter.onMoreActivitiesClicked(activities)
                }
            }
        }
    }

    /**
     * The goal's sport flag picks the container it was drawn into. If no tile carries the tag,
     * because the goals are not drawn yet or the id is unknown, nothing happens.
     */
    override fun selectGoal(goal: TrainingConfigurationGoal) {
        val container = if (goal.sport) binding.goalsSportContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id) else binding.goalsFitnessContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(container, image, text)
        }
    }

    /**
     * Looks up the tile the same way as selectGoal and restores the unselected look.
     */
    override fun unselectGoal(goal: TrainingConfigurationGoal) {
        val container = if (goal.sport) binding.goalsSportContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id) else binding.goalsFitnessContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(container, image, text)
        }
    }

    /**
     * Opens the goal detail sheet with the current rhythm and date. When it closes, the values it
     * returns are stored through presenter.saveGoalInfo under the goal's id.
     */
    override fun showPopupForGoal(goal: TrainingConfigurationGoal, rhythm: String?, date: String?) {
        TrainingConfigurationGoalBottomSheetDialog(activity, goal, object : TrainingConfigurationGoalBottomSheetDialogPresenter.TrainingConfigurationGoalListener {
            override fun onDialogClosed(goal: TrainingConfigurationGoal, rhythm: String, date: String) {
                presenter.saveGoalInfo(goal.id, rhythm, date)
            }
        }, rhythm, date).show()
    }

    /**
     * The lookup is limited to the health problem container. A missing tile is ignored.
     */
    override fun selectHealthProblem(healthProblem: TrainingConfigurationHealthProblem) {
        val container = binding.healthproblemsContainer.findViewWithTag<LinearLayoutCompat>("pathology_" + healthProblem.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(container, image, text)
        }
    }

    override fun unselectHealthProblem(healthProblem: TrainingConfigurationHealthProblem) {
        val container = binding.healthproblemsContainer.findViewWithTag<LinearLayoutCompat>("pathology_" + healthProblem.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(container, image, text)
        }
    }

    /**
     * Each level maps to its fixed container, image and text views. A value matching none of the
     * branches changes nothing.
     */
    override fun selectTrainingLevel(trainingLevel: TrainingLevel) {
        if (trainingLevel == TrainingLevel.Easy) {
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

    /**
     * The mirror of selectTrainingLevel, restoring the grey look on the matching button.
     */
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
     * Same pattern as the training level buttons, applied to the exercise difficulty buttons.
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

    /**
     * The when covers all three sealed objects, so every difficulty has a branch.
     */
    override fun unselectExerciseDifficulty(exerciseDifficulty: ExerciseDifficulty) {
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

    /**
     * Indoor and Outdoor each map to their own fixed button trio.
     */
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
        // The "more" tile carries the tag "equipment_more", so only a material whose id makes the
        // same string could reach it. A material without a principal tile finds nothing and is
        // ignored.
        val equipmentLayout = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>("equipment_${equipment.id}")
        equipmentLayout?.let {
            val image = it.findViewById<AppCompatImageView>(R.id.item_image)
            val text = it.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(it, image, text)
        }
    }

    override fun unselectEquipment(equipment: Material) {
        val equipmentLayout = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>("equipment_${equipment.id}")
        equipmentLayout?.let {
            val image = it.findViewById<AppCompatImageView>(R.id.item_image)
            val text = it.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(it, image, text)
        }
    }

    /**
     * Each duration maps to its fixed button trio, and Smart has its own button.
     */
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

    /**
     * Restores the grey look on the button that matches the duration.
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
     * Day buttons have no image, so null is passed and selectItem only changes the background and
     * the text color.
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
     * Same day-to-button mapping as selectTrainingDay, again with no image to tint.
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

    // #############
    // VIEW METHODS
    // #############

    override fun getViewContext(): Context {
        // Returns the host activity, not the fragment's own context.
        return activity
    }

    /**
     * The positive button has no listener, so tapping it only closes the alert.
     */
    override fun showInfoMessage(title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.training_accept, null)
            .show()
    }

    /**
     * The callback runs before dismiss and only when the presenter reports an update.
     */
    override fun closeView(profileUpdated: Boolean) {
        if (profileUpdated) {
            onProfileUpdatedCallback.invoke()
        }
        dismiss()
    }

    /**
     * Opens the URL from resources with ACTION_VIEW. startActivity throws if no installed app can
     * handle the intent.
     */
    override fun loadMedicalInformationUrl() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.training_profile_medical_information_url))))
    }

    /**
     * Puts a saved profile back on screen by clicking the matching views, so the presenter's own
     * handlers rebuild the selection state. Only tiles already drawn into the containers can
     * match, so the draw methods must have run first. A null profile changes nothing.
     */
    override fun drawCurrentConfiguration(currentTrainingProfile: TrainingProfile?) {
        // TRAINING OBJECTIVES
        // Pace and goal date are formatted before being saved with the goal
        if (currentTrainingProfile != null) {
            // Both goal containers are searched because the profile stores only the goal id, not
            // whether the goal is a sport goal. performClick fires whatever listener the tagged
            // child holds.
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

            // goalPace is split into minutes and zero-padded seconds. For example 330 becomes 5'
            // 30" and 305 becomes 5' 05". A null pace stays null.
            val formattedGoalPace = currentTrainingProfile.goalPace?.run {
                val minutes = this / 60
                val seconds = this % 60
                "${minutes}' ${seconds.toString().padStart(2, '0')}\""
            }

            // Converts a year-month-day string into day/month/year, using the SDK's configured
            // locale for both patterns.
            val formattedGoalDate = currentTrainingProfile.goalDay?.run {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", TrainingSdk.config.language.locale)
                val outputDateFormat = SimpleDateFormat("dd/MM/yyyy", TrainingSdk.config.language.locale)
                // SimpleDateFormat.parse throws ParseException on a string it cannot read, so a
                // malformed goalDay stops the rest of this replay.
                val date = inputDateFormat.parse(this)!!
                outputDateFormat.format(date)
            }
            // Called even when pace and date are null, storing them with the profile's goal id.
            presenter.saveGoalInfo(currentTrainingProfile.goal, formattedGoalPace, formattedGoalDate)

            // PATHOLOGIES
            binding.healthproblemsContainer.children.forEach { pathology ->
                val pathologyCode = (pathology.tag as String).replace("pathology_", "")
                // The profile stores ids as a comma list and matching is on whole entries. For
                // "3,12", the tiles pathology_3 and pathology_12 are clicked but pathology_1 is
                // not.
                val dialyPathologies = currentTrainingProfile.pathologies.split(",")
                if (dialyPathologies.contains(pathologyCode)) {
                    pathology.performClick()
                }
            }

            // EQUIPMENT
            binding.equipmentContainer.children.forEach { equipment ->
                val equipmentCode = (equipment.tag as String).replace("equipment_", "")
                // The "more" tile is skipped so clicking it never opens the selector during the
                // replay.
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
                if (trainingId != "more") {
                    // The id left after stripping "activity_" is turned into a Long to compare
                    // against the profile classes, so a tag whose id is not numeric would throw
                    // NumberFormatException.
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
                // Experience 0, 1 and 2 select Easy, Medium and Hard. Any other value selects no
                // level.
                0 -> binding.nivelentrenamientoEasy
                1 -> binding.nivelentrenamientoMedium
                2 -> binding.nivelentrenamientoHard
                else -> null
            }?.performClick()

            // DIFICULTAD DE LOS EJERCICIOS
            when (currentTrainingProfile.exerciseDifficulty) {
                // Unlike experience, this field starts at 1. A value of 0 or anything above 3
                // selects no difficulty.
                1 -> binding.dificultadejerciciosEasy
                2 -> binding.dificultadejerciciosMedium
                3 -> binding.dificultadejerciciosHard
                else -> null
            }?.performClick()

            // DURACION DE LA SESION
            when (currentTrainingProfile.sessionDuration) {
                // Only these four values select a duration button. Any other stored duration
                // leaves all of them unclicked.
                30 -> binding.duration30
                40 -> binding.duration40
                60 -> binding.duration60
                500 -> binding.durationSmart
                else -> null
            }?.performClick()

            // LUGAR DE ENTRENAMIENTO
            when (currentTrainingProfile.trainingPlace) {
                // Values other than 1 and 2 select neither place.
                1 -> binding.trainingplaceIndoor
                2 -> binding.trainingplaceOutdoor
                else -> null
            }?.performClick()
        }
    }

    /**
     * Only activities that have a tile can change, so an activity past the eighth, chosen in the
     * full selector, has no view here and is ignored.
     */
    override fun unselectActivity(activity: TrainingClass) {
        val sportButton = binding.activitiesContainer.findViewWithTag<LinearLayoutCompat>("activity_${activity.id}")
        if (sportButton != null) {
            val sportImg: AppCompatImageView = sportButton.findViewById(R.id.item_image)
            val sportText: AppCompatTextView = sportButton.findViewById(R.id.item_text)
            unselectItem(sportButton, sportImg, sportText)
        }
    }
    /**
     * Finds the activity tile by tag and applies the selected look, ignoring an activity that has
     * no tile.
     */
    override fun selectActivity(activity: TrainingClass) {
        val sportButton = binding.activitiesContainer.findViewWithTag<LinearLayoutCompat>("activity_${activity.id}")
        if (sportButton != null) {
            val sportImg: AppCompatImageView = sportButton.findViewById(R.id.item_image)
            val sportText: AppCompatTextView = sportButton.findViewById(R.id.item_text)
            selectItem(sportButton, sportImg, sportText)
        }
    }

    /**
     * The first tutorial step. It scrolls to the sport goals title, but the bubble is anchored
     * under the fitness goals container, and the callback runs on to the next step.
     */
    override fun showBubbleForGoals(function: () -> Unit) {
        // Scrolls so the title stops 100 pixels below the top of the scroll view, when there is
        // room to scroll that far.
        binding.scroll.smoothScrollTo(0, binding.goalSportTitle.top - 100)
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed block can run after the sheet is dismissed. isAdded stops it from using
            // requireContext on a detached fragment.
            if (isAdded) showGoalsBubble {
                function.invoke()
            }
        }, 200L)
    }

    /**
     * Forwards both lists and the callback to the activity selector sheet, which is created on the
     * fragment's context.
     */
    override fun showMoreActivitiesView(
        activities: List<TrainingClass>,
        selectedActivities: List<TrainingClass>,
        callback: () -> Unit,
    ) {
        MoreActivitiesSelectorBottomSheetDialog(requireContext(), activities, selectedActivities, callback).show()
    }

    /**
     * Same as showMoreActivitiesView, but for the equipment selector sheet.
     */
    override fun showMoreEquipmentsView(equipment: List<Material>, selectedEquipment: List<Material>, callback: () -> Unit) {
        MoreEquipmentsSelectorBottomSheetDialog(requireContext(), equipment, selectedEquipment, callback).show()
    }

    /**
     * Builds the goal description balloon and shows it below the fitness goals container, passing
     * next through to the balloon.
     */
    private fun showGoalsBubble(next: () -> Unit) {
        BubblesTutorialManager.showBottomBubble(binding.goalsFitnessContainer,BubblesTutorialManager.generateBalloon(
            requireContext(),
            getString(R.string.training_profile_goal_description),0.7f,next))
    }

    override fun showBubbleForFitnessLevel(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.nivelentrenamientoTitle.top-100)
        // The bubble is shown a fixed 200 ms later so it anchors to the container after the scroll
        // has moved it. The delay is not tied to the scroll actually finishing. Nothing is shown
        // if the dialog has been closed by the time this runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.nivelentrenamientoContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_nivelentrenamiento_description),0.7f,next))
        },200)
    }

    /**
     * Same scroll-then-delay pattern as showBubbleForFitnessLevel, anchored to the training place
     * container.
     */
    override fun showBubbleForTrainingPlace(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.trainingplaceTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.trainingplaceContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_trainingplace_description),0.7f,next))
        },200)
    }

    /**
     * Scrolls to the equipment title, then after 200 ms shows the equipment description below the
     * equipment container.
     */
    override fun showBubbleForEquipment(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.equipmentTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.equipmentContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_equipment_description),0.7f,next))
        },200)
    }

    /**
     * Scrolls to the duration title, then shows the duration bubble under the duration container
     * after the same delay.
     */
    override fun showBubbleForDuration(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.durationTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.durationContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_duration_description),0.7f,next))
        },200)
    }

    /**
     * Same pattern, anchored to the exercise difficulty container.
     */
    override fun showBubbleForExerciseDifficulty(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.dificultadejerciciosTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.dificultadejerciciosContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_exerciseddifficulty_description),0.7f,next))
        },200)
    }

    /**
     * Same pattern, anchored to the health problem container.
     */
    override fun showBubbleForHealthProblems(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.healthproblemTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.healthproblemsContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_healthproblem_description),0.7f,next))
        },200)
    }

    /**
     * The only step that uses showTopBubble, so this bubble appears above the activities container
     * instead of below it.
     */
    override fun showBubbleForTrainingClasses(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.activitiesTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showTopBubble(binding.activitiesContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_activities_description),0.7f ,next))
        },200)
    }

    /**
     * Scrolls to the days title and, after 200 ms, shows the days description below the days
     * container.
     */
    override fun showBubbleForTrainingDays(next: () -> Unit) {
        binding.scroll.smoothScrollTo(0,binding.daysTitle.top-100)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) BubblesTutorialManager.showBottomBubble(binding.daysContainer,BubblesTutorialManager.generateBalloon(
                requireContext(),
                getString(R.string.training_profile_days_description),0.7f ,next))
        },200)
    }

    /**
     * The shared look for any chosen option: the selected background drawable, a white tint on the
     * image and white text. Every select method above ends here.
     */
    private fun selectItem(
        container: LinearLayoutCompat,
        image: AppCompatImageView?,
        text: AppCompatTextView,
    ) {
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.trainingsdk_training_configuration_item_selected
        )
        // SRC_IN keeps the icon's shape and replaces all its colors with the tint. The image is
        // null for day buttons, which have none.
        image?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.training_white
            ), PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(requireContext().getColor(R.color.training_white))
    }

    /**
     * The counterpart of selectItem, restoring the not-selected background and grey image and
     * text.
     */
    private fun unselectItem(
        container: LinearLayoutCompat,
        image: AppCompatImageView?,
        text: AppCompatTextView,
    ) {
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.trainingsdk_training_configuration_item_not_selected
        )
        image?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.training_grey
            ), PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(requireContext().getColor(R.color.training_grey))
    }

    /**
     * Shown on the activity's fragment manager rather than this fragment's child manager, under a
     * fixed tag.
     */
    override fun showProgressView() {
        progressViewDialog.show(activity.supportFragmentManager, "ProgressDialog")
    }

    /**
     * Dismisses the same single instance that showProgressView shows.
     */
    override fun hideProgressView() {
        progressViewDialog.dismiss()
    }

    /**
     * Casts the fragment's context to AppCompatActivity, which throws if the sheet sits on any
     * other kind of host. It returns the display height in pixels from the window manager.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Profile day strings "1" to "7" map onto Monday to Sunday in drawCurrentConfiguration, and
     * any other string is ignored.
     */
    sealed class TrainingDay {
        object Monday : TrainingDay()
        object Tuesday : TrainingDay()
        object Wednesday : TrainingDay()
        object Thursday : TrainingDay()
        object Friday : TrainingDay()
        object Saturday : TrainingDay()
        object Sunday : TrainingDay()
    }
}
