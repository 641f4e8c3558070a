package com.obveria.trainingsdk.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkEquipmentItemBinding
import com.obveria.trainingsdk.domain.model.TrainingClass

/**
This class is a RecyclerView.Adapter subclass that binds a list of [TrainingClass] objects to a RecyclerView.
It takes in three parameters during initialization:
@param classes - The list of [TrainingClass] objects to be displayed in the RecyclerView
@param selectedClasses - A list of Long values representing the IDs of classes that have been selected by the user
@param onClassClicked - A lambda function to be executed when a specific class is clicked by the user
The TrainingClassViewHolder class is also a subclass of RecyclerView.ViewHolder and serves as a ViewHolder for each item in the RecyclerView.
It has a [bindView] method that is responsible for setting the name of the class in the TextView.
*/
class TrainingClassAdapter(
    private val classes: MutableList<TrainingClass>,
    private val selectedClasses: MutableList<Long>,
    private val onClassClicked: (TrainingClass) -> Unit
) : RecyclerView.Adapter<TrainingClassAdapter.TrainingClassViewHolder>() {

    /**
     * Clicks toggle this copy. onBindViewHolder reads selectedClasses, the caller's list held by
     * reference, so a rebind shows that list's state.
     */
    private val trainingClassesSelectedList: MutableList<Long> = selectedClasses.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingClassViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trainingsdk_equipment_item, parent, false)
        return TrainingClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrainingClassViewHolder, position: Int) {
        val trainingClass = classes[position]
        holder.bindView(trainingClass)

        // Row styling on bind comes from selectedClasses, not from the copy toggled on click.
        if (selectedClasses.contains(trainingClass.id)) {
            holder.itemView.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.trainingsdk_material_checked_bg
            )
            holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.trainingsdk_training_item_checked_icon
            )
        } else {
            holder.itemView.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.trainingsdk_material_not_checked_bg
            )
            holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.trainingsdk_circle_grey
            )
        }

        // The callback fires before the local toggle. The row is restyled in place, without
        // notifying the adapter.
        holder.itemView.setOnClickListener {
            onClassClicked(trainingClass)
            if (trainingClassesSelectedList.contains(trainingClass.id)) {
                trainingClassesSelectedList.remove(trainingClass.id)
                holder.itemView.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.trainingsdk_material_not_checked_bg
                )
                holder.itemView.findViewById<View>(R.id.icon).background =
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.trainingsdk_circle_grey
                    )
            } else {
                trainingClassesSelectedList.add(trainingClass.id)
                holder.itemView.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.trainingsdk_material_checked_bg
                )
                holder.itemView.findViewById<View>(R.id.icon).background =
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.trainingsdk_training_item_checked_icon
                    )
            }
        }
    }

    override fun getItemCount(): Int {
        return classes.size
    }

    /**
     * Replaces the contents of the list passed to the constructor, so the caller's list changes
     * too. Every row is rebound.
     */
    fun refresh(newClasses: List<TrainingClass>) {
        classes.clear()
        classes.addAll(newClasses)
        notifyDataSetChanged()
    }

    /**
     * Empties both the local copy and the caller's selectedClasses, then rebinds so every row
     * shows as unchecked.
     */
    fun cleanSelection() {
        trainingClassesSelectedList.clear()
        selectedClasses.clear()
        // A copy is passed because refresh clears classes before addAll. Passing classes itself
        // would leave the list empty.
        refresh(ArrayList<TrainingClass>().apply {
            addAll(classes)
        })
    }

    class TrainingClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: TrainingsdkEquipmentItemBinding =
            TrainingsdkEquipmentItemBinding.bind(itemView)

        fun bindView(trainingClass: TrainingClass) {
            binding.name.text = trainingClass.name
        }
    }
}
