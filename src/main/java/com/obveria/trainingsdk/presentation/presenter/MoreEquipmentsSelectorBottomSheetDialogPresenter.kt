/*
 * Presenter of the bottom sheet that picks extra equipment. attach draws every material first and
 * then marks the ones already chosen. From then on, equipment clicks and the save button drive
 * onEquipmentClicked and onSaveClicked. The choice reaches the caller through the list it passed
 * in whenever that list is edited in place.
 */
package com.obveria.trainingsdk.presentation.presenter

import com.obveria.trainingsdk.core.Executor
import com.obveria.trainingsdk.core.Presenter
import com.obveria.trainingsdk.domain.model.Material

/**
 * Picks among all the equipment: a click toggles one in [selectedEquipments] (the configuration
 * sheet's own list); save hands the choice back through [callback].
 */
class MoreEquipmentsSelectorBottomSheetDialogPresenter(
    view: MoreEquipmentsSelectorBottomSheetDialogView,
    executor: Executor,
    private val equipments: List<Material>,
    selectedEquipments: List<Material>,
    private val callback: () -> Unit
) : Presenter<MoreEquipmentsSelectorBottomSheetDialogPresenter.MoreEquipmentsSelectorBottomSheetDialogView>(executor, view) {

    /**
     * A successful cast means clicks change the caller's list itself. If the cast fails, a private
     * copy is edited instead, and the caller's list keeps its original contents.
     */
    private val selected = selectedEquipments as? MutableList<Material> ?: selectedEquipments.toMutableList()

    override fun attach() {
        view.drawEquipments(equipments)
        selected.forEach { view.selectEquipment(it) }
    }

    fun onEquipmentClicked(equipment: Material) {
        // The return value of remove decides the branch. Equipment already chosen is removed and
        // unmarked, and any other is appended and marked. Equal Material instances count as the
        // same entry.
        if (selected.remove(equipment)) {
            view.unselectEquipment(equipment)
        } else {
            selected.add(equipment)
            view.selectEquipment(equipment)
        }
    }

    fun onSaveClicked() {
        // The callback runs first and closeView second, so the caller acts on the choice before
        // the sheet goes away.
        callback()
        view.closeView()
    }

    fun onDismiss() {
    }

    override fun detach() {
    }

    interface MoreEquipmentsSelectorBottomSheetDialogView : Presenter.View {
        fun drawEquipments(equipments: List<Material>)
        fun selectEquipment(equipment: Material)
        fun unselectEquipment(equipment: Material)
        fun closeView()
    }
}
