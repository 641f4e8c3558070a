package com.obveria.trainingsdk.presentation.ui.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkTrainingconfigurationItemViewBinding
import com.obveria.trainingsdk.databinding.TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.domain.model.TrainingClass
import com.obveria.trainingsdk.domain.model.TrainingConfigurationGoal
import com.obveria.trainingsdk.domain.model.TrainingConfigurationHealthProblem
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationBottomSheetDialogPresenter
import com.obveria.trainingsdk.presentation.presenter.TrainingConfigurationGoalBottomSheetDialogPresenter

class TrainingConfigurationBottomSheetDialog(
    private val activity: FragmentActivity
) : BottomSheetDialogFragment(), TrainingConfigurationBottomSheetDialogPresenter.ProfileBottomSheetDialogView {

    private lateinit var binding: TrainingsdkViewTrainingConfigurationBottomSheetDialogBinding

    override fun drawEquipment(equipments: List<Material>) {

        // Holds the id of the last tile in the most recently completed row of three. It stays null
        // while the first row is being filled, so those tiles pin to the parent's top.
        var lastId: Int? = null

        // Only principal materials get a tile; the rest are reachable only through the trailing
        // "more" tile, which receives the full unfiltered list.
        for (item in equipments.filter { it.principal }.withIndex()) {

            val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.equipmentContainer, true)
            val root = row.root
            val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams


            if (lastId == null)
                viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            else
                viewLayoutParams.topToBottom = lastId

            // Three items per row: start, centered, end
            when (item.index % 3) {
                0 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                1 -> {
                    // Constraining to both parent edges centres the middle tile horizontally.
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                2 -> {
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            root.layoutParams = viewLayoutParams
            // A fresh id is required so that later tiles can anchor below this one through
            // topToBottom.
            root.id = View.generateViewId()

            // Only the end tile of each row becomes the anchor. Rows therefore stack under the
            // previous row's third tile, while tiles in the same row share one top constraint.
            if (item.index % 3 == 2) {
                lastId = root.id
            }

            root.tag = "equipment_" + item.value.id
            row.itemText.text = item.value.name
            if (item.value.imageResource != 0)
                row.itemImage.setImageResource(item.value.imageResource)
            else
                row.itemImage.visibility = View.GONE

            row.itemContainer.setOnClickListener { getPresenter().onEquipmentClicked(item.value) }
        }

        // Drawing more structure

        val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.equipmentContainer, true)
        val root = row.root
        val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams
        // The "more" tile always takes the end slot after the last principal tile. With 4
        // principal tiles it lands at the end of row two; with 3 it starts a new row. It gets no
        // generated id because nothing anchors to it.
        if (lastId == null)
            viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        else
            viewLayoutParams.topToBottom = lastId
        viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        root.layoutParams = viewLayoutParams

        row.itemText.text = getString(R.string.training_profile_equipment_more)
        row.itemImage.setImageResource(R.drawable.trainingsdk_ic_more)
        root.tag = "equipment_more"

        row.itemContainer.setOnClickListener { getPresenter().onMoreEquipmentsClicked(equipments) }
    }

    override fun drawActivities(activities: List<TrainingClass>) {

        // We'll just display 8 elements

        var lastId: Int? = null

        // At most 9 tiles are inflated: up to 8 activities plus a possible ninth slot. An empty
        // list draws nothing.
        for (item in activities.subList(0, minOf(activities.size, 9)).withIndex()) {

            val row = TrainingsdkTrainingconfigurationItemViewBinding.inflate(activity.layoutInflater, binding.activitiesContainer, true)
            val root = row.root
            val viewLayoutParams = root.layoutParams as ConstraintLayout.LayoutParams


            if (lastId == null)
                viewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            else
                viewLayoutParams.topToBottom = lastId

            // Three items per row: start, centered, end
            when (item.index % 3) {
                0 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                1 -> {
                    viewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                2 -> {
                    viewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            root.layoutParams = viewLayoutParams
            root.id = View.generateViewId()

            if (item.index % 3 == 2) {
                lastId = root.id
            }

            // The ninth slot (index 8) becomes "more" only when the list has at least 9 entries.
            // With exactly 9 activities, the ninth is never shown as itself. With 12, indices 0..7
            // are activities and index 8 is the "more" tile ending the third row.
            val isActivity = item.index in 0..7

            if (isActivity) {
                row.itemText.text = item.value.name
                if (item.value.imageResource != 0)
                    row.itemImage.setImageResource(item.value.imageResource)
                else
                    row.itemImage.visibility = View.GONE

                root.tag = "activity_" + item.value.id
            } else {
                row.itemText.text = getString(R.string.training_profile_activities_more)
                row.itemImage.setImageResource(R.drawable.trainingsdk_ic_more)

                root.tag = "activity_more"
            }

            // isActivity is captured when the tile is drawn, so the click target is fixed per
            // tile.
            row.itemContainer.setOnClickListener {
                if (isActivity) {
                    getPresenter().onActivityClicked(item.value)
                } else {
                    getPresenter().onMoreActivitiesClicked(activities)
                }
            }
        }
    }

    override fun selectGoal(goal: TrainingConfigurationGoal) {
        // A goal is looked up in the sport or fitness container according to goal.sport, by its
        // "goal_" tag. If no matching tile has been drawn, the call does nothing.
        val container = if (goal.sport) binding.goalsSportContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id) else binding.goalsFitnessContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(container, image, text)
        }
    }

    override fun unselectGoal(goal: TrainingConfigurationGoal) {
        val container = if (goal.sport) binding.goalsSportContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id) else binding.goalsFitnessContainer.findViewWithTag<LinearLayoutCompat>("goal_" + goal.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(container, image, text)
        }
    }

    override fun showPopupForGoal(goal: TrainingConfigurationGoal, rhythm: String?, date: String?) {
        TrainingConfigurationGoalBottomSheetDialog(activity, goal, object : TrainingConfigurationGoalBottomSheetDialogPresenter.TrainingConfigurationGoalListener {
            override fun onDialogClosed(goal: TrainingConfigurationGoal, rhythm: String?, date: String?) {
                // The goal passed back on close is the one saved, together with whatever rhythm
                // and date the popup returns.
                getPresenter().saveGoalInfo(goal.id, rhythm, date)
            }
        }, rhythm, date).show()
    }

    override fun selectHealthProblem(healthProblem: TrainingConfigurationHealthProblem) {
        // Health problem tiles are found by their "pathology_" tag. A missing tile is ignored.
        val container = binding.healthproblemsContainer.findViewWithTag<LinearLayoutCompat>("pathology_" + healthProblem.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            selectItem(container, image, text)
        }
    }

    override fun unselectHealthProblem(healthProblem: TrainingConfigurationHealthProblem) {
        val container = binding.healthproblemsContainer.findViewWithTag<LinearLayoutCompat>("pathology_" + healthProblem.id)

        if (container != null) {
            val image = container.findViewById<AppCompatImageView>(R.id.item_image)
            val text = container.findViewById<AppCompatTextView>(R.id.item_text)
            unselectItem(container, image, text)
        }
    }
}
