/*
 * Runs the nutrition home menu as a passive view: card taps go to NutritionMenuPresenter, which
 * calls back into the NutritionMenuView methods here to show progress or errors, or to open the
 * weekly-menu, menu-generation and fasting screens. The repository and presenter are built lazily,
 * so they need an attached context. The presenter is started in onViewCreated and attached again
 * on every onResume. Whether IntermittentFastingService is running, read from ActivityManager,
 * decides which fasting views and cards are shown, and whether the service gets started.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.data.datasource.NutritionProfileDataSource
import com.obveria.nutrition.databinding.FragmentNutritionMenuBinding
import com.obveria.nutrition.domain.interactor.CreateProfile
import com.obveria.nutrition.domain.interactor.GetNutritionProfile
import com.obveria.nutrition.domain.model.CurrentIntermittentFasting
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.framework.IntermittentFastingService
import com.obveria.nutrition.presentation.presenter.NutritionMenuPresenter
import com.obveria.nutrition.presentation.ui.activity.NutritionMenuActivity
import com.obveria.nutrition.presentation.ui.activity.WeeklyMenuActivity
import com.obveria.nutrition.presentation.ui.activity.ui.GeneratingMenuActivity
import com.obveria.nutrition.presentation.ui.activity.ui.settings.intermittenfastting.IntermittentFastingDialog

class NutritionMenuFragment : Fragment(), NutritionMenuPresenter.NutritionMenuView {

    /**
     * Assigned in onCreateView, and the visibility methods and isMyServiceRunning read it, so they
     * must not run before the view is inflated.
     */
    private lateinit var binding: FragmentNutritionMenuBinding

    /**
     * Built on first access because requireContext() throws until the fragment is attached; the
     * data source and the repository both receive the CurrentNutritionProfile.getInstance result.
     */
    private val nutritionRepository: NutritionProfileRepository
            by lazy {
                val remoteDataSource: NutritionProfileDataSource = IARNutritionProfileDataSource(
                    ApplicationAuthToken(requireContext()),
                    CurrentNutritionProfile.getInstance(requireContext())
                )

                NutritionProfileRepository(
                    remoteDataSource,
                    CurrentNutritionProfile.getInstance(requireContext())
                )
            }


    /**
     * Lazy for the same reason; first touched in onViewCreated, and the click listeners reuse that
     * instance.
     */
    private val presenter by lazy {
        NutritionMenuPresenter(
            this,
            Executor(),
            CreateProfile(nutritionRepository),
            GetNutritionProfile(nutritionRepository),
            CurrentNutritionProfile.getInstance(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNutritionMenuBinding.inflate(layoutInflater, container, false)

        binding.cardProfile.setOnClickListener {
            presenter.onProfilerCardClicked()
        }
        binding.cardWeeklyMenu.setOnClickListener {
            presenter.onWeeklyMenuCardClicked()
        }
        binding.cardChatNutritionist.setOnClickListener {
            presenter.onChatCardClicked()
        }
        binding.cardStartIntermittenFasting.setOnClickListener {
            presenter.onIntermittentFastingCardClicked()
        }
        return binding.root
    }

    private fun hideIntermittentFastingCardView() {
        binding.cardStartIntermittenFasting.visibility = View.GONE

    }


    override fun goHomeActivity() {
        activity?.finish()
    }

    override fun showErrorToast() {
        Toast.makeText(requireContext(), R.string.conection_error, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Up/home closes the host activity; returning true marks every item as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.finish()
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so view callbacks the presenter makes find binding already
        // inflated.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()

        // While the fasting service runs, the chat card gives way to the live fasting widget.
        if (isMyServiceRunning(IntermittentFastingService::class.java)) {
            binding.cardChatNutritionist.visibility = View.GONE
            binding.widgetIntermittentFasting.visibility = View.VISIBLE
        } else {
            binding.widgetIntermittentFasting.visibility = View.GONE

            val intermittentFasting =
                CurrentNutritionProfile.getInstance(requireContext()).currentNutritionProfile?.intermittentFasting
            // A profile value that is null, empty or "0" hides the start card; any other value,
            // e.g. "1", goes through showIntermittentFastingCardView, which checks the service
            // again.
            if (intermittentFasting == "0" || intermittentFasting.isNullOrEmpty()) {
                hideIntermittentFastingCardView()
            } else {
                showIntermittentFastingCardView()
            }
        }
    }

    override fun showProfilerView() {
    }

    override fun showWeeklyMenuView() {
        // Activity
        if (activity is NutritionMenuActivity) {
            val intent = Intent(requireContext(), WeeklyMenuActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else { // Fragment
            // Inside NutritionMenuActivity the weekly menu always opens as an activity; for other
            // hosts this config flag chooses between embedding the fragment and opening the
            // activity.
            if (NutritionVisualConfig.showWeeklyMenuInFragment) {
                try {
                    // add, not replace, puts the fragment over whatever the container holds, and
                    // no back-stack entry is made; any exception from the transaction is logged
                    // and swallowed, so the menu stays open.
                    parentFragmentManager.beginTransaction()
                        .add(
                            NutritionVisualConfig.weeklyMenuFragmentContainerId,
                            WeeklyMenuFragment()
                        )
                        .commit()
                } catch (e: Exception) {
                    Log.e(
                        "NutritionMenuFragment",
                        "No NutritionVisualConfig. weeklyMenuFragmentContainerId defined"
                    )
                    e.printStackTrace()
                }
            } else {
                val intent = Intent(requireContext(), WeeklyMenuActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }


    override fun showGeneratingMenuView() {
        val intent = Intent(requireContext(), GeneratingMenuActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    override fun showChatView() {

    }

    override fun showMealsAndArticlesView() {
        // NO-OP
    }

    override fun showIntermittentFastingView(intermittentFastingType: String) {
        // Called for its effect with the chosen type; the returned instance is not kept.
        CurrentIntermittentFasting.getInstance(requireContext(), intermittentFastingType)
        IntermittentFastingDialog().show(childFragmentManager, "intermittent")

        // Starts the service only when it isn't already running, passing the type in the
        // "fasting_type" extra.
        if (!isMyServiceRunning(IntermittentFastingService::class.java)) {
            val intent = Intent(requireContext(), IntermittentFastingService::class.java)
            intent.putExtra("fasting_type", intermittentFastingType)
            requireContext().startForegroundService(intent)
        }
    }

    override fun showIntermittentFastingCardView() {
        // Keeps the start card hidden while fasting is running, even if the presenter asks to show
        // it.
        if (!isMyServiceRunning(IntermittentFastingService::class.java)) {
            binding.cardStartIntermittenFasting.visibility = View.VISIBLE
        }
    }

    /**
     * True if any running service's class name equals serviceClass.name exactly; Integer.MAX_VALUE
     * sets no practical limit on how many services are listed.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager: ActivityManager =
            binding.root.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }



    override fun showProgressView() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun newInstance(): NutritionMenuFragment {

            return NutritionMenuFragment()
        }
    }
}
