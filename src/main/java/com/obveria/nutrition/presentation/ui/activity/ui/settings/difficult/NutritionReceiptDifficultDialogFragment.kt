/*
 * Shows a bottom sheet in the custom sheet theme that opens fully expanded and offers one close
 * button. The style is set in onCreate. onCreateView inflates the layout, expands the sheet and
 * wires the button.
 */
package com.obveria.nutrition.presentation.ui.activity.ui.settings.difficult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.FragmentNutritionReceiptDifficultBinding

class NutritionReceiptDifficultDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentNutritionReceiptDifficultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the sheet would not use the
        // custom theme.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNutritionReceiptDifficultBinding.inflate(layoutInflater, container, false)
        setStaticContent()
        setListeners()
        return binding.root
    }

    /**
     * The dialog already exists when onCreateView runs, so the cast can reach the sheet's behavior
     * and open it fully rather than at its peek height.
     */
    private fun setStaticContent() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
