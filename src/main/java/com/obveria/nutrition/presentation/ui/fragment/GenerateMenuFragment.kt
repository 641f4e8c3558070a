/*
 * A full-height bottom sheet from which the user asks to regenerate the menu from an edited
 * nutrition profile. The profile is stored as JSON in the fragment arguments and is parsed when
 * the presenter is first needed. The presenter is wired with an update-profile use case over the
 * nutrition profile repository. Button clicks go to the presenter, and the presenter calls back
 * into this view; showGeneratingMenuView closes the sheet.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.obveria.nutrition.core.Executor
import com.obveria.nutrition.data.ApplicationAuthToken
import com.obveria.nutrition.data.NutritionProfileRepository
import com.obveria.nutrition.data.datasource.IARNutritionProfileDataSource
import com.obveria.nutrition.databinding.FragmentGenerateMenuBinding
import com.obveria.nutrition.domain.interactor.UpdateProfile
import com.obveria.nutrition.domain.model.CurrentNutritionProfile
import com.obveria.nutrition.presentation.presenter.GenerateMenuPresenter
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM

class GenerateMenuFragment() : BottomSheetDialogFragment(), GenerateMenuPresenter.GenerateMenuView {

    constructor(editorProfile: NutritionSettingsVM.EditorProfile) : this() {
        // Serialized with the companion gson, so reading uses the same date format as writing.
        arguments = Bundle().apply { putString("editor_profile", gson.toJson(editorProfile)) }
    }

    /** Kept in the arguments as JSON, so the fragment the system re-creates has the same profile. */
    private val editorProfile: NutritionSettingsVM.EditorProfile
        get() = gson.fromJson(requireArguments().getString("editor_profile"), NutritionSettingsVM.EditorProfile::class.java)

    /**
     * Created on the first click on the regenerate view. At that point editorProfile is parsed
     * from the arguments, and requireContext throws if the fragment is detached.
     */
    private val presenter by lazy {
        GenerateMenuPresenter(
            view = this,
            executor = Executor(),
            updateNutritionProfile = UpdateProfile(
                NutritionProfileRepository(
                    nutritionProfileDataSource = IARNutritionProfileDataSource(
                        ApplicationAuthToken(requireContext()),
                        CurrentNutritionProfile(requireContext()),
                    ),
                    currentNutritionProfile = CurrentNutritionProfile.getInstance(requireContext())
                )
            ),
            editorProfile = editorProfile,
        )
    }

    private lateinit var binding: FragmentGenerateMenuBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog =
            object : BottomSheetDialog(requireActivity(), theme) {
                @SuppressLint("MissingSuperCall")
                override fun onBackPressed() {
                    activity?.let {
                        super.onBackPressed()
                    }
                }
            }

        return dialog.apply {
            // Sizing runs in the show listener, once the dialog has been shown.
            setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenerateMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks go straight to the presenter, and this view changes only when the presenter calls
        // back.
        binding.regenerateMenuView.setOnClickListener {
            presenter.onGenerateMenuViewClicked()
        }
    }

    override fun showNutritionMenuView() {
        TODO("Not yet implemented")
    }

    override fun showGeneratingMenuView() {

        // Dismisses only while attached to an activity, so a callback that arrives after
        // detachment does nothing.
        activity?.let {
            this.dismiss()
        }

    }

    override fun showProgressView() {
    }

    override fun hideProgressView() {
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The !! throws if the material sheet container is not in the dialog.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        configureBackgroundDialog(bottomSheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        // This class has no member with this name, so the call uses the file's top-level function.
        // That function reads the system's display metrics rather than an activity's.
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Expanded so that the stretched sheet opens at full height rather than at its peek
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun configureBackgroundDialog(bottomSheet: View) {
    }

    companion object {
        // The same date format as GeneratingMenuActivity's, so the profile's Date fields read back.
        private val gson = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create()

        /**
         * Keeps the editor profile in the arguments, which the presenter reads when it is first
         * created.
         */
        fun newInstance(editorProfile: NutritionSettingsVM.EditorProfile) =
            GenerateMenuFragment(editorProfile)
    }
}

// Calculate window height for fullscreen use
fun getWindowHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
