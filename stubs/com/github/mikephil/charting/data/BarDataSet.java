// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Entries drawn as bars; stacked entries are drawn one colour per stack value. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] stackLabels = new String[0];
    private float barBorderWidth = 0f;
    private int barBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float entryLow(BarEntry e) {
        return Math.min(0f, lowest(e));
    }

    @Override
    protected float entryHigh(BarEntry e) {
        return Math.max(0f, e.getY());
    }

    private static float lowest(BarEntry e) {
        if (!e.isStacked()) {
            return e.getY();
        }
        float neg = 0f;
        for (float v : e.getYVals()) {
            if (v < 0) {
                neg += v;
            }
        }
        return neg;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setStackLabels(String[] labels) {
        this.stackLabels = labels == null ? new String[0] : labels;
    }

    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        this.barBorderWidth = width;
    }

    public int getBarBorderColor() {
        return barBorderColor;
    }

    // Obfuscated name some callers use for the member above.

}
