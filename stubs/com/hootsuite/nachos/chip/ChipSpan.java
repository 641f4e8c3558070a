// Stand-in for com.hootsuite.nachos.chip.ChipSpan (Nachos, not served).
// Draws the text it covers as a rounded grey chip.
package com.hootsuite.nachos.chip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class ChipSpan extends ReplacementSpan implements Chip {
    private static final int BACKGROUND = Color.rgb(224, 224, 224);
    private final CharSequence mText;
    private final Object mData;

    /**
     * Nachos's ChipSpan constructor also takes a Context and an icon drawable. Here no icon is
     * drawn, and the background colour is fixed rather than settable.
     */
    public ChipSpan(CharSequence text, Object data) {
        mText = text;
        mData = data;
    }

    @Override
    public CharSequence getText() {
        return mText;
    }

    @Override
    public Object getData() {
        return mData;
    }

    private static float padding(Paint paint) {
        return paint.getTextSize() / 2f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        int color = paint.getColor();
        paint.setColor(BACKGROUND);
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(color);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
    }

    @Override
    public String toString() {
        return mText.toString();
    }
}
