/*
 * Shows a full-height bottom sheet where the user picks nutrition settings, each choice kept as
 * the `isSelected` state of its button. `onCreateView` expands and sizes the sheet, hides sections
 * switched off in `NutritionConfig.Settings`, wires the click listeners, starts the option loads
 * from the view model and applies the current profile selection, in that order. Multi-choice
 * buttons toggle on their own. The activity, target, difficulty and fasting groups are each held
 * to one selected button by a `check*RadioBtn` helper. Saving writes the button states into the
 * view model's editor profile and hands that profile to `GenerateMenuDialogFragment`; `showMenu`
 * asks the dashboard parent to reload and closes the sheet.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.databinding.FragmentNutritionSettingsDialogBinding
import com.obveria.nutrition.presentation.ui.activity.ui.main.NutritionDashboardFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.difficult.NutritionReceiptDifficultDialogFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.generate.GenerateMenuDialogFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.physic.NutritionPhysicDifficultDialogFragment
import com.obveria.nutrition.presentation.ui.fragment.windowHeight
import com.obveria.nutrition.presentation.utils.showOrGone
import kotlinx.coroutines.launch

class NutritionSettingsDialogFragment : BottomSheetDialogFragment() {

  /**
   * Assigned only in `onCreateView`, so any member that reads it (all the listeners, helpers and
   * coroutines below) must run after the view has been created, or the `lateinit` access throws.
   */
  private lateinit var binding: FragmentNutritionSettingsDialogBinding

  /**
   * Created on first access and scoped to this fragment through `ViewModelProvider(this)`, so it
   * outlives configuration changes together with the fragment. The first access happens in
   * `setStaticContent`, when `nutritionProfile` is read.
   */
  private val viewModel: NutritionSettingsVM by lazy {
    ViewModelProvider(this).get(NutritionSettingsVM::class.java)
  }

  // Toggles the selected state of the clicked option
  private val basicOnClickBlock: (View) -> Unit = { v ->
    v.isSelected = !v.isSelected
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set in `onCreate`, before the dialog is built, so that
    // `CustomBottomSheetDialogTheme` applies to the sheet.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with `attachToRoot = false` because the dialog adds the returned root view itself.
    binding = FragmentNutritionSettingsDialogBinding.inflate(layoutInflater, container, false)
    // Defaults are written before `setCurrentProfileEditorSelection` runs, so any selection that
    // call applies is set after them. The option lists from `fetchNutritionOptions` arrive
    // asynchronously, after this method has already returned the view.
    setStaticContent()
    setListeners()
    fetchNutritionOptions()
    setCurrentProfileEditorSelection(binding.content, viewModel)
    return binding.root
  }


  /**
   * Starts seven independent coroutines, one per option list, so they finish in any order and each
   * fills only its own section. A result that is not a success leaves that section as the layout
   * and the defaults set it. They run in the fragment's `lifecycleScope`, so they are cancelled
   * when the fragment is destroyed, not when its view is.
   */
  private fun fetchNutritionOptions() {
    lifecycleScope.launch {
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
   * Registers every listener once per view creation. Plain buttons get the shared toggle,
   * single-choice buttons add a group reset, section titles open info dialogs, and save builds the
   * menu.
   */
  private fun setListeners() {
    binding.btnClose.setOnClickListener {
      dismiss()
    }

    // Preference, allergy, exclusion, intake-count and dish buttons are independent multi-choice
    // toggles, so any number of them can be selected at the same time.
    binding.content.btnVegan.setOnClickListener(basicOnClickBlock)
    binding.content.btnVegetarian.setOnClickListener(basicOnClickBlock)
    binding.content.btnNoGluten.setOnClickListener(basicOnClickBlock)
    binding.content.btnNoMilk.setOnClickListener(basicOnClickBlock)
    binding.content.btnNoFodmap.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesEggs.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesAnimalMilk.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesFish.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesShellfood.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesNuts.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesWalnuts.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesSoy.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesPeanut.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesWheat.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesKiwi.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesStrawberry.setOnClickListener(basicOnClickBlock)
    binding.content.btnAllergiesStoneFruit.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeSoups.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeMeals.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeFishes.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeLegumes.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeFruits.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeSalads.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeVegetables.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeMilks.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeEggs.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeSweets.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeNuts.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeRices.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludePasta.setOnClickListener(basicOnClickBlock)
    binding.content.btnExcludeShellfoods.setOnClickListener(basicOnClickBlock)
    binding.content.btnCountBreakfast.setOnClickListener(basicOnClickBlock)
    binding.content.btnCountMidDay.setOnClickListener(basicOnClickBlock)
    binding.content.btnCountLaunch.setOnClickListener(basicOnClickBlock)
    binding.content.btnCountSnack.setOnClickListener(basicOnClickBlock)
    binding.content.btnCountDinner.setOnClickListener(basicOnClickBlock)
    binding.content.btnLaunchStarter.setOnClickListener(basicOnClickBlock)
    binding.content.btnLaunchMain.setOnClickListener(basicOnClickBlock)
    binding.content.btnLaunchDesert.setOnClickListener(basicOnClickBlock)
    binding.content.btnDinnerStarter.setOnClickListener(basicOnClickBlock)
    binding.content.btnDinnerMain.setOnClickListener(basicOnClickBlock)
    binding.content.btnDinnerDesert.setOnClickListener(basicOnClickBlock)

    // Activity intensity is single-choice: after the toggle, `checkPhysicIntensityRadioBtn`
    // selects the tapped button and clears the other four.
    binding.content.btnVeryLight.setOnClickListener {
      basicOnClickBlock(it)
      checkPhysicIntensityRadioBtn(it)
    }
    binding.content.btnLight.setOnClickListener {
      basicOnClickBlock(it)
      checkPhysicIntensityRadioBtn(it)
    }
    binding.content.btnModerate.setOnClickListener {
      basicOnClickBlock(it)
      checkPhysicIntensityRadioBtn(it)
    }
    binding.content.btnIntense.setOnClickListener {
      basicOnClickBlock(it)
      checkPhysicIntensityRadioBtn(it)
    }
    binding.content.btnVeryIntense.setOnClickListener {
      basicOnClickBlock(it)
      checkPhysicIntensityRadioBtn(it)
    }

    // Goal buttons form one single-choice group, kept by `checkTargetRadioBtn`.
    binding.content.btnLoseWeight.setOnClickListener {
      basicOnClickBlock(it)
      checkTargetRadioBtn(it)
    }
    binding.content.btnGainMuscle.setOnClickListener {
      basicOnClickBlock(it)
      checkTargetRadioBtn(it)
    }
    binding.content.btnHealthyLife.setOnClickListener {
      basicOnClickBlock(it)
      checkTargetRadioBtn(it)
    }

    // Difficulty buttons form one single-choice group, kept by `checkDifficultRadioBtn`.
    binding.content.btnDifficultEasy.setOnClickListener {
      basicOnClickBlock(it)
      checkDifficultRadioBtn(it)
    }
    binding.content.btnDifficultMedium.setOnClickListener {
      basicOnClickBlock(it)
      checkDifficultRadioBtn(it)
    }
    binding.content.btnDifficultHard.setOnClickListener {
      basicOnClickBlock(it)
      checkDifficultRadioBtn(it)
    }

    // The no-fasting button and the three fasting buttons form one single-choice group, kept by
    // `checkFastingRadioBtn`.
    binding.content.btnNoFasting.setOnClickListener {
      basicOnClickBlock(it)
      checkFastingRadioBtn(it)
    }


    binding.content.btnFasting1.setOnClickListener {
      basicOnClickBlock(it)
      checkFastingRadioBtn(it)
    }

    binding.content.btnFasting2.setOnClickListener {
      basicOnClickBlock(it)
      checkFastingRadioBtn(it)
    }

    binding.content.btnFasting3.setOnClickListener {
      basicOnClickBlock(it)
      checkFastingRadioBtn(it)
    }

    // Info sheets are shown on `childFragmentManager`, so they belong to this dialog. The tag
    // names each one within that manager.
    binding.content.txtDifficultTitle.setOnClickListener {
      NutritionReceiptDifficultDialogFragment().show(
        childFragmentManager,
        "difficult_info"
      )
    }

    binding.content.txtPhysicalActivity.setOnClickListener {
      NutritionPhysicDifficultDialogFragment().show(
        childFragmentManager,
        "physic_info"
      )
    }

    // `updatedProfileEditor` must run before `newInstance`, because it copies the current button
    // states into `viewModel.editorProfile`, which is then passed to the generate dialog.
    binding.content.btnSave.setOnClickListener {
      if (checkSelectedValues()) {
        updatedProfileEditor(binding.content, viewModel)
        GenerateMenuDialogFragment.newInstance(viewModel.editorProfile)
          .show(childFragmentManager, "GenerateMenu")
      }
    }
  }

  /**
   * Safe-cast on the parent: when this sheet is not hosted by a `NutritionDashboardFragment`,
   * nothing is reloaded and the sheet is only dismissed.
   */
  fun showMenu() {
    (parentFragment as? NutritionDashboardFragment)?.loadView()
    dismiss()
  }

  /**
   * Dispatches on the id of the tapped view and selects exactly one fasting button. An id that is
   * not listed matches no branch and changes nothing.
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
   * Same single-selection scheme for the three difficulty buttons.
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
   * Same single-selection scheme for the five activity levels. For example, a tap on moderate
   * leaves only `btnModerate` selected.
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
   * Same single-selection scheme for the three goal buttons.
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
   * Sets the standard Material sheet container, `design_bottom_sheet`, to `windowHeight`.
   * Reassigning `layoutParams` is what makes the view apply the new height. If the container is
   * not found, the sheet keeps its own height.
   */
  private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
    val bottomSheet =
      bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
    bottomSheet?.let {
      val layoutParams = it.layoutParams
      layoutParams.height = windowHeight
      it.layoutParams = layoutParams
    }
  }

  /**
   * Also seeds the default selections used when the user has no saved profile yet.
   */
  private fun setStaticContent() {
    (dialog as? BottomSheetDialog)?.let {
      // Expande o BottomSheet ao máximo quando exibido
      it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // Expanding the sheet alone does not stretch it; this also makes the container as tall as
      // the window.
      setupFullHeight(it)

    }

    // Each section's title and body are switched by the same flag, so a section is always shown or
    // hidden as a whole.
    binding.content.txtPhysicalActivity.showOrGone(NutritionConfig.Settings.showWorkoutLevel)
    binding.content.layoutPhysicActivity.showOrGone(NutritionConfig.Settings.showWorkoutLevel)

    binding.content.txtPreferences.showOrGone(NutritionConfig.Settings.showNutritionPreferences)
    binding.content.layoutPreferences.showOrGone(NutritionConfig.Settings.showNutritionPreferences)

    binding.content.txtTarget.showOrGone(NutritionConfig.Settings.showTarget)
    binding.content.layoutTarget.showOrGone(NutritionConfig.Settings.showTarget)

    binding.content.txtAllergies.showOrGone(NutritionConfig.Settings.showAllergies)
    binding.content.layoutAllergies.showOrGone(NutritionConfig.Settings.showAllergies)

    binding.content.txtExcludeAlimentsTitle.showOrGone(NutritionConfig.Settings.showExcludes)
    binding.content.layoutExclude.showOrGone(NutritionConfig.Settings.showExcludes)

    binding.content.txtFoodsCountTxtTitle.showOrGone(NutritionConfig.Settings.showDailyIntakes)
    binding.content.layoutFoodCount.showOrGone(NutritionConfig.Settings.showDailyIntakes)

    binding.content.txtLaunchDishesTxtTitle.showOrGone(NutritionConfig.Settings.showLunchPlates)
    binding.content.layoutLaunchDishes.showOrGone(NutritionConfig.Settings.showLunchPlates)

    binding.content.txtDinnerDishesTxtTitle.showOrGone(NutritionConfig.Settings.showDinnerPlates)
    binding.content.layoutDinnerDishes.showOrGone(NutritionConfig.Settings.showDinnerPlates)

    binding.content.txtDifficultTitle.showOrGone(NutritionConfig.Settings.showDifficult)
    binding.content.layoutDifficult.showOrGone(NutritionConfig.Settings.showDifficult)

    binding.content.txtFastingTitle.showOrGone(NutritionConfig.Settings.showIntermittentFasting)
    binding.content.layoutFasting.showOrGone(NutritionConfig.Settings.showIntermittentFasting)

    // Without a current profile the form starts on healthy life, lunch and dinner intakes, starter
    // and main dishes for both meals, and medium difficulty. Activity level and fasting start with
    // nothing selected.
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

  /**
   * Always returns true, so the save button always proceeds to build the menu.
   */
  private fun checkSelectedValues(): Boolean {
    return true
  }

  companion object {
    /**
     * Takes no arguments and sets no arguments bundle; all of the state comes from the view model.
     */
    fun newInstance(): NutritionSettingsDialogFragment {
      return NutritionSettingsDialogFragment()
    }
  }
}
