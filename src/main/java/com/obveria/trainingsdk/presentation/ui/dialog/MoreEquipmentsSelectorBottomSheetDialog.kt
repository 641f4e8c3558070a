/*
 * Presents equipment items in a bottom sheet with a check icon per row and serves as the view for
 * a presenter built from this dialog, the full and preselected lists and the callback. Init hooks
 * close, save and dismiss to that presenter, sets the content and attaches the presenter last.
 * Selection is shown by locating a row through its id-based tag and switching its check icon's
 * visibility.
 */
package com.obveria.trainingsdk.presentation.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.databinding.TrainingsdkViewMoreEquipmentBottomSheetDialogBinding
import com.obveria.trainingsdk.databinding.TrainingsdkViewMoreItemBinding
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.presentation.presenter.MoreEquipmentsSelectorBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.presenter.MoreEquipmentsSelectorBottomSheetDialogPresenter.MoreEquipmentsSelectorBottomSheetDialogView

class MoreEquipmentsSelectorBottomSheetDialog(
    private val context: Context,
    private val equipments: List<Material>,
    private val selectedEquipments : List<Material>,
    private val callback: () -> Unit,
): BottomSheetDialog(context), MoreEquipmentsSelectorBottomSheetDialogView {
    private val binding = TrainingsdkViewMoreEquipmentBottomSheetDialogBinding.inflate(layoutInflater)

    /**
     * Built on first access, which is presenter.attach() at the end of init; the click lambdas
     * only read it when tapped.
     */
    private val presenter by lazy {
        MoreEquipmentsSelectorBottomSheetDialogPresenter(
            this,
            Executor(),
            equipments,
            selectedEquipments,
            callback
        )
    }

    init {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener { presenter.onSaveClicked() }
        // Close and closeView both end in dismiss, so the presenter's onDismiss runs on either
        // path out.
        setOnDismissListener { presenter.onDismiss() }
        setContentView(binding.root)
        presenter.attach()
    }

    override fun drawEquipments(equipments: List<Material>) {
        // Each row is appended to the container because attach is true. The local binding shadows
        // the dialog's, but the container argument still refers to the outer one.
        equipments.forEach { equipment ->
            val binding = TrainingsdkViewMoreItemBinding.inflate(layoutInflater, binding.equipmentsContainer, true)
            // Equipment id 3 gives the tag equipment_3, which selectEquipment and
            // unselectEquipment rebuild.
            binding.root.tag = "equipment_${equipment.id}"
            binding.title.text = equipment.name
            binding.itemContainer.setOnClickListener { presenter.onEquipmentClicked(equipment) }
        }
    }

    override fun selectEquipment(equipment: Material) {
        binding.equipmentsContainer.findViewWithTag<ConstraintLayout>("equipment_${equipment.id}").findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
    }

    override fun unselectEquipment(equipment: Material) {
        binding.equipmentsContainer.findViewWithTag<ConstraintLayout>("equipment_${equipment.id}").findViewById<AppCompatImageView>(R.id.check).visibility = View.INVISIBLE
    }

    override fun getViewContext(): Context = context

    override fun closeView() = dismiss()

    override fun showProgressView() {}

    override fun hideProgressView() {}
}
