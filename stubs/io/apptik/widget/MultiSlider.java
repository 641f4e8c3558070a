// Stand-in for io.apptik.widget.MultiSlider in the form the app calls it (float values and steps,
// thumb labels, text size): the served 1.2 has int values only and needs the old support library.
// A horizontal track with one thumb per getThumb index asked for; each thumb's range drawable
// fills the track from the previous thumb to it, its label is drawn above it, and a drag moves
// the nearest thumb between its neighbours in whole steps.
package io.apptik.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {
    private final List<Thumb> mThumbs = new ArrayList<>();
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0f;
    private float mMax = 100f;
    private float mStep = 1f;
    private Thumb mDragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes and style go only to View, so any slider settings given in XML are
        // ignored here. The real widget reads its scale, step, thumb count and drawables from XML
        // attributes. This stub gets all of them from the setters.
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(dp(4));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(12));
    }

    public class Thumb {
        private float value;
        private Drawable thumb;
        private Drawable range;
        private String label;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = Math.max(mMin, Math.min(mMax, value));
            invalidate();
        }

        public Drawable getThumb() {
            return thumb;
        }

        public void setThumb(Drawable thumb) {
            this.thumb = thumb;
            invalidate();
        }

        public Drawable getRange() {
            return range;
        }

        public Thumb setRange(Drawable range) {
            this.range = range;
            invalidate();
            return this;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
            invalidate();
        }
    }

    /** The thumb at index, made (at the minimum) along with any before it that are missing. */
    public Thumb getThumb(int index) {
        while (mThumbs.size() <= index) {
            Thumb t = new Thumb();
            t.value = mMin;
            mThumbs.add(t);
        }
        return mThumbs.get(index);
    }

    public void setMin(float min) {
        mMin = min;
        for (Thumb t : mThumbs) t.setValue(t.value);
    }

    public void setMax(float max) {
        mMax = max;
        for (Thumb t : mThumbs) t.setValue(t.value);
    }

    public void setStep(float step) {
        mStep = step;
    }

    /** Label text size in sp. */
    public void setTextSize(int sp, Resources resources) {
        Resources r = resources != null ? resources : getResources();
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float left() {
        return getPaddingLeft() + dp(12);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    private float trackY() {
        return getPaddingTop() + mTextPaint.getTextSize() + dp(16);
    }

    private float xOf(float value) {
        float span = mMax - mMin;
        float f = span <= 0 ? 0 : (value - mMin) / span;
        return left() + f * (right() - left());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (trackY() + dp(16) + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + (int) dp(200), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        canvas.drawLine(left(), y, right(), y, mTrackPaint);
        float from = left();
        int half = (int) dp(2);
        for (Thumb t : mThumbs) {
            float x = xOf(t.value);
            if (t.range != null) {
                t.range.setBounds((int) from, (int) y - half, (int) x, (int) y + half);
                t.range.draw(canvas);
            }
            from = x;
        }
        int r = (int) dp(10);
        for (Thumb t : mThumbs) {
            float x = xOf(t.value);
            if (t.thumb != null) {
                t.thumb.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
                t.thumb.draw(canvas);
            } else {
                canvas.drawCircle(x, y, r, mTextPaint);
            }
            if (t.label != null) {
                canvas.drawText(t.label, x, y - r - dp(4), mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mThumbs.isEmpty()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = null;
                float best = Float.MAX_VALUE;
                for (Thumb t : mThumbs) {
                    float d = Math.abs(xOf(t.value) - x);
                    if (d < best) {
                        best = d;
                        mDragged = t;
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb follows the finger from the first touch
            case MotionEvent.ACTION_MOVE:
                // A drag changes the thumb's value without telling anyone, because this stub has
                // no listener. The real slider reports each change through
                // setOnThumbValueChangeListener and start and stop of tracking through its
                // tracking listener.
                if (mDragged != null) {
                    float w = right() - left();
                    float v = mMin + (w <= 0 ? 0 : (x - left()) / w) * (mMax - mMin);
                    if (mStep > 0) v = mMin + Math.round((v - mMin) / mStep) * mStep;
                    int i = mThumbs.indexOf(mDragged);
                    float lo = i > 0 ? mThumbs.get(i - 1).value : mMin;
                    float hi = i < mThumbs.size() - 1 ? mThumbs.get(i + 1).value : mMax;
                    mDragged.setValue(Math.max(lo, Math.min(hi, v)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragged = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
