// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (from the data unless fixed by the caller), the positions of its labels,
 * the formatter that names them, and its limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    /** Used when no formatter is set (the data's x labels, for example). */
    public IAxisValueFormatter mDefaultFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean drawLimitLinesBehindData = false;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;
    /** Label positions from the last computeAxis call. */
    public float[] mEntries = new float[0];
    private int decimals = 0;

    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null && mDefaultFormatter != null) {
            return mDefaultFormatter;
        }
        if (valueFormatter == null) {
            return (value, axis) -> new DecimalFormat(decimals > 0 ? "0." + "0000000000".substring(0, Math.min(decimals, 10)) : "0").format(value);
        }
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The label at index i of the label positions. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        String label = getValueFormatter().getFormattedValue(mEntries[index], this);
        return label == null ? "" : label;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    /** Whether limit lines are drawn under the data instead of over it. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Number of labels wanted (2 to 25); the axis may draw fewer to keep the granularity. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = false;
    }

    /** With force, exactly count labels spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels; setting it turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public void resetAxisMinimum() {
        this.customAxisMin = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /**
     * Sets the range from the data's min and max (unless fixed by the caller) and works out the
     * label positions. space adds room beyond the data as a fraction of its range.
     */
    public void calculate(float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (min == Float.MAX_VALUE || max == -Float.MAX_VALUE) {
            min = customAxisMin ? axisMinimum : 0f;
            max = customAxisMax ? axisMaximum : min + 1f;
        }
        float range = Math.abs(max - min);
        if (range == 0f) {
            if (!customAxisMax) {
                max += 1f;
            }
            if (!customAxisMin) {
                min -= 1f;
            }
            range = Math.abs(max - min);
        }
        if (!customAxisMin) {
            min -= range * spaceBottom;
        }
        if (!customAxisMax) {
            max += range * spaceTop;
        }
        axisMinimum = min;
        axisMaximum = max;
        computeEntries(min, max);
    }

    private void computeEntries(float min, float max) {
        float range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0f || Float.isInfinite(range) || Float.isNaN(range)) {
            mEntries = new float[0];
            decimals = 0;
            return;
        }
        if (forceLabels) {
            float step = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = min + step * i;
            }
            decimals = decimalsFor(step);
            return;
        }
        double interval = niceInterval(range / labelCount);
        // Labels taken from the data's x values only make sense at whole indexes.
        float minStep = granularityEnabled ? granularity : mDefaultFormatter != null ? 1f : 0f;
        if (interval < minStep) {
            interval = minStep;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (double v = first; v <= last + interval * 1e-6 && values.size() < 100; v += interval) {
            values.add((float) (v == 0.0 ? 0.0 : v));
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = values.get(i);
        }
        decimals = decimalsFor((float) interval);
    }

    /** Rounds an interval up to 1, 2, 5 or 10 times a power of ten. */
    private static double niceInterval(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    private static int decimalsFor(float step) {
        if (step <= 0f || Float.isNaN(step) || Float.isInfinite(step)) {
            return 0;
        }
        return (int) Math.max(0, Math.ceil(-Math.log10(step)));
    }

    // Obfuscated names some callers use for the members above.

    /** removeAllLimitLines. */
    public void G() {
        removeAllLimitLines();
    }

    /** setAxisMinimum. */
    public void J(float min) {
        setAxisMinimum(min);
    }

    /** setDrawGridLines. */
    public void M(boolean enabled) {
        setDrawGridLines(enabled);
    }

    /** setGranularityEnabled. */
    public void N(boolean enabled) {
        setGranularityEnabled(enabled);
    }

    /** setGranularity. */
    public void O(float granularity) {
        setGranularity(granularity);
    }

    // Obfuscated names more callers use for the members above.

    /** removeAllLimitLines. */
    public void a_7() {
        removeAllLimitLines();
    }

    /** getAxisMaximum. */
    public float d_3() {
        return getAxisMaximum();
    }

    /** getAxisMinimum. */
    public float e_3() {
        return getAxisMinimum();
    }
}
