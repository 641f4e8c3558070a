/*
 * Shows a bottom sheet of training classes as tappable rows with a check icon, acting as the view
 * for a presenter that receives this dialog, both lists and the callback. Init wires close, save
 * and dismiss to the presenter and then attaches it. The presenter draws and toggles rows through
 * the overridden methods, which find each row again by a tag built from its id.
 */
package com.obveria.trainingsdk.presentation.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.databinding.TrainingsdkViewMoreActivitiesBottomSheetDialogBinding
import com.obveria.trainingsdk.databinding.TrainingsdkViewMoreItemBinding
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.presentation.presenter.MoreActivitiesSelectorBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.presenter.MoreActivitiesSelectorBottomSheetDialogPresenter.MoreActivitiesSelectorBottomSheetDialogView

class MoreActivitiesSelectorBottomSheetDialog(
    private val context: Context,
    private val activities: List<TrainingClass>,
    private val selectedActivities : List<TrainingClass>,
    private val callback: () -> Unit,
): BottomSheetDialog(context), MoreActivitiesSelectorBottomSheetDialogView {
    private val binding = TrainingsdkViewMoreActivitiesBottomSheetDialogBinding.inflate(layoutInflater)

    private val presenter by lazy {
        MoreActivitiesSelectorBottomSheetDialogPresenter(
            this,
            Executor(),
            activities,
            selectedActivities,
            callback
        )
    }

    init {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener { presenter.onSaveClicked() }
        setOnDismissListener { presenter.onDismiss() }
        setContentView(binding.root)
        // Runs last so the listeners and content are in place before the presenter starts.
        presenter.attach()
    }

    override fun drawActivities(activities: List<TrainingClass>) {
        // Rows are inflated with attach set to true, so they are appended and a second call adds
        // after the existing rows. The inner binding shadows the dialog's, yet the inflate
        // argument still reads the outer container.
        activities.forEach { activity ->
            val binding = TrainingsdkViewMoreItemBinding.inflate(layoutInflater, binding.activitiesContainer, true)
            // For id 7 the tag is activity_7, the same string that selectActivity and
            // unselectActivity rebuild to find the row.
            binding.root.tag = "activity_${activity.id}"
            binding.title.text = activity.name
            binding.itemContainer.setOnClickListener { presenter.onActivityClicked(activity) }
        }
    }

    override fun selectActivity(activity: TrainingClass) {
        binding.activitiesContainer.findViewWithTag<ConstraintLayout>("activity_${activity.id}").findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
    }

    override fun unselectActivity(activity: TrainingClass) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
        // toggled.
        binding.activitiesContainer.findViewWithTag<ConstraintLayout>("activity_${activity.id}").findViewById<AppCompatImageView>(R.id.check).visibility = View.INVISIBLE
    }

    override fun getViewContext(): Context = context

    override fun closeView() = dismiss()

    override fun showProgressView() {}

    override fun hideProgressView() {}
}
