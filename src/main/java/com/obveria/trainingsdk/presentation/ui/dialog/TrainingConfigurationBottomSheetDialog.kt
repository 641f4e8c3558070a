package com.obveria.trainingsdk.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.data.ApplicationAuthTokenSp
import com.obveria.trainingsdk.data.RallenoDataSourceImp
import com.obveria.trainingsdk.data.RallenoRepository
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationActivities
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationEquipment
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationGoals
import com.obveria.trainingsdk.domain.interactor.GetTrainingConfigurationHealthProblems
import com.obveria.trainingsdk.domain.interactor.GetTrainingProfileUseCase
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog

/**
 * Bottom sheet for choosing training settings. The presenter drives it through
 * ProfileBottomSheetDialogView. The host activity is passed in and used to build the token storage
 * for each repository.
 */
class TrainingConfigurationBottomSheetDialog(
    private val activity: FragmentActivity,
    private val onProfileUpdatedCallback: () -> Unit
) : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    /**
     * Each level is a singleton object, so the presenter can match it with "when" or compare by
     * identity.
     */
    sealed class TrainingLevel {
        object Easy : TrainingLevel()
        object Medium : TrainingLevel()
        object Hard : TrainingLevel()
    }

    sealed class ExerciseDifficulty {
        object Easy : ExerciseDifficulty()
        object Medium : ExerciseDifficulty()
        object Hard : ExerciseDifficulty()
    }

    /**
     * Lazy, so the presenter and its use cases are built on first access in onViewCreated, when
     * the activity is attached. Each use case gets its own repository, data source and token
     * storage.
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
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
    private val progressViewDialog: ProgressViewDialog = ProgressViewDialog()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so expansion waits for the
        // show listener. The cast holds because BottomSheetDialogFragment creates a
        // BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    // Expands the bottom sheet fully once the dialog is shown
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // If the material sheet container is not found, the method returns and the sheet keeps its
        // default peek height.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
                ?:return
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        // Opens fully instead of the collapsed peek state, so the whole form is visible at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here; the dialog hosts it.
        binding =
            TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // Level and difficulty clicks pass their sealed object to the presenter, which decides
        // what to do with the choice.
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

        // Called last, after the binding and all listeners exist, so any view callbacks from the
        // presenter find a ready layout.
        presenter.attach()
    }

}
