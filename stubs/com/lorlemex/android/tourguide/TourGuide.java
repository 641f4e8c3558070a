// Stand-in replacing the TourGuide library (a copy of it in this package), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.lorlemex.android.tourguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Points a user at one view: lays the overlay, the pointer and the tooltip over the window that
 * holds the view, until cleanUp.
 */
public class TourGuide {

    public enum Technique { CLICK }

    private ToolTip toolTip;
    private Overlay overlay;
    private Pointer pointer;
    private Layer layer;

    public TourGuide(Fragment fragment) {
    }

    private TourGuide() {
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide();
    }

    /** The layer always goes into the window of the view played on, a dialog's or an activity's. */
    public TourGuide isPopupWindow(boolean popupWindow) {
        return this;
    }

    /**
     * The technique is ignored, so the pointer dot never animates. TourGuide's click technique
     * plays a tap animation on its pointer.
     */
    public TourGuide with(Technique technique) {
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    /** Shows the tour once the view is laid out. */
    public TourGuide playOn(final View target) {
        target.post(new Runnable() {
            @Override
            public void run() {
                if (layer == null && target.isAttachedToWindow()) show(target);
            }
        });
        return this;
    }

    public void cleanUp() {
        final Layer shown = layer;
        layer = null;
        if (shown == null) return;
        if (toolTip != null && toolTip.exitAnimation != null && shown.tip != null) {
            shown.tip.startAnimation(toolTip.exitAnimation);
            shown.postDelayed(new Runnable() {
                @Override
                public void run() {
                    remove(shown);
                }
            }, toolTip.exitAnimation.getDuration());
        } else {
            remove(shown);
        }
    }

    private static void remove(View shown) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent != null) parent.removeView(shown);
    }

    private void show(View target) {
        ViewGroup root = (ViewGroup) target.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        layer = new Layer(target.getContext(), at[0] - rootAt[0], at[1] - rootAt[1], target.getWidth(), target.getHeight());
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (toolTip != null) layer.addTip(root.getWidth());
    }

    private class Layer extends FrameLayout {
        private final int left, top, width, height;
        private final float cx, cy, radius;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path shade = new Path();
        TextView tip;

        Layer(Context context, int left, int top, int width, int height) {
            super(context);
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            setWillNotDraw(false);
            if (overlay != null) {
                cx = left + width / 2f + overlay.holeOffsetLeft;
                cy = top + height / 2f + overlay.holeOffsetTop;
                radius = overlay.holeRadius < 0 ? Math.max(width, height) / 2f : overlay.holeRadius;
            } else {
                cx = left + width / 2f;
                cy = top + height / 2f;
                radius = 0;
            }
        }

        void addTip(int rootWidth) {
            tip = new TextView(getContext());
            tip.setText(toolTip.description);
            tip.setTextColor(toolTip.textColor);
            tip.setBackgroundColor(toolTip.backgroundColor);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tip.setPadding(pad, pad, pad, pad);
            if (toolTip.shadow) tip.setElevation(pad / 2f);
            if (toolTip.onClickListener != null) tip.setOnClickListener(toolTip.onClickListener);
            tip.measure(View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = tip.getMeasuredWidth();
            int h = tip.getMeasuredHeight();
            tip.setX(Math.max(0, Math.min(left + width / 2f - w / 2f, rootWidth - w)));
            tip.setY(toolTip.gravity == Gravity.TOP ? Math.max(0, top - h) : top + height);
            addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (toolTip.enterAnimation != null) tip.startAnimation(toolTip.enterAnimation);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (overlay != null) {
                shade.reset();
                shade.addCircle(cx, cy, radius, Path.Direction.CW);
                shade.setFillType(Path.FillType.INVERSE_WINDING);
                paint.setColor(overlay.backgroundColor);
                canvas.drawPath(shade, paint);
            }
            if (pointer != null) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(left + width / 2f, top + height / 2f, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (overlay == null) return false;
            float dx = event.getX() - cx, dy = event.getY() - cy;
            boolean inHole = dx * dx + dy * dy < radius * radius;
            if (inHole && !overlay.disableClickThroughHole) return false;
            if (event.getAction() == MotionEvent.ACTION_UP && overlay.onClickListener != null) {
                overlay.onClickListener.onClick(this);
            }
            return inHole || overlay.disableClick || overlay.onClickListener != null;
        }
    }
}
