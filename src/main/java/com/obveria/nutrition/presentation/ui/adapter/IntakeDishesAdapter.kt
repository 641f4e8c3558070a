/*
 * Lists the dishes of an intake as rows with a name, a calorie line and a rounded image loaded by
 * Picasso, without click handling. refresh swaps in the caller's new list reference instead of
 * copying it, then redraws every row.
 */
package com.obveria.nutrition.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.DishItemBinding
import com.obveria.nutrition.presentation.ui.model.DishUI
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * dishes is a var so that refresh can replace the reference.
 */
class IntakeDishesAdapter(private var dishes: List<DishUI>) : RecyclerView.Adapter<IntakeDishesAdapter.DishViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DishViewHolder(layoutInflater.inflate(R.layout.dish_item, parent, false))
    }

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        val dish = dishes[position]
        holder.bindView(dish)
    }

    override fun getItemCount(): Int {
        return dishes.size
    }

    fun refresh(dishes: List<DishUI>) {
        // Keeps the caller's list itself rather than a copy. The notifyDataSetChanged call that
        // follows rebinds all rows.
        this.dishes = dishes
        notifyDataSetChanged()
    }

    class DishViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DishItemBinding.bind(itemView)

        fun bindView(dish: DishUI) {
            binding.dishName.text = dish.name
            // The calorie text is the number, a space, then the localized kcal string. For
            // example, kcal 320 shows as "320" followed by that unit.
            binding.dishCalories.text = "${dish.kcal} ${binding.root.context.getString(R.string.inteake_kcal)}"
            binding.dishImage.clipToOutline = true
            // RoundedCornersTransformation takes 16 as the corner radius and 0 as the margin.
            // clipToOutline above additionally clips the view to its background outline.
            val transformation: Transformation = RoundedCornersTransformation(16, 0)
            // Only the first image URL is loaded, so dish.image must hold at least one entry. If
            // loading fails, the placeholder drawable is shown.
            Picasso.get()
                .load(dish.image[0])
                .error(R.drawable.dish_placeholder)
                .transform(transformation)
                .into(binding.dishImage)
        }
    }
}
