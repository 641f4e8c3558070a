/*
 * Shows one weekday's intakes from a weekly menu and serves as the view that WeeklyMenuPresenter
 * drives. The day selector writes the chosen index into currentSelectedDay and also tells the
 * presenter. That index is combined with the shared CurrentWeeklyMenu flow to pick a day for
 * showMenu. Clicks on an intake or its info button go to the presenter, which answers through the
 * view callbacks. A profile prompt is scheduled six seconds after the view is created but only
 * appears if the fragment is resumed at that moment.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.CurrentWeeklyMenu
import com.obveria.nutrition.data.MenuRepository
import com.obveria.nutrition.data.datasource.IARMenuDataSource
import com.obveria.nutrition.databinding.FragmentWeeklyMenuBinding
import com.obveria.nutrition.domain.interactor.GetWeeklyMenu
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.CurrentWeek
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.domain.model.MenuDay
import com.obveria.nutrition.domain.model.WeeklyMenu
import com.obveria.nutrition.presentation.presenter.WeeklyMenuPresenter
import com.obveria.nutrition.presentation.ui.activity.IntakeDetailsActivity
import com.obveria.nutrition.presentation.ui.adapter.MenuDayAdapter
import com.obveria.nutrition.presentation.ui.custom.IntakeDialog
import com.obveria.nutrition.presentation.ui.custom.NutritionCurrentWeekDaySelector
import com.obveria.nutrition.presentation.ui.mapper.IntakeMapper
import com.obveria.nutrition.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class WeeklyMenuFragment : Fragment(), WeeklyMenuPresenter.WeeklyMenuView {

    private lateinit var binding: FragmentWeeklyMenuBinding

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val nutritionProfile by lazy {
        CurrentNutritionProfile.getInstance(requireContext())
    }
    /**
     * Created on first use, which needs an attached context; with no profile or no user id the
     * presenter gets an empty string.
     */
    private val presenter by lazy {
        WeeklyMenuPresenter(
            this,
            Executor(),
            GetWeeklyMenu(MenuRepository(IARMenuDataSource(ApplicationAuthToken(requireContext())))),
            nutritionProfile.currentNutritionProfile?.userId ?: ""
        )
    }

    /**
     * The lambdas read presenter only when a click happens, so building the adapter at
     * construction needs no context.
     */
    private val menuDayAdapter = MenuDayAdapter(
        onIntakeClicked = { presenter.onIntakeClicked(it) },
        onInfoButtonClicked = { presenter.onInfoButtonClicked(it) })

    /**
     * Index of the selected weekday, starting at 0; it is written only by the day selector
     * listener.
     */
    private val currentSelectedDay = MutableStateFlow(0)
    /**
     * Each emission of either source recalculates with the latest selected index and the latest
     * weekly menu.
     */
    private val menu: Flow<Unit> = combine(currentSelectedDay, CurrentWeeklyMenu.menu) { selected, weeklyMenu ->
        calculate(selected, weeklyMenu)
    }

    /**
     * The prompt action is non-empty only between onResume and onPause, and the delayed call in
     * onViewCreated runs whatever it holds when the timer fires.
     */
    private var requestSettingsBlock: () -> Unit = {}

    /** What the profile prompt's confirm button does, also when the system re-creates the prompt. */
    private val fillProfileConfirmAction = {
        NutritionVisualConfig.onFirstWeeklyViewLaunchBlock.invoke(requireActivity())
        nutritionProfile.setFirstLaunch(false)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached again on every resume, not once per view.
        presenter.attach()
        requestSettingsBlock = {
            if (nutritionProfile.hasToConfigureNutritionProfile()) {
                // This tag must match the one looked up in onViewCreated, or a re-created prompt
                // keeps a stale action.
                FillProfileDialogFragment(
                    message = getString(R.string.welcome_fill_profile_nutrition_message),
                    confirmAction = fillProfileConfirmAction
                ).show(parentFragmentManager, "Suggest to launch nutrition profile")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requestSettingsBlock = {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentWeeklyMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A prompt the system re-created after a rotation or a restore confirms to this fragment again.
        (parentFragmentManager.findFragmentByTag("Suggest to launch nutrition profile") as? FillProfileDialogFragment)
            ?.confirmAction = fillProfileConfirmAction
        configureCurrentWeekSelector()
        // For example, if the user leaves within 6000 ms, onPause has reset the block to a no-op
        // and nothing shows. If the fragment is resumed again before then, the newer block runs.
        binding.root.postDelayed({
            requestSettingsBlock.invoke()
        }, 6000)
    }

    private fun calculate(selectedDay: Int, menu: WeeklyMenu?) {
        // A null menu, a null menuDays or a null day skips rendering and leaves the current list
        // as it is.
        menu?.menuDays?.get(selectedDay)?.let { showMenu(it) }
    }

    private fun configureCurrentWeekSelector() {
        val currentWeek = CurrentWeek(context = requireContext())
        binding.currentWeekDaySelector.apply {
            // The selector's option indexes are what later arrive in onOptionClicked and are used
            // to pick a day.
            setDays(currentWeek.getDays())
            setOnOptionClickListener(object : NutritionCurrentWeekDaySelector.OptionClickListener {
                override fun onOptionClicked(option: Int) {
                    currentSelectedDay.value = option
                    presenter.onWeekDayClicked(option)
                }
            })
        }
    }

    override fun showMenu(menuDay: MenuDay) {
        val horizontalLayoutManager = LinearLayoutManager(context)
        horizontalLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // The layout manager and adapter are set again on every call, before the new intakes are
        // submitted.
        binding.weeklyMenuList.apply {
            layoutManager = horizontalLayoutManager
            adapter = menuDayAdapter
            visibility = View.VISIBLE
        }

        menuDayAdapter.submitList(menuDay.intakes)
    }

    override fun showIntakeDialog(intake: Intake) {
        IntakeDialog.newInstance(IntakeMapper().transform(intake))
            .show(childFragmentManager, "IntakeDialog")
    }

    override fun weeklyMenuIsRendered(): Boolean {
        // This counts rows already laid out, so it stays false after submitList until the list has
        // drawn at least one child.
        return this.binding.weeklyMenuList.childCount > 0
    }

    override fun enableDaySelectorOptions() {
        this.binding.currentWeekDaySelector.enableOptions()
    }

    override fun disableDaySelectorOptions() {
        this.binding.currentWeekDaySelector.disableOptions()
    }

    override fun showIntakeDetailsView(intake: Intake) {
        // Both this and the dialog take the mapped form of the intake, not the domain model.
        IntakeDetailsActivity.launch(requireContext(), IntakeMapper().transform(intake))
    }

    override fun showProgressView() {
        this.binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressView() {
        this.binding.progressBar.visibility = View.GONE
    }

    override fun closeView() {
        //Nothing to do
    }

    override fun showPremiumWarningDialog() {
    }
}
