/*
 * Shows a bottom sheet that opens fully expanded and closes from its close button. The style is
 * set in onCreate. onCreateView then inflates the binding, expands the sheet and wires the button,
 * in that order.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.physic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.FragmentNutritionPhysicDifficultBinding

class NutritionPhysicDifficultDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentNutritionPhysicDifficultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why this happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setListeners runs, because the listener setup reads
        // binding.btnClose.
        binding = FragmentNutritionPhysicDifficultBinding.inflate(layoutInflater, container, false)
        setStaticContent()
        setListeners()
        return binding.root
    }

    private fun setStaticContent() {
        // Open the bottom sheet fully expanded
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setListeners() {
        // Only dismisses the sheet; no result is passed back to the caller.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
