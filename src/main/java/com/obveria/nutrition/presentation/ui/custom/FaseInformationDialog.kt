/*
 * Shows a bottom sheet that explains one of six numbered phases, choosing its icon, title and text
 * by the phase number. The number is stored in the fragment arguments by the secondary constructor
 * or newInstance and read back through fase once the view exists. On show, the sheet is resized to
 * the full display height and expanded, and the close view dismisses it. The call order matters:
 * the style is set in onCreate before the dialog is built, the binding is created in onCreateView
 * before onViewCreated fills it, and the resize waits for the show listener.
 */
package com.obveria.nutrition.presentation.ui.custom

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.DialogFragmentFaseInformationBinding

/**
 * The empty primary constructor lets the fragment manager re-create the sheet; the phase then
 * comes back through the arguments.
 */
class FaseInformationDialog() : BottomSheetDialogFragment() {

    constructor(fase: Int) : this() {
        arguments = Bundle().apply { putInt("fase", fase) }
    }

    /** Kept in the arguments, so the sheet the system re-creates shows the same phase. */
    val fase: Int get() = requireArguments().getInt("fase")

    companion object {
        fun newInstance(fase: Int): FaseInformationDialog {
            return FaseInformationDialog(fase)
        }
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    private lateinit var binding: DialogFragmentFaseInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is only reachable once the dialog is shown, so the resize is
        // done in the show listener.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFaseInformationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Phases 1 to 6 each have their own icon and strings; any other value leaves the views as
        // the layout inflated them.
        when (fase) {
            1 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_increase_glucose)
                binding.titleView.text = getString(R.string.increment_glucose_fase_title)
                binding.contentView.text = getString(R.string.increment_glucose_fase_content)
            }
            2 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_decrease_glucose)
                binding.titleView.text = getString(R.string.decrement_glucose_fase_title)
                binding.contentView.text = getString(R.string.decrement_glucose_fase_content)
            }
            3 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_intermittent_fasting)
                binding.titleView.text = getString(R.string.estabilization_fase_title)
                binding.contentView.text = getString(R.string.estabilization_fase_content)
            }
            4 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_burning_fats)
                binding.titleView.text = getString(R.string.burning_fats_fase_title)
                binding.contentView.text = getString(R.string.burning_fats_fase_content)
            }
            5 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_cetosis)

                binding.titleView.text = getString(R.string.cetosis_fase_title)
                binding.contentView.text = getString(R.string.cetosis_fase_content)
            }
            6 -> {
                binding.iconView.setBackgroundResource(R.drawable.ic_autofagia)
                binding.titleView.text = getString(R.string.autofagia_fase_title)
                binding.contentView.text = getString(R.string.autofagia_fase_content)
            }
        }

        binding.closeView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets the sheet container's height to the display height and forces the expanded state, so
     * the sheet opens covering the screen instead of at its peek height; on a 2340 px tall display
     * the container becomes 2340 px.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        // Relies on the Material bottom sheet dialog's layout holding the design_bottom_sheet
        // view; without it the !! throws.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Requires the hosting context to be an AppCompatActivity, since the cast throws otherwise,
     * and returns the default display's height in pixels.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
