/*
 * Binds each DishUI to one inflated details page inside a ViewPager2, filling name, type,
 * nutrients, difficulty, text and image. The dishes list can be replaced from outside. After a
 * replacement the owner must call notifyDataSetChanged, as IntakeDetailsActivity does.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.FragmentIntakeDishDetailsBinding
import com.obveria.nutrition.presentation.ui.model.DishUI
import com.squareup.picasso.Picasso

/** One page of dish details for each dish of an intake (or the one favourite). */
internal class DishPagerAdapter(var dishes: List<DishUI>) : RecyclerView.Adapter<DishPagerAdapter.Holder>() {

    class Holder(val binding: FragmentIntakeDishDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = FragmentIntakeDishDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * ViewPager2 requires its pages to fill it with MATCH_PARENT, so the inflated root's
         * params are replaced to ensure that.
         */
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(binding)
    }

    override fun getItemCount() = dishes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dish = dishes[position]
        val context = holder.binding.root.context
        with(holder.binding) {
            dishName.text = dish.name
            dishTypeName.text = dish.orderName
            // The kcal value and the kcal string resource are joined with a single space.
            dishCalories.text = "${dish.kcal} ${context.getString(R.string.inteake_kcal)}"
            dishCarbs.text = dish.carbs.toString()
            dishProteins.text = dish.proteins.toString()
            dishFats.text = dish.fats.toString()
            difficulty.text = dish.difficulty.toString()
            // The ingredients are shown in place of a null recipe.
            recipe.text = dish.recipe ?: dish.ingredients
            // The first non-empty image string is loaded; when there is none, null is passed and
            // Picasso shows only the placeholder.
            Picasso.get().load(dish.image.firstOrNull { it.isNotEmpty() })
                .placeholder(R.drawable.dish_placeholder).into(dishImage)
        }
    }
}
