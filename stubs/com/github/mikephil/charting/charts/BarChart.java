// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** A chart of bar data sets. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow = false;
    private boolean highlightFullBar = false;
    private boolean fitBars = false;
    private boolean drawValuesForWholeStack = true;
    private boolean threeD = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether value texts go above the bars (true) or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Whether a grey shadow fills the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    /** Whether the x range is widened by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        notifyDataSetChanged();
    }

    /** Older form: stacked bars get one value, their total (the only way this stand-in draws them). */
    public void setDrawValuesForWholeStack(boolean enabled) {
        this.drawValuesForWholeStack = enabled;
    }

    /** Older form: bars are drawn flat whatever this says. */
    public void set3DEnabled(boolean enabled) {
        this.threeD = enabled;
    }

    @Override
    protected float xSpace() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawBarData(canvas, mData, drawValueAboveBar, drawBarShadow);
    }
}
