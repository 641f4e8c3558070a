/*
 * Shows favourite dishes as clickable cards with a name, a calorie line and a rounded image loaded
 * by Picasso. The adapter owns a mutable list. refresh empties and refills that list in place and
 * then redraws every row. Each click passes the dish bound to that row to the caller's callback.
 */
package com.obveria.nutrition.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.FavoriteBinding
import com.obveria.nutrition.domain.model.Dish
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class FavoritesAdapter(
    private val favorites: MutableList<Dish>,
    private val onFavoriteClicked: (Dish) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesAdapter.FavoriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FavoriteViewHolder(layoutInflater.inflate(R.layout.favorite, parent, false))
    }

    override fun onBindViewHolder(holder: FavoritesAdapter.FavoriteViewHolder, position: Int) {
        val favorite = favorites[position]
        holder.bindView(favorite)
        // The listener is set again on every bind, so a recycled view reports the dish now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener { onFavoriteClicked(favorite) }
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to newFavorites do not show
     * until the next refresh. notifyDataSetChanged rebinds every row without item animations.
     */
    fun refresh(newFavorites: List<Dish>) {
        this.favorites.clear()
        this.favorites.addAll(newFavorites)
        notifyDataSetChanged()
    }

    class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FavoriteBinding.bind(itemView)

        fun bindView(favorite: Dish) {
            binding.mealDescription.text = favorite.name
            // The calorie text is the number, a space, then the localized kcal string. For
            // example, kcal 250 shows as "250" followed by that unit.
            binding.mealKcal.text = "${favorite.kcal} ${binding.root.context.getString(R.string.inteake_kcal)}"
            // Lets the image view clip its content to the outline of its background shape.
            binding.mealImage.clipToOutline = true
            // RoundedCornersTransformation takes 16 as the corner radius and 0 as the margin.
            val transformation: Transformation = RoundedCornersTransformation(16, 0)
            // Only the first image URL is loaded, so image must hold at least one entry. If
            // loading fails, the placeholder drawable is shown.
            Picasso.get()
                .load(favorite.image[0])
                .error(R.drawable.dish_placeholder)
                .transform(transformation)
                .into(binding.mealImage)
        }
    }
}
