/*
 * Builds the dish details screens' views in code. A top bar holds back, favourite and alternative
 * buttons plus a hidden progress bar, above a ViewPager2 that takes the remaining space.
 * Activities wire the public views to their presenters and hide the ones they don't use.
 */
package com.obveria.nutrition.presentation.ui.activity

import android.content.Context
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.obveria.nutrition.R

/** The details screens' views: back, favourite and alternative buttons over a pager of dishes. */
internal class DishDetailsLayout(context: Context) {
    val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Left at LinearLayout's default horizontal orientation, so the buttons and progress bar sit
     * in one row.
     */
    private val bar = LinearLayout(context)
    val backButton = ImageButton(context).apply { setImageResource(R.drawable.baseline_arrow_back_24) }
    val favoriteButton = ImageButton(context).apply { setImageResource(android.R.drawable.btn_star_big_off) }
    val alternativeButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_popup_sync) }
    val progress = ProgressBar(context).apply { visibility = View.GONE }
    val pager = ViewPager2(context)

    init {
        bar.addView(backButton)
        bar.addView(favoriteButton)
        bar.addView(alternativeButton)
        bar.addView(progress)
        root.addView(bar)
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setFavorite(checked: Boolean) {
        favoriteButton.setImageResource(if (checked) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        // isSelected mirrors the star image, so the checked state can be read back from the view.
        favoriteButton.isSelected = checked
    }
}
