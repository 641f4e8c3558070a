/*
 * A RecyclerView whose height is pinned to the tallest child it has measured. On each measure pass
 * it measures every attached child with unbounded height and keeps the maximum. It then measures
 * itself at exactly that height.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Kept across measure passes, so the height can grow but never shrinks.
     */
    private int biggestHeight = 0;

    public HorizontalRecyclerView(Context context){
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // An unspecified height spec lets each child report its natural height.
            v.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = v.getMeasuredHeight();
            if (height > biggestHeight) {
                biggestHeight = height;
            }
        }
        // Only children currently attached are measured; with none attached, the height stays at
        // the last maximum, which starts at 0.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(biggestHeight, MeasureSpec.EXACTLY));
    }
}
