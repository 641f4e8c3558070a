/*
 * Shows one intake's dishes and total calories in a dialog. The dialog can open the intake's
 * detail screen or request an alternative dish. newInstance stores the intake in the arguments,
 * onCreate reads it back, and render draws it into the views and the dish adapter.
 * requestAlternative fetches a menu on the IO dispatcher and looks for the same day and intake in
 * it. When both are found, it replaces the intake field and renders again.
 */
package com.obveria.nutrition.presentation.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.nutrition.R
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.databinding.DialogIntakeBinding
import com.obveria.nutrition.domain.interactor.GetAlternativeIntake
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.ui.activity.IntakeDetailsActivity
import com.obveria.nutrition.presentation.ui.adapter.IntakeDishesAdapter
import com.obveria.nutrition.presentation.ui.mapper.IntakeMapper
import com.obveria.nutrition.presentation.ui.model.IntakeUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An intake's dishes and calories; it opens the details or asks the server for another dish. */
class IntakeDialog : DialogFragment() {

    companion object {
        const val INTAKE_ARG = "intake"
        /**
         * Create the dialog through this factory. onCreate reads the intake only from the
         * arguments, which the fragment manager keeps when it recreates the dialog.
         */
        fun newInstance(intake: IntakeUI): IntakeDialog {
            val fragment = IntakeDialog()
            val args = Bundle()
            args.putSerializable(INTAKE_ARG, intake)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogIntakeBinding
    private lateinit var intake: IntakeUI
    /**
     * Starts with no dishes; render hands it the intake's dishes each time it runs.
     */
    private val adapter = IntakeDishesAdapter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null IntakeUI throws if the argument is missing, such as when the
        // dialog was built with its plain constructor.
        intake = arguments?.getSerializable(INTAKE_ARG) as IntakeUI
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogIntakeBinding.inflate(inflater)
        binding.intakeDishList.layoutManager = LinearLayoutManager(requireContext())
        binding.intakeDishList.adapter = adapter
        binding.dialogCloseButton.setOnClickListener { dismiss() }
        binding.showMenuButton.setOnClickListener {
            dismiss()
            // Passes the intake as currently shown, which may already be an alternative that
            // replaced the original.
            IntakeDetailsActivity.launch(requireContext(), intake)
        }
        binding.alternativeIntake.setOnClickListener { requestAlternative() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    /**
     * Called once the view exists and again after an alternative arrives. The calorie line is the
     * sum of dish kcal followed by the unit string, so dishes of 300 and 150 kcal show "450" plus
     * the unit.
     */
    private fun render() {
        binding.dialogTitle.text = intake.name
        binding.intakeName.text = intake.name
        binding.intakeCalories.text = "${intake.dishes.sumOf { it.kcal }} ${getString(R.string.inteake_kcal)}"
        adapter.refresh(intake.dishes)
    }

    private fun requestAlternative() {
        // The request is built from the first dish's order id only. With no dishes it returns at
        // once, before the progress bar is shown.
        val dish = intake.dishes.firstOrNull() ?: return
        binding.progressBar.visibility = View.VISIBLE
        // Runs in the fragment's lifecycleScope, so the request is cancelled if the dialog is
        // destroyed before the result arrives.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The repository chain is rebuilt on every request. The user id comes from the
                // stored profile's userId, falls back to the instance's own userId, and then falls
                // back to an empty string.
                GetAlternativeIntake(MenuRepository(IARMenuDataSource(ApplicationAuthToken(requireContext()))))(
                    GetAlternativeIntake.Params(
                        // The menu is kept under the profile's user id, as the dashboard fetches it.
                        with(CurrentNutritionProfile.getInstance(requireContext())) { currentNutritionProfile?.userId ?: userId } ?: "",
                        intake.dayNum, intake.intakeId, dish.orderId
                    )
                )
            }
            // Hidden after both success and failure, back on the main thread.
            binding.progressBar.visibility = View.GONE
            // A Left is ignored, so a failed request leaves the dialog unchanged with no message.
            // On a Right, the menu is searched for the same dayNum and then the same intakeId. If
            // either is absent, nothing changes.
            result.fold(left = {}, right = { menu ->
                menu.menuDays.firstOrNull { it.dayNum == intake.dayNum }?.intakes
                    ?.firstOrNull { it.intakeId == intake.intakeId }
                    ?.let {
                        // Replacing the field means later clicks, on details or on another
                        // alternative, use the new dishes.
                        intake = IntakeMapper().transform(it)
                        render()
                    }
            })
        }
    }
}
