/*
 * Shows a day's intakes as rows in a RecyclerView list, each row with its name, dish count, summed
 * kcal and the first image of the first dish. The adapter inflates a row, binds the current Intake
 * through the view holder and attaches two click handlers that hand that Intake back to the
 * caller. List changes reach the adapter through ListAdapter's submitted lists, which are diffed
 * with the DIFF callback.
 */
package com.obveria.nutrition.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obveria.nutrition.R
import com.obveria.nutrition.databinding.MenuDayIntakeBinding
import com.obveria.nutrition.domain.model.Intake
import com.obveria.nutrition.presentation.utils.gone
import com.obveria.nutrition.presentation.utils.visible
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Row taps go to onIntakeClicked and taps on the row's info icon go to onInfoButtonClicked, both
 * receiving the Intake bound at that moment.
 */
class MenuDayAdapter(
    private val onIntakeClicked: (intake: Intake) -> Unit,
    private val onInfoButtonClicked: (intake: Intake) -> Unit
) : ListAdapter<Intake, MenuDayAdapter.IntakeViewHolder>(DIFF) {

    companion object {

        /**
         * Both checks use equality, so an intake whose fields change (say its kcal) counts as a
         * different item and is removed and inserted rather than rebound in place.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Intake>() {
            override fun areItemsTheSame(oldItem: Intake, newItem: Intake): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Intake, newItem: Intake): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntakeViewHolder =
        IntakeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.menu_day_intake, parent, false)
        )

    override fun onBindViewHolder(holder: IntakeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
        // Listeners are set again on every bind and capture this position's item, replacing the
        // old ones, so a recycled row reports the intake it now shows.
        holder.itemView.setOnClickListener {
            onIntakeClicked(item)
        }

        // The info icon is looked up by id on each bind instead of through the holder's binding.
        holder.itemView.findViewById<ImageView>(R.id.iconInfo).setOnClickListener {
            onInfoButtonClicked(item)
        }
    }

    class IntakeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once per holder and reused each time the row is recycled.
         */
        private val binding: MenuDayIntakeBinding = MenuDayIntakeBinding.bind(itemView)

        /**
         * The returned Result wraps only the image-loading step; an exception while setting the
         * texts above it is thrown, not captured.
         */
        fun bindView(intake: Intake): Result<Unit> {

            binding.intakeName.text = intake.name

            // A single dish hides the count; otherwise it reads, for example, "3 " plus the dishes
            // string, and an empty list shows "0 ".
            if (intake.dishes.size == 1) {
                binding.intakeDishesCount.gone()
            } else {
                binding.intakeDishesCount.text =
                    intake.dishes.size.toString() +
                            " " +
                            itemView.context.getString(R.string.dishes)
                binding.intakeDishesCount.visible()
            }

            binding.intakeKcal.text =
                calculateIntakeTotalKcal(intake).toString() +
                        " " +
                        binding.root.context.getString(R.string.inteake_kcal)

            // Load dish image by URL into a image view
            return runCatching {
                // An empty dish list or image list shows the placeholder, like an empty URL.
                if (intake.dishes.firstOrNull()?.image?.firstOrNull().orEmpty() != "") {
                    // Clip image to round outline
                    binding.intakeImage.clipToOutline = true
                    // Define a rounded corners transformation with a radius of 16 pixels
                    val radius = 16
                    val margin = 0
                    val transformation = RoundedCornersTransformation(radius, margin)

                    // Loads the first image of the first dish, rounded, and falls back to the
                    // placeholder if the load fails.
                    Picasso.get()
                        .load(intake.dishes[0].image[0])
                        .error(R.drawable.dish_placeholder)
                        .transform(transformation)
                        .into(binding.intakeImage)
                } else {
                    // Cancels any load still pending from an earlier bind of this recycled view,
                    // so it cannot replace the placeholder when it finishes.
                    Picasso.get().cancelRequest(binding.intakeImage)
                    binding.intakeImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.dish_placeholder
                        )
                    )
                }
            }
        }

        /**
         * Sums kcal over all dishes; an empty dish list gives 0, and dishes of 250 and 400 give
         * 650.
         */
        private fun calculateIntakeTotalKcal(intake: Intake): Int {
            var totalKcal = 0
            intake.dishes.forEach { dish -> totalKcal += dish.kcal }
            return totalKcal
        }
    }
}
