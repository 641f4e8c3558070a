/*
 * Shows a settings screen where the user picks nutrition options, then starts a menu-generation
 * screen with the result. onCreate applies the theme and night mode and inflates the layout. It
 * then shows or hides each section from NutritionConfig flags and sets defaults when no profile
 * exists. Next it wires the click listeners, starts seven coroutines that load option lists from
 * NutritionSettingsVM, and finally applies the profile editor selection. Every choice lives in
 * View.isSelected: plain buttons toggle, while grouped buttons toggle and then leave only the
 * tapped member of their group on. Saving writes the UI into the view model and starts
 * GeneratingMenuActivity, and an OK result from it closes this screen.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.config.NutritionVisualConfig
import com.obveria.nutrition.databinding.ActivityNutritionSettingsBinding
import com.obveria.nutrition.presentation.ui.activity.ui.GeneratingMenuActivity
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import com.obveria.nutrition.presentation.ui.activity.ui.settings.setCurrentProfileEditorSelection
import com.obveria.nutrition.presentation.ui.activity.ui.settings.updatedProfileEditor
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handleDesiredBalanceOpt
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handleDishOderOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handleDistributionByIntakeOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handleExcludedAlimentsOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handleIntermittenOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handlePhysicalActivityOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.handlePreferenceOpts
import com.obveria.nutrition.presentation.ui.activity.ui.settings.difficult.NutritionReceiptDifficultDialogFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.physic.NutritionPhysicDifficultDialogFragment
import com.obveria.nutrition.presentation.utils.setAppTheme
import com.obveria.nutrition.presentation.utils.showOrGone
import kotlinx.coroutines.launch

/**
 * Holds no selection state of its own beyond the views, so the isSelected flags on the binding's
 * buttons are the source that updatedProfileEditor reads when saving.
 */
class NutritionSettingsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any helper runs; reading it earlier would throw
     * UninitializedPropertyAccessException, which is why every method that touches it is reached
     * from onCreate or later.
     */
    private lateinit var binding: ActivityNutritionSettingsBinding
    /**
     * Lazy so the provider is not built while the activity is still being constructed; the first
     * access happens in setStaticContent when it reads nutritionProfile.
     */
    private val viewModel by lazy { ViewModelProvider(this)[NutritionSettingsVM::class.java] }

    /**
     * Starts GeneratingMenuActivity from the save button and receives its result in the callback
     * registered in init.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration has to happen before the activity reaches STARTED, and running it at
     * construction time meets that rule; moving it into a click handler would make the launcher
     * fail.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Only RESULT_OK closes the settings; a cancel or any other code leaves this
                // screen open so the user can keep editing.
                RESULT_OK -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme and local night mode are applied before the layout is inflated, so the inflated
        // views already use them.
        setAppTheme()
        delegate.localNightMode = NutritionVisualConfig.moduleNightMode
        binding = ActivityNutritionSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the listeners and before setCurrentProfileEditorSelection, so the default
        // selections it sets for a missing profile come first and anything applied later is not
        // overwritten by them.
        setStaticContent()
        setListeners()
        fetchNutritionOptions()
        // Called last in onCreate so the view model's profile editor selection is applied on top
        // of the static defaults and the visibility settings.
        setCurrentProfileEditorSelection(binding.content, viewModel)
    }

    /**
     * Starts one coroutine per option list, so a slow or failing request does not hold back the
     * others; each handler fills its own section when its call returns, in whatever order they
     * finish. All are tied to lifecycleScope and are cancelled when the activity is destroyed.
     */
    private fun fetchNutritionOptions() {
        lifecycleScope.launch {
            // onSuccess runs only for a successful result; on failure the block is skipped and
            // that section stays as inflated, with no message to the user. The same holds for each
            // launch below.
            viewModel.getPhysicalActivity()
                .onSuccess {
                    binding.content.handlePhysicalActivityOpts(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getDesiredBalanceOpt()
                .onSuccess {
                    binding.content.handleDesiredBalanceOpt(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getPreferencesOpts()
                .onSuccess {
                    binding.content.handlePreferenceOpts(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getDistributionByIntakesOpts()
                .onSuccess {
                    binding.content.handleDistributionByIntakeOpts(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getDishOrderOpts()
                .onSuccess {
                    binding.content.handleDishOderOpts(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getIntermittentFastingOpts()
                .onSuccess {
                    binding.content.handleIntermittenOpts(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getExcludedAlimentsOpts()
                .onSuccess {
                    binding.content.handleExcludedAlimentsOpts(it)
                }
        }
    }

    /**
     * Two kinds of listener are used. Multi-choice buttons only flip their own isSelected. Buttons
     * in a single-choice group flip and then call the group's check method, so the group ends with
     * just the tapped button on.
     */
    private fun setListeners() {
        with(binding.content) {
            // Listeners para id de los datos estáticos
            btnVegan.setOnClickListener(basicOnClickBlock)
            btnVegetarian.setOnClickListener(basicOnClickBlock)
            btnNoGluten.setOnClickListener(basicOnClickBlock)
            btnNoMilk.setOnClickListener(basicOnClickBlock)
            btnNoFodmap.setOnClickListener(basicOnClickBlock)
            btnAllergiesEggs.setOnClickListener(basicOnClickBlock)
            btnAllergiesAnimalMilk.setOnClickListener(basicOnClickBlock)
            btnAllergiesFish.setOnClickListener(basicOnClickBlock)
            btnAllergiesShellfood.setOnClickListener(basicOnClickBlock)
            btnAllergiesNuts.setOnClickListener(basicOnClickBlock)
            btnAllergiesWalnuts.setOnClickListener(basicOnClickBlock)
            btnAllergiesSoy.setOnClickListener(basicOnClickBlock)
            btnAllergiesPeanut.setOnClickListener(basicOnClickBlock)
            btnAllergiesWheat.setOnClickListener(basicOnClickBlock)
            btnAllergiesKiwi.setOnClickListener(basicOnClickBlock)
            btnAllergiesStrawberry.setOnClickListener(basicOnClickBlock)
            btnAllergiesStoneFruit.setOnClickListener(basicOnClickBlock)
            btnExcludeSoups.setOnClickListener(basicOnClickBlock)
            btnExcludeMeals.setOnClickListener(basicOnClickBlock)
            btnExcludeFishes.setOnClickListener(basicOnClickBlock)
            btnExcludeLegumes.setOnClickListener(basicOnClickBlock)
            btnExcludeFruits.setOnClickListener(basicOnClickBlock)
            btnExcludeSalads.setOnClickListener(basicOnClickBlock)
            btnExcludeVegetables.setOnClickListener(basicOnClickBlock)
            btnExcludeMilks.setOnClickListener(basicOnClickBlock)
            btnExcludeEggs.setOnClickListener(basicOnClickBlock)
            btnExcludeSweets.setOnClickListener(basicOnClickBlock)
            btnExcludeNuts.setOnClickListener(basicOnClickBlock)
            btnExcludeRices.setOnClickListener(basicOnClickBlock)
            btnExcludePasta.setOnClickListener(basicOnClickBlock)
            btnExcludeShellfoods.setOnClickListener(basicOnClickBlock)
            // Intake count and dish order buttons also toggle on their own, so any combination,
            // including none, can be selected here.
            btnCountBreakfast.setOnClickListener(basicOnClickBlock)
            btnCountMidDay.setOnClickListener(basicOnClickBlock)
            btnCountLaunch.setOnClickListener(basicOnClickBlock)
            btnCountSnack.setOnClickListener(basicOnClickBlock)
            btnCountDinner.setOnClickListener(basicOnClickBlock)
            btnLaunchStarter.setOnClickListener(basicOnClickBlock)
            btnLaunchMain.setOnClickListener(basicOnClickBlock)
            btnLaunchDesert.setOnClickListener(basicOnClickBlock)
            btnDinnerStarter.setOnClickListener(basicOnClickBlock)
            btnDinnerMain.setOnClickListener(basicOnClickBlock)
            btnDinnerDesert.setOnClickListener(basicOnClickBlock)

            // The toggle runs first and the group check second. Example: with btnLight already on,
            // tapping it flips it to off, then checkPhysicIntensityRadioBtn turns it on again.
            // Tapping btnModerate instead turns it on and clears btnLight and the other three.
            btnVeryLight.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkPhysicIntensityRadioBtn(view)
            }

            btnLight.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkPhysicIntensityRadioBtn(view)
            }

            btnModerate.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkPhysicIntensityRadioBtn(view)
            }

            btnIntense.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkPhysicIntensityRadioBtn(view)
            }

            btnVeryIntense.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkPhysicIntensityRadioBtn(view)
            }

            btnLoseWeight.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkTargetRadioBtn(view)
            }

            btnGainMuscle.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkTargetRadioBtn(view)
            }

            btnHealthyLife.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkTargetRadioBtn(view)
            }

            // Same toggle-then-check pattern for difficulty, so one of easy, medium or hard stays
            // selected once any of them has been tapped.
            btnDifficultEasy.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkDifficultRadioBtn(view)
            }

            btnDifficultMedium.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkDifficultRadioBtn(view)
            }

            btnDifficultHard.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkDifficultRadioBtn(view)
            }

            // The no-fasting button belongs to the same group as the three fasting options, so
            // choosing it clears all of them.
            btnNoFasting.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkFastingRadioBtn(view)
            }

            btnFasting1.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkFastingRadioBtn(view)
            }

            btnFasting2.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkFastingRadioBtn(view)
            }

            btnFasting3.setOnClickListener { view ->
                basicOnClickBlock.invoke(view)
                checkFastingRadioBtn(view)
            }

            // Listener para mostrar el dialogo de información
            txtDifficultTitle.setOnClickListener {
                // A new dialog is created on each tap and shown under the tag difficult_info in
                // the activity's fragment manager.
                val dialog = NutritionReceiptDifficultDialogFragment()
                dialog.show(supportFragmentManager, "difficult_info")
            }

            // Listener para mostrar el dialogo de información
            txtPhysicalActivity.setOnClickListener {
                // Shown under the tag physic_info, separate from the difficulty dialog's tag.
                val dialog = NutritionPhysicDifficultDialogFragment()
                dialog.show(supportFragmentManager, "physic_info")
            }

            // Clic event for save btn
            btnSave.setOnClickListener {
                if (checkSelectedValues()) {
                    // Must run before editorProfile is read for the intent, so that the intent is
                    // built from the view model after the current button states have been passed
                    // to it.
                    updatedProfileEditor(binding.content, viewModel)
                    // The result comes back to the callback registered in init, which finishes
                    // this activity on RESULT_OK.
                    resultLauncher.launch(
                        GeneratingMenuActivity.getIntent(this@NutritionSettingsActivity, viewModel.editorProfile)
                    )
                }
            }
        }
    }
    fun showMenu(){
        finish()
    }
    /**
     * Clears every other button in the fasting group and sets the tapped one on; an id outside the
     * four fasting buttons matches no branch and changes nothing.
     */
    private fun checkFastingRadioBtn(view: View) {
        when (view.id) {
            R.id.btn_no_fasting -> {
                binding.content.btnNoFasting.isSelected = true
                binding.content.btnFasting1.isSelected = false
                binding.content.btnFasting2.isSelected = false
                binding.content.btnFasting3.isSelected = false
            }
            R.id.btn_fasting_1 -> {
                binding.content.btnNoFasting.isSelected = false
                binding.content.btnFasting1.isSelected = true
                binding.content.btnFasting2.isSelected = false
                binding.content.btnFasting3.isSelected = false
            }
            R.id.btn_fasting_2 -> {
                binding.content.btnNoFasting.isSelected = false
                binding.content.btnFasting1.isSelected = false
                binding.content.btnFasting2.isSelected = true
                binding.content.btnFasting3.isSelected = false
            }
            R.id.btn_fasting_3 -> {
                binding.content.btnNoFasting.isSelected = false
                binding.content.btnFasting1.isSelected = false
                binding.content.btnFasting2.isSelected = false
                binding.content.btnFasting3.isSelected = true
            }
        }
    }

    /**
     * Leaves exactly the tapped difficulty button selected, out of the three, when the view id
     * matches one of them.
     */
    private fun checkDifficultRadioBtn(view: View) {
        when (view.id) {
            R.id.btn_difficult_easy -> {
                binding.content.btnDifficultEasy.isSelected = true
                binding.content.btnDifficultMedium.isSelected = false
                binding.content.btnDifficultHard.isSelected = false
            }
            R.id.btn_difficult_medium -> {
                binding.content.btnDifficultEasy.isSelected = false
                binding.content.btnDifficultMedium.isSelected = true
                binding.content.btnDifficultHard.isSelected = false
            }
            R.id.btn_difficult_hard -> {
                binding.content.btnDifficultEasy.isSelected = false
                binding.content.btnDifficultMedium.isSelected = false
                binding.content.btnDifficultHard.isSelected = true
            }
        }
    }

    /**
     * Five-button group for physical activity level; each branch sets one button true and the
     * other four false.
     */
    private fun checkPhysicIntensityRadioBtn(view: View) {
        when (view.id) {
            R.id.btn_very_light -> {
                binding.content.btnVeryLight.isSelected = true
                binding.content.btnLight.isSelected = false
                binding.content.btnModerate.isSelected = false
                binding.content.btnIntense.isSelected = false
                binding.content.btnVeryIntense.isSelected = false
            }
            R.id.btn_light -> {
                binding.content.btnVeryLight.isSelected = false
                binding.content.btnLight.isSelected = true
                binding.content.btnModerate.isSelected = false
                binding.content.btnIntense.isSelected = false
                binding.content.btnVeryIntense.isSelected = false
            }
            R.id.btn_moderate -> {
                binding.content.btnVeryLight.isSelected = false
                binding.content.btnLight.isSelected = false
                binding.content.btnModerate.isSelected = true
                binding.content.btnIntense.isSelected = false
                binding.content.btnVeryIntense.isSelected = false
            }
            R.id.btn_intense -> {
                binding.content.btnVeryLight.isSelected = false
                binding.content.btnLight.isSelected = false
                binding.content.btnModerate.isSelected = false
                binding.content.btnIntense.isSelected = true
                binding.content.btnVeryIntense.isSelected = false
            }
            R.id.btn_very_intense -> {
                binding.content.btnVeryLight.isSelected = false
                binding.content.btnLight.isSelected = false
                binding.content.btnModerate.isSelected = false
                binding.content.btnIntense.isSelected = false
                binding.content.btnVeryIntense.isSelected = true
            }
        }
    }

    /**
     * Three-way goal selection; the branch for the tapped id selects it and deselects the other
     * two.
     */
    private fun checkTargetRadioBtn(view: View) {
        when (view.id) {
            R.id.btn_lose_weight -> {
                binding.content.btnLoseWeight.isSelected = true
                binding.content.btnGainMuscle.isSelected = false
                binding.content.btnHealthyLife.isSelected = false
            }

            R.id.btn_gain_muscle -> {
                binding.content.btnLoseWeight.isSelected = false
                binding.content.btnGainMuscle.isSelected = true
                binding.content.btnHealthyLife.isSelected = false
            }

            R.id.btn_healthy_life -> {
                binding.content.btnLoseWeight.isSelected = false
                binding.content.btnGainMuscle.isSelected = false
                binding.content.btnHealthyLife.isSelected = true
            }
        }
    }

    /**
     * Applies the toolbar colors and title from NutritionVisualConfig, then hides or shows each
     * settings section from the NutritionConfig.Settings flags. When no profile exists yet, it
     * also preselects the defaults.
     */
    private fun setStaticContent() {
        // Setup toolbar
        binding.toolbar.setBackgroundColor(NutritionVisualConfig.toolbarColor)
        binding.toolbarTitle.text = NutritionVisualConfig.toolbarTitle
        binding.toolbarTitle.setTextColor(NutritionVisualConfig.toolbarTitleColor)
        binding.toolbar.setTitleTextColor(NutritionVisualConfig.toolbarTitleColor)
        binding.toolbar.setNavigationIcon(
            ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24)
        )
        // Both the navigation arrow and a successful menu generation end this activity with
        // finish.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // window is read null-safely, so the status bar color is set only when a window is present
        // and matches the toolbar color.
        window?.apply {
            statusBarColor = NutritionVisualConfig.toolbarColor
        }

        // Workout Level config
        binding.content.txtPhysicalActivity.showOrGone(NutritionConfig.Settings.showWorkoutLevel)
        // Each section is controlled as a pair, its title and its layout, by the same flag, so a
        // hidden section leaves no orphan heading.
        binding.content.layoutPhysicActivity.showOrGone(NutritionConfig.Settings.showWorkoutLevel)

        // Preferences config
        binding.content.txtPreferences.showOrGone(NutritionConfig.Settings.showNutritionPreferences)
        binding.content.layoutPreferences.showOrGone(NutritionConfig.Settings.showNutritionPreferences)

        // Target config
        binding.content.txtTarget.showOrGone(NutritionConfig.Settings.showTarget)
        binding.content.layoutTarget.showOrGone(NutritionConfig.Settings.showTarget)

        // Allergies config
        binding.content.txtAllergies.showOrGone(NutritionConfig.Settings.showAllergies)
        binding.content.layoutAllergies.showOrGone(NutritionConfig.Settings.showAllergies)

        // Exclude aliments config
        binding.content.txtExcludeAlimentsTitle.showOrGone(NutritionConfig.Settings.showExcludes)
        binding.content.layoutExclude.showOrGone(NutritionConfig.Settings.showExcludes)

        // Foods count config
        binding.content.txtFoodsCountTxtTitle.showOrGone(NutritionConfig.Settings.showDailyIntakes)
        binding.content.layoutFoodCount.showOrGone(NutritionConfig.Settings.showDailyIntakes)

        // Launch dishes order config
        binding.content.txtLaunchDishesTxtTitle.showOrGone(NutritionConfig.Settings.showLunchPlates)
        binding.content.layoutLaunchDishes.showOrGone(NutritionConfig.Settings.showLunchPlates)

        // Dinner dishes order config
        binding.content.txtDinnerDishesTxtTitle.showOrGone(NutritionConfig.Settings.showDinnerPlates)
        binding.content.layoutDinnerDishes.showOrGone(NutritionConfig.Settings.showDinnerPlates)

        // Nutrition difficult config
        binding.content.txtDifficultTitle.showOrGone(NutritionConfig.Settings.showDifficult)
        binding.content.layoutDifficult.showOrGone(NutritionConfig.Settings.showDifficult)

        // Fasting config
        binding.content.txtFastingTitle.showOrGone(NutritionConfig.Settings.showIntermittentFasting)
        binding.content.layoutFasting.showOrGone(NutritionConfig.Settings.showIntermittentFasting)

        // Defaults are applied only when currentNutritionProfile is null: a healthy-life goal,
        // lunch and dinner intakes, starter and main plates for both, and medium difficulty.
        // Activity level and fasting get no default.
        if (viewModel.nutritionProfile.currentNutritionProfile == null) {
            binding.content.btnHealthyLife.isSelected = true
            binding.content.btnCountLaunch.isSelected = true
            binding.content.btnCountDinner.isSelected = true
            binding.content.btnLaunchStarter.isSelected = true
            binding.content.btnLaunchMain.isSelected = true
            binding.content.btnDinnerStarter.isSelected = true
            binding.content.btnDinnerMain.isSelected = true
            binding.content.btnDifficultMedium.isSelected = true
        }
    }

    private fun checkSelectedValues(): Boolean {

        return true
    }

    companion object {
        /**
         * Builds the launch intent rather than an activity instance. With FLAG_ACTIVITY_CLEAR_TOP,
         * if this activity is already in the task, the activities above it are removed instead of
         * stacking a second copy on top.
         */
        fun newInstance(context: Context): Intent {
            val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return Intent(context, NutritionSettingsActivity::class.java).apply {
                this.flags = flags
            }
        }
    }

    /**
     * Flips the tapped view's isSelected. It is declared after the init block, but it is only used
     * from setListeners during onCreate, when every property initializer has already run.
     */
    private val basicOnClickBlock: (View) -> Unit = {
        it.isSelected = !it.isSelected
    }
}
