/*
 * Draws a line drawable just right of each visible child, spanning the parent's padded height. It
 * draws in onDrawOver, so the line appears above the item content. It adds no item offsets, so the
 * layout must leave room for the line or it overlaps neighbours.
 */
package com.lorlemex.android.ui.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.R

class DividerDecorationVertical(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once and reused for every draw pass.
     */
    private val mDivider: Drawable = context.resources.getDrawable(R.drawable.line_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingTop = parent.paddingTop
        // Top and bottom come from the parent, not the child. Example: paddingTop 10, height 1000,
        // paddingBottom 20 gives a line from y 10 to 980.
        val height = parent.height - parent.paddingBottom

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // GONE children get no line.
            if (parent.getChildAt(i).visibility != View.GONE) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line starts past the child's right edge, offset by its right margin, and is
                // as wide as the drawable's intrinsic width.
                val left = child.right + params.rightMargin
                val right = left + mDivider.intrinsicWidth
                val top = paddingTop
                val bottom = height
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }
}
