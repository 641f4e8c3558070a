// Stand-in for com.github.lzyzsd.circleprogress.DonutProgress (CircleProgress, not served).
// A ring filled clockwise from the top in proportion to progress/max, with prefix, progress and
// suffix written in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress = 0;
    private int mMax = 100;
    private int mFinishedStrokeColor = Color.rgb(66, 145, 241);
    private int mUnfinishedStrokeColor = Color.rgb(204, 204, 204);
    private String mPrefixText = "";
    private String mSuffixText = "%";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub never reads the attrs it is given, so a DonutProgress inflated from XML keeps the
     * defaults set in the fields above; the library reads its styled attributes (colours, widths,
     * texts, max and progress) here.
     */
    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        if (mProgress > mMax) {
            mProgress %= mMax;
        }
        invalidate();
    }

    public int getProgress() {
        return (int) mProgress;
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setFinishedStrokeColor(int color) {
        mFinishedStrokeColor = color;
        invalidate();
    }

    public void setPrefixText(String prefixText) {
        mPrefixText = prefixText;
        invalidate();
    }

    public String getPrefixText() {
        return mPrefixText;
    }

    public void setSuffixText(String suffixText) {
        mSuffixText = suffixText;
        invalidate();
    }

    /** The text drawn in the middle: prefix, whole progress, suffix. */
    public String getText() {
        return (mPrefixText != null ? mPrefixText : "") + (int) mProgress + (mSuffixText != null ? mSuffixText : "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 10f;
        mRingPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2f, stroke / 2f, size - stroke / 2f, size - stroke / 2f);
        float sweep = mProgress / mMax * 360f;
        mRingPaint.setColor(mUnfinishedStrokeColor);
        canvas.drawArc(mRect, -90 + sweep, 360 - sweep, false, mRingPaint);
        mRingPaint.setColor(mFinishedStrokeColor);
        canvas.drawArc(mRect, -90, sweep, false, mRingPaint);

        mTextPaint.setColor(mFinishedStrokeColor);
        mTextPaint.setTextSize(size / 6f);
        canvas.drawText(getText(), size / 2f, size / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
    }
}
