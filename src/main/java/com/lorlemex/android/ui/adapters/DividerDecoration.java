/*
 * Draws the line_divider drawable below each visible child of a RecyclerView, across the parent's
 * width inside its left and right padding. Drawing happens in onDrawOver, so the line is painted
 * on top of the item content and takes up no space of its own.
 */
package com.lorlemex.android.ui.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // GONE children get no line; for the others, the line starts at the child's bottom
            // plus its bottom margin and is as tall as the drawable's intrinsic height.
            if (parent.getChildAt(i).getVisibility() == View.GONE) continue;
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
