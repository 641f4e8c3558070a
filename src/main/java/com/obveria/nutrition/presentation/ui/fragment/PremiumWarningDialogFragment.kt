/*
 * Shows a bottom-sheet warning that is stretched to the window height and fully expanded each time
 * it appears. The accept button opens NutritionConfig.PREMIUM_WARNING_URL through ACTION_VIEW and
 * closes the sheet, while the close button only dismisses it.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.config.NutritionConfig
import com.obveria.nutrition.databinding.DialogPremiumWarningBinding

class PremiumWarningDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPremiumWarningBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Resizing waits for the show listener so setupFullHeight can find the dialog's sheet
        // view.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPremiumWarningBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogCloseButton.setOnClickListener {
            dismiss()
        }



        binding.acceptButton.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse(NutritionConfig.PREMIUM_WARNING_URL)
                )
            )
            dismiss()
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // R here is the Material library's R, so this is BottomSheetDialog's own sheet container;
        // the !! throws if it is absent.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        configureBackgroundDialog(bottomSheet)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        // Sets the height to getWindowHeight() and reassigns the params so the new value takes
        // effect.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Opens at full height instead of the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun configureBackgroundDialog(bottomSheet: View) {
    }

    companion object {
        fun newInstance(): PremiumWarningDialogFragment {
            return PremiumWarningDialogFragment()
        }
    }
}
