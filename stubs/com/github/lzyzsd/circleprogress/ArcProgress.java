// Stand-in for com.github.lzyzsd.circleprogress.ArcProgress (CircleProgress, not served).
// An open arc (288 degrees, gap at the bottom) filled in proportion to progress/max, with the
// progress and its suffix in the middle and a caption in the gap.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private static final float ARC_ANGLE = 288f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;
    private int mMax = 100;
    private int mFinishedStrokeColor = Color.WHITE;
    private int mUnfinishedStrokeColor = Color.rgb(72, 106, 176);
    private String mSuffixText = "%";
    private String mBottomText;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        if (mProgress > mMax) {
            mProgress %= mMax;
        }
        invalidate();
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

    public void setSuffixText(String suffixText) {
        mSuffixText = suffixText;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        mBottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        mArcPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2f, stroke / 2f, size - stroke / 2f, size - stroke / 2f);
        float startAngle = 270 - ARC_ANGLE / 2f;
        float finishedSweep = mProgress / (float) mMax * ARC_ANGLE;
        mArcPaint.setColor(mUnfinishedStrokeColor);
        canvas.drawArc(mRect, startAngle + finishedSweep, ARC_ANGLE - finishedSweep, false, mArcPaint);
        mArcPaint.setColor(mFinishedStrokeColor);
        canvas.drawArc(mRect, startAngle, finishedSweep, false, mArcPaint);

        mTextPaint.setColor(mFinishedStrokeColor);
        mTextPaint.setTextSize(size / 4f);
        String text = mProgress + (mSuffixText != null ? mSuffixText : "");
        canvas.drawText(text, size / 2f, size / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
        if (mBottomText != null && !mBottomText.isEmpty()) {
            mTextPaint.setTextSize(size / 9f);
            canvas.drawText(mBottomText, size / 2f, size - stroke, mTextPaint);
        }
    }
}
