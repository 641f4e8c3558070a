package com.obveria.trainingsdk.presentation.ui.dialog

import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.ui.custom.ProgressViewDialog

class TrainingConfigurationBottomSheetDialog(
    private val activity: FragmentActivity,
) : BottomSheetDialogFragment(),
    TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    private val progressViewDialog = ProgressViewDialog()

    /**
     * Requires the fragment to be attached, because requireContext throws otherwise.
     */
    private fun selectItem(
        container: LinearLayoutCompat,
        image: AppCompatImageView?,
        text: AppCompatTextView,
    ) {
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.trainingsdk_training_configuration_item_selected
        )
        // SRC_IN repaints every opaque pixel of the icon in the given colour. Items without an
        // icon pass null.
        image?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.training_white
            ), PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(requireContext().getColor(R.color.training_white))
    }

    private fun unselectItem(
        container: LinearLayoutCompat,
        image: AppCompatImageView?,
        text: AppCompatTextView,
    ) {
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.trainingsdk_training_configuration_item_not_selected
        )
        image?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.training_grey
            ), PorterDuff.Mode.SRC_IN
        )
        text.setTextColor(requireContext().getColor(R.color.training_grey))
    }

    override fun showProgressView() {
        // The single progress dialog is shown through the host activity's fragment manager, not
        // this sheet's.
        progressViewDialog.show(activity.supportFragmentManager, "ProgressDialog")
    }

    override fun hideProgressView() {
        progressViewDialog.dismiss()
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.training_white))
        // The cast throws if the dialog has no design_bottom_sheet view yet, so this must run once
        // the dialog's content exists. The null-safe call above does not prevent that.
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // With no params, the sheet keeps its own height but is still expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        // Reassigning the params makes the view lay out again with the new height. Changing the
        // field alone does not.
        bottomSheet.layoutParams = layoutParams
        // Forces the sheet open at full height at once instead of stopping at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    sealed class TrainingLevel {
        object Easy : TrainingLevel()
        object Medium : TrainingLevel()
        object Hard : TrainingLevel()
    }

    sealed class ExerciseDifficulty {
        object Easy : ExerciseDifficulty()
        object Medium : ExerciseDifficulty()
        object Hard : ExerciseDifficulty()
    }

    sealed class TrainingPlace {
        object Indoor : TrainingPlace()
        object Outdoor : TrainingPlace()
    }

    sealed class Duration {
        object Min30 : Duration()
        object Min40 : Duration()
        object Min60 : Duration()
        object Smart : Duration()
    }

    sealed class TrainingDay {
        object Monday : TrainingDay()
        object Tuesday : TrainingDay()
        object Wednesday : TrainingDay()
        object Thursday : TrainingDay()
        object Friday : TrainingDay()
        object Saturday : TrainingDay()
        object Sunday : TrainingDay()
    }
}
