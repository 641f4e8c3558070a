package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.domain.model.Material

internal class MoreEquipmentsAction(
    private val equipment: List<Material>,
    private val presenter: TrainingConfigurationBottomSheetDialogPresenter
) : () -> Unit {
    // Clears the shown equipment, then reselects the ones the presenter keeps as selected
    override fun invoke() {
        // Every shown item is unselected first, so only selectedEquipments decides what stays
        // selected.
        equipment.forEach { presenter.view.unselectEquipment(it) }
        presenter.selectedEquipments.forEach { presenter.view.selectEquipment(it) }
    }
}
