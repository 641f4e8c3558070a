/*
 * A bottom sheet that shows a message with two buttons: confirm closes the sheet and runs a
 * supplied action, and later only closes it. The message travels in the fragment arguments, while
 * the action is kept in a field. When the dialog is shown, the sheet gets a white background, is
 * stretched to the window height and is expanded.
 */
package com.obveria.nutrition.presentation.ui.fragment

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.nutrition.databinding.DialogFillProfileAlertBinding

class FillProfileDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Fragments are re-created through the empty constructor, so the message goes into the
     * arguments rather than into a field.
     */
    constructor(message: String, confirmAction: () -> Unit) : this() {
        arguments = Bundle().apply { putString("message", message) }
        this.confirmAction = confirmAction
    }

    /** Kept in the arguments, so the sheet the system re-creates shows the same message. */
    val message: String get() = requireArguments().getString("message")!!

    /** A sheet the system re-creates gets it again from WeeklyMenuFragment, which shows it. */
    lateinit var confirmAction: () -> Unit

    private lateinit var binding: DialogFillProfileAlertBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFillProfileAlertBinding.inflate(inflater)

        binding.fillProfileMessage.text = message
        binding.confirmButton.setOnClickListener {
            // The sheet is dismissed before the action runs, so it is already closing when the
            // action starts.
            dismiss()
            confirmAction()
        }
        // Assigning the field replaces any other paint flags, leaving the underline as the only
        // one.
        binding.laterButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.laterButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.obveria.nutrition.R.color.white
            )
        )
        // The cast throws if the sheet view was not found. Only the background call above
        // tolerates null.
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        // Expanded state opens the sheet at full height right away instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the display metrics through the activity's window manager. The cast throws if the host
     * is not an AppCompatActivity.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
