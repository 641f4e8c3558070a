// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A pie (or donut, with the hole on) of one data set: one slice per entry, sized by its share
 * of the total, starting at the rotation angle and going clockwise.
 */
public class PieChart extends Chart<PieData> {

    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues = false;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
        mLegend = new com.github.mikephil.charting.utils.d();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLegend = new com.github.mikephil.charting.utils.d();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLegend = new com.github.mikephil.charting.utils.d();
    }

    @Override
    public com.github.mikephil.charting.utils.d getLegend() {
        return (com.github.mikephil.charting.utils.d) mLegend;
    }

    /** Older form of setDrawEntryLabels. */
    public void setDrawXValues(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    /** Angle in degrees where the first slice starts (270 is the top). */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /**
     * This stub only stores the flag and nothing reads it, so no gesture turns the pie; in
     * MPAndroidChart the flag decides whether dragging a finger spins the chart.
     */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Whether values are drawn as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Whether each slice's label is drawn on it. */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /**
     * Empty in this stub, unlike MPAndroidChart, where a pie's calcMinMax also works out each
     * slice's draw angle; here the angles are recomputed from the value sum on every draw, touch
     * lookup and marker lookup instead.
     */
    @Override
    protected void calcMinMax() {
    }

    private RectF circleBox() {
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.max(0f, Math.min(r.width(), r.height()) / 2f - dp(4f));
        return new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        RectF box = circleBox();
        float radius = box.width() / 2f;
        float sum = mData.getYValueSum();
        float gap = set.getSliceSpace();
        float angle = rotationAngle;
        Highlight high = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 360f;
            if (sweep > 0f) {
                RectF slice = box;
                if (high != null && (int) high.getX() == i) {
                    float grow = dp(8f);
                    slice = new RectF(box.left - grow, box.top - grow, box.right + grow, box.bottom + grow);
                }
                float gapDegrees = gap > 0f && radius > 0f ? (float) Math.toDegrees(dp(gap) / radius) : 0f;
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(slice, angle + gapDegrees / 2f, Math.max(0f, sweep - gapDegrees), true, mPaint);
            }
            angle += sweep;
        }
        if (drawHole && holeRadius > 0f) {
            mPaint.setColor(holeColor);
            mPaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * transparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * holeRadius / 100f, mPaint);
        }
        // values and labels in the middle of each slice's ring
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = box.centerX() + (float) Math.cos(mid) * textRadius;
            float y = box.centerY() + (float) Math.sin(mid) * textRadius;
            if (sweep > 0f && isDrawYValuesEnabled() && set.isDrawValuesEnabled()) {
                float value = usePercentValues && sum != 0f ? e.getValue() / sum * 100f : e.getValue();
                if (set.getValueFormatter() == null && usePercentValues) {
                    String text = new DecimalFormat("0.0").format(value) + " %";
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, y, mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                } else {
                    drawValueText(canvas, set, 0, e, value, x, y);
                }
            }
            if (sweep > 0f && drawEntryLabels && e.getLabel() != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(10f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y + dp(12f), mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            angle += sweep;
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(centerText.toString(), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> items = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    items.add(new Object[]{set.getColor(i), label});
                }
            }
        }
        return items;
    }

    /** A pie's highlight x is the index of the slice. */
    @Override
    public Entry getEntryForHighlight(Highlight high) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = high == null ? -1 : (int) high.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float dx = x - box.centerX(), dy = y - box.centerY();
        if (set == null || Math.hypot(dx, dy) > box.width() / 2f) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - rotationAngle) % 360f + 360f) % 360f;
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (rel >= angle && rel < angle + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            angle += sweep;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight high) {
        PieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float sum = mData.getYValueSum();
        float angle = rotationAngle;
        for (int i = 0; i < (int) high.getX(); i++) {
            angle += sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
        }
        float sweep = sum == 0f ? 0f : Math.abs(e.getY()) / sum * 360f;
        double mid = Math.toRadians(angle + sweep / 2f);
        float r = box.width() / 2f * 0.75f;
        return new float[]{box.centerX() + (float) Math.cos(mid) * r, box.centerY() + (float) Math.sin(mid) * r};
    }
}
