package com.obveria.trainingsdk.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkEquipmentItemBinding
import com.obveria.trainingsdk.domain.model.Material

/**
This class is a RecyclerView.Adapter subclass that binds a list of [Material] objects to a RecyclerView.
It takes in three parameters during initialization:
@param materials - The list of [Material] objects to be displayed in the RecyclerView
@param selectedMaterials - A list of Long values representing the IDs of materials that have been selected by the user
@param onMaterialClicked - A lambda function to be executed when a specific material is clicked by the user
The TrainingEquipmentAdapterViewHolder class is also a subclass of RecyclerView.ViewHolder and serves as a ViewHolder for each item in the RecyclerView.
It has a [bindView] method that is responsible for setting the name of the equipment in the TextView.
*/
class TrainingEquipmentAdapter(
    private val materials: MutableList<Material>,
    private val selectedMaterials: List<Long>,
    private val onMaterialClicked: (Material) -> Unit
) : RecyclerView.Adapter<TrainingEquipmentAdapter.TrainingEquipmentAdapterViewHolder>() {

    /**
     * Clicks toggle this copy. selectedMaterials is read-only here and keeps the state from
     * construction.
     */
    private val materialsSelectedList: MutableList<Long> = selectedMaterials.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingEquipmentAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trainingsdk_equipment_item, parent, false)
        return TrainingEquipmentAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrainingEquipmentAdapterViewHolder, position: Int) {
        val material = materials[position]
        holder.bindView(material)

        // Row styling on bind comes from the copy toggled on click.
        if (materialsSelectedList.contains(material.id)) {
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_material_checked_bg)
            holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_training_item_checked_icon)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_material_not_checked_bg)
            holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_circle_grey)
        }

        // The callback fires before the local toggle. The row is restyled in place, without
        // notifying the adapter.
        holder.itemView.setOnClickListener {
            onMaterialClicked(material)
           if(materialsSelectedList.contains(material.id)){
               materialsSelectedList.remove(material.id)
               holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_material_not_checked_bg)
               holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_circle_grey)
           }else {
               materialsSelectedList.add(material.id)
               holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_material_checked_bg)
               holder.itemView.findViewById<View>(R.id.icon).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.trainingsdk_training_item_checked_icon)
           }
        }
    }

    override fun getItemCount(): Int {
        return materials.size
    }

    /**
     * Replaces the contents of the list passed to the constructor. newMaterials must not be that
     * same list, since clear would empty it before addAll.
     */
    fun refresh(newMaterials: List<Material>) {
        materials.clear()
        materials.addAll(newMaterials)
        notifyDataSetChanged()
    }

    class TrainingEquipmentAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: TrainingsdkEquipmentItemBinding =
            TrainingsdkEquipmentItemBinding.bind(itemView)
        fun bindView(material: Material) {
            binding.name.text = material.name
        }
    }
}
