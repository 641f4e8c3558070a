/*
 * Shows the nutrition dashboard: a selector for the days of the week, the intakes for the chosen
 * day, and entry points to settings and intermittent fasting. onCreateView inflates the view
 * binding. onViewCreated then fills the static content, wires the listeners and starts collecting
 * the weekly menu. Each menu goes to loadSelectedDay together with the shared currentDaySelected
 * index. On every resume, and on every OK result from the settings activity, loadView asks the
 * view model to refresh and chooses which fasting view to show, based on the profile and on
 * whether IntermittentFastingService is running.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.main

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.FragmentNutritionDashboardBinding
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.domain.model.CurrentWeek
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.domain.model.WeeklyMenu
import com.obveria.nutrition.framework.IntermittentFastingService
import com.obveria.nutrition.presentation.ui.activity.IntakeDetailsActivity
import com.obveria.nutrition.presentation.ui.activity.NutritionSettingsActivity
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsDialogFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.intermittenfastting.IntermittentFastingDialog
import com.obveria.nutrition.presentation.ui.adapter.MenuDayAdapter
import com.obveria.nutrition.presentation.ui.custom.IntakeDialog
import com.obveria.nutrition.presentation.ui.custom.NutritionCurrentWeekDaySelector
import com.obveria.nutrition.presentation.ui.mapper.IntakeMapper
import com.obveria.nutrition.presentation.utils.gone
import com.obveria.nutrition.presentation.utils.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NutritionDashboardFragment : Fragment() {

    companion object {
        fun newInstance() = NutritionDashboardFragment()
    }

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so the same
     * instance is kept across configuration changes while the fragment lives.
     */
    private val viewModel: NutritionDashboardVM by lazy {
        ViewModelProvider(this)[NutritionDashboardVM::class.java]
    }

    /**
     * The first callback opens the intake details activity and the second shows the intake dialog.
     * Both receive the raw Intake and map it themselves.
     */
    private val menuDayAdapter: MenuDayAdapter =
        MenuDayAdapter(
            { intake ->
                showIntakeDetailsView(intake)
            },
            { intake ->
                showIntakeDialog(intake)
            })

    private lateinit var binding: FragmentNutritionDashboardBinding
    /**
     * Index into weeklyMenu.menuDays for the day shown. It starts at 0, the first day, and changes
     * only when a day is clicked while a menu value exists.
     */
    private var currentDaySelected = 0

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. Only an OK result reloads the view; any other result
     * leaves it as it was.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadView()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the user and profile checks, so the list, selector and menu observer are set
        // up even if the fragment then backs out.
        setStaticContent()
        setListeners()
        setObservers()

        // Full screen mode styles the toolbar and status bar from NutritionVisualConfig and makes
        // the back arrow finish the host activity. Otherwise the toolbar is hidden.
        if(NutritionVisualConfig.showFullScreen){
            binding.toolbar.setBackgroundColor(NutritionVisualConfig.toolbarColor)
            binding.toolbarTitle.text = NutritionVisualConfig.toolbarTitle
            binding.toolbarTitle.setTextColor(NutritionVisualConfig.toolbarTitleColor)
            binding.toolbar.setTitleTextColor(NutritionVisualConfig.toolbarTitleColor)
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(),
                com.obveria.nutrition.R.drawable.baseline_arrow_back_24
            )
            binding.toolbar.navigationIcon?.setTint(NutritionVisualConfig.toolbarIconColor)
            binding.toolbar.setNavigationOnClickListener {
                activity?.finish()
            }
            activity?.window?.setStatusBarColor(NutritionVisualConfig.toolbarColor)
        }else{
            binding.toolbar.gone()
        }

        // With no default user, the fragment shows a toast and navigates back. The return skips
        // the profile check, so no settings screen opens in that case.
        if(NutritionConfig.defaultUserToCreate == null){
            Toast.makeText(
                requireContext(),
                com.obveria.nutrition.R.string.nutrition_dashboard_profile_not_setted,
                Toast.LENGTH_LONG
            ).show()

            activity?.onBackPressed()
            return
        }

        // A profile that still needs configuring opens settings at once. In full screen mode, an
        // OK result from that activity reloads the view through resultLauncher.
        if(CurrentNutritionProfile.getInstance(requireContext()).hasToConfigureNutritionProfile()){
            showNutritionSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        loadView()
    }

    /**
     * Has three outcomes. No fasting type in the profile hides both fasting views. A fasting type
     * with the service running shows the widget. A fasting type without the service shows the
     * start card. Shared by onResume and the result callback.
     */
    fun loadView() {
        viewModel.checkUser()
        viewModel.updateWeeklyMenu()

        if (viewModel.nutritionProfile.currentNutritionProfile?.intermittentFasting != null) {
            if(isMyServiceRunning(IntermittentFastingService::class.java)) {
                binding.cardStartIntermittenFasting.gone()
                binding.widgetIntermittentFasting.visible()
            } else {
                binding.cardStartIntermittenFasting.visible()
                binding.widgetIntermittentFasting.gone()
            }
        } else {
            binding.cardStartIntermittenFasting.gone()
            binding.widgetIntermittentFasting.gone()
        }
    }

    private fun setStaticContent() {
        binding.currentWeekDaySelector.setDays(CurrentWeek(requireContext()).getDays())
        binding.weeklyMenuList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.weeklyMenuList.adapter = menuDayAdapter
    }

    private fun setListeners() {
        // Clicks are ignored while the weekly menu has no value, so currentDaySelected keeps its
        // old index. For example, option 2 with a loaded menu stores 2 and shows the third day's
        // intakes.
        binding.currentWeekDaySelector.setOnOptionClickListener(object : NutritionCurrentWeekDaySelector.OptionClickListener {
            override fun onOptionClicked(option: Int) {
                viewModel.getWeeklyMenu().value?.let {
                    currentDaySelected = option
                    loadSelectedDay(it)
                }
            }
        })

        binding.btnSettings.setOnClickListener {
            showNutritionSettings()
        }

        // Does nothing when the profile has no fasting type.
        binding.cardStartIntermittenFasting.setOnClickListener {
            viewModel.nutritionProfile.currentNutritionProfile?.intermittentFasting?.let {
                showIntermittentFastingView(it)
            }
        }
    }

    private fun showIntermittentFastingView(intermittentFastingType : String) {
        // Called before the dialog is shown. The returned instance is discarded, so only the
        // call's side effects matter here.
        CurrentIntermittentFasting.getInstance(requireContext(), intermittentFastingType)
        IntermittentFastingDialog().show(childFragmentManager, "intermittent")
        // The service starts only when it is not already running, and the fasting type is passed
        // in the fasting_type extra.
        if(!isMyServiceRunning(IntermittentFastingService::class.java)) {
            val intent = Intent(requireContext(), IntermittentFastingService::class.java)
            intent.putExtra("fasting_type", intermittentFastingType)
            requireContext().startForegroundService(intent)
        }
        // Switches the views immediately instead of waiting for the next loadView.
        binding.cardStartIntermittenFasting.visibility = View.GONE
        binding.widgetIntermittentFasting.visibility = View.VISIBLE
    }

    private fun setObservers() {
        // Collection runs in the fragment's lifecycle scope. collectLatest cancels the handling of
        // an older menu when a newer one is emitted.
        lifecycleScope.launch {
            viewModel.getWeeklyMenu().collectLatest {
                loadSelectedDay(it)
            }
        }
    }

    private fun showNutritionSettings() {
        NutritionEventManager.logEvent("nt_settings")

        // Only the full screen path reports back through resultLauncher. The dialog fragment path
        // has no result callback in this class.
        if(NutritionVisualConfig.showFullScreen) {
            resultLauncher.launch(
                NutritionSettingsActivity.newInstance(requireContext())
            )
        } else {
            NutritionSettingsDialogFragment.newInstance().show(
                childFragmentManager,
                "settings"
            )
        }
    }

    /**
     * A null menu clears the list. Otherwise the intakes of the day at currentDaySelected are
     * submitted. An index past the end of menuDays throws; the exception is logged and the list
     * keeps what it showed before.
     */
    fun loadSelectedDay(weeklyMenu: WeeklyMenu?) {
        if(weeklyMenu != null) {
            Log.d("TOMAS", "Selected $currentDaySelected")

            try {
                menuDayAdapter.submitList(weeklyMenu.menuDays[currentDaySelected].intakes)
                Log.d("TOMAS", "Succes, $currentDaySelected")
            } catch (e: Throwable) {
                Log.w("NUT_ERR", e)
            }
        } else {
            menuDayAdapter.submitList(emptyList())
        }
    }

    private fun showIntakeDetailsView(intake : Intake) {
        IntakeDetailsActivity.launch(requireContext(), IntakeMapper().transform(intake))
    }

    private fun showIntakeDialog(intake : Intake) {
        val dialog = IntakeDialog.newInstance(IntakeMapper().transform(intake))
        dialog.show(childFragmentManager, "IntakeDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated here, before onViewCreated runs, which is why the later methods can use the
        // lateinit binding.
        binding = FragmentNutritionDashboardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Scans the running services and matches by fully qualified class name. Integer.MAX_VALUE puts
     * no cap on how many services are returned, and an empty list gives false.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

}
