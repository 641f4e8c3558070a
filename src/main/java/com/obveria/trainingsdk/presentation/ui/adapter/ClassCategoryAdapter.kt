/*
 * Adapter that shows a fixed list of categories as rows with an icon and a name, and reports a
 * tapped row's category to the caller. The list is never changed after construction, so the item
 * count stays at its original size.
 */
package com.obveria.trainingsdk.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkClassCategoryItemBinding
import com.obveria.trainingsdk.domain.model.ClassCategory

class ClassCategoryAdapter(
    private val categories: List<ClassCategory>,
    private val clickListener: (ClassCategory) -> Unit
) : RecyclerView.Adapter<ClassCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trainingsdk_class_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.bindView(category)
        // The listener is set again on every bind so a recycled row reports the category now bound
        // to it, not one it showed earlier.
        holder.itemView.setOnClickListener { clickListener(category) }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, so bindView reuses its views instead of looking
         * them up on each bind.
         */
        private val binding: TrainingsdkClassCategoryItemBinding =
            TrainingsdkClassCategoryItemBinding.bind(itemView)

        fun bindView(classCategory: ClassCategory) {
            binding.let {
                it.icon.setImageResource(classCategory.imageResource)
                it.name.text = classCategory.name
            }
        }
    }
}
