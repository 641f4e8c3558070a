/*
 * Displays a list of ingredient strings in a RecyclerView, one text row per entry, with no click
 * handling.
 */
package com.obveria.nutrition.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.DishIngredientBinding

/**
 * The adapter has no method for replacing the list, so a different set of ingredients needs a new
 * adapter.
 */
class DishIngredientsAdapter(private val ingredients: List<String>) : RecyclerView.Adapter<DishIngredientsAdapter.DishIngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishIngredientViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        return DishIngredientViewHolder(layoutInflater.inflate(R.layout.dish_ingredient, parent, false))
    }

    override fun onBindViewHolder(holder: DishIngredientViewHolder, position: Int) {
        holder.bindView(ingredients[position])
    }

    override fun getItemCount(): Int {
        return ingredients.size
    }

    class DishIngredientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused each time the holder is rebound to
         * another position.
         */
        private val binding = DishIngredientBinding.bind(itemView)

        fun bindView(ingredient: String) {
            binding.ingredient.text = ingredient
        }
    }
}
