/*
 * Shows a full-height bottom sheet that sends a nutrition profile to its view model and then
 * reports the outcome. newInstance turns the profile into JSON in the arguments, and onViewCreated
 * reads it back and calls updateProfile in a coroutine. A failed result shows a snackbar on the
 * parent fragment's view and dismisses the sheet. A successful result logs an event and swaps the
 * initial layout for the finished one. The close and show-menu buttons ask the parent settings
 * sheet or the settings activity to show the menu, then dismiss.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.generate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.obveria.nutrition.R
import com.obveria.nutrition.config.NutritionEventManager
import com.obveria.nutrition.databinding.FragmentGenerateMenuDialogBinding
import com.obveria.nutrition.presentation.ui.activity.NutritionSettingsActivity
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsDialogFragment
import com.obveria.nutrition.presentation.ui.activity.ui.settings.NutritionSettingsVM
import com.obveria.nutrition.presentation.ui.fragment.windowHeight
import com.obveria.nutrition.presentation.utils.gone
import com.obveria.nutrition.presentation.utils.visible
import kotlinx.coroutines.launch

class GenerateMenuDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * newInstance writes the JSON under this key and onViewCreated reads it back, so both must
         * use the same key.
         */
        const val NUTRITION_PROFILE_KEY = "nutrition_profile"

        fun newInstance(editorProfile: NutritionSettingsVM.EditorProfile): GenerateMenuDialogFragment {
            val f = GenerateMenuDialogFragment()
            // The date format must match the one in onViewCreated, or date fields will not parse
            // back into the profile.
            f.arguments = bundleOf(
                NUTRITION_PROFILE_KEY to GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create().toJson(editorProfile)
            )
            return f
        }

    }

    internal lateinit var binding: FragmentGenerateMenuDialogBinding
    /**
     * The view model is created on first use and scoped to this fragment, so it lasts through
     * configuration changes.
     */
    private val viewModel: GenerateMenuVM by lazy {
        ViewModelProvider(this).get(GenerateMenuVM::class.java)
    }

    private var initTimeInMilliseconds: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenerateMenuDialogBinding.inflate(layoutInflater, container, false)
        setStaticContent()
        setListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments lack the key, no request is made and the sheet stays on its initial
        // layout.
        val profileAsJson = arguments?.getString(NUTRITION_PROFILE_KEY)
        profileAsJson?.let {
            val profile = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create().fromJson(profileAsJson, NutritionSettingsVM.EditorProfile::class.java)
            // The coroutine is cancelled when the fragment's lifecycle is destroyed, so a request
            // still running is dropped along with it.
            lifecycleScope.launch {
                val either = viewModel.updateProfile(profile)
                // Posting to the root view queues the result handling on the UI thread, after any
                // pending layout work.
                binding.root.post {
                    // The left branch is a failure: show the snackbar on the settings sheet that
                    // opened this one, which stays on screen, then dismiss. The right branch logs
                    // the event and swaps to the finished layout.
                    either.fold({
                        Log.w("DEVUSER", "Generating error")
                        Snackbar.make(
                            requireParentFragment().requireView(),
                            R.string.nutrition_generating_menu_error,
                            Snackbar.LENGTH_LONG,
                        ).show()
                        // The result can arrive after the fragment's state is saved. Plain
                        // dismiss() would throw in that case, and this call does not.
                        dismissAllowingStateLoss()
                    }, {
                        NutritionEventManager.logEvent("nt_generarmenu")
                        Log.w("DEVUSER", "Generating success")
                        setSuccessView()
                    })
                }
            }
        }
    }

    /**
     * After this swap, the close button no longer just dismisses. It acts like show menu instead.
     */
    internal fun setSuccessView() {
        binding.layoutFinish.visible()
        binding.layoutInit.gone()
    }

    /**
     * Sets three heights to windowHeight: the Material sheet frame, the binding container and the
     * root's minimum height. This makes the sheet fill the window. If the sheet frame is not
     * found, only the last two are set.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            val lp = it.layoutParams
            lp.height = windowHeight
            it.layoutParams = lp
        }

        (binding.container.layoutParams as ViewGroup.LayoutParams).height = windowHeight

        binding.root.minimumHeight = windowHeight
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            // On the initial layout, close only dismisses the sheet. After success, it opens the
            // generated menu first.
            if (binding.layoutInit.isVisible) {
                dismiss()
            } else {
                onShowMenuClick()
            }
        }
        binding.btnShowMenu.setOnClickListener {
            onShowMenuClick()
        }
    }

    /**
     * The parent fragment check and the activity check are independent, so both, one or neither
     * may call showMenu. The sheet is dismissed in every case.
     */
    private fun onShowMenuClick() {
        val parent = parentFragment
        if (parent is NutritionSettingsDialogFragment) {
            parent.showMenu()
        }
        activity?.let {
            if (it is NutritionSettingsActivity) {
                it.showMenu()
            }
        }
        dismiss()
    }

    private fun setStaticContent() {
        val bottomSheetDialog = dialog
        // The dialog is null when the fragment is not shown as a dialog, and then the sheet is
        // neither expanded nor resized.
        if (bottomSheetDialog != null && bottomSheetDialog is BottomSheetDialog) {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setupFullHeight(bottomSheetDialog)
        }
    }
}
