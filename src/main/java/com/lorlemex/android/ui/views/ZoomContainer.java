/*
 * Pinch-zooms the container by scaling the view itself: each touch goes to a ScaleGestureDetector,
 * whose scale callback multiplies the running factor and holds it between 1 and 3.
 */
package com.lorlemex.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Container whose content is zoomed with a pinch, between its own size and three times it.
 */
public class ZoomContainer extends FrameLayout {

    private float scale = 1f;

    private final ScaleGestureDetector detector;

    public ZoomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamp comes after the multiply: at 2.8 a step of 1.2 gives 3.36, held to 3,
                // and pinching in below 1 stays at 1.
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 3f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming here, so the detector sees
        // the whole pinch.
        return true;
    }
}
