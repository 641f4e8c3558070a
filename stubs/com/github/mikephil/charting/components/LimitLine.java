// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A horizontal line across the chart at a fixed value of its axis, with an optional label. */
public class LimitLine extends ComponentBase {

    private final float limit;
    private String label = "";
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private float[] dashIntervals;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp (kept between 0.2 and 12). */
    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    /** Draws the line dashed: lineLength dp on, spaceLength dp off. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashIntervals = new float[]{lineLength, spaceLength};
    }

    public float[] getDashIntervals() {
        return dashIntervals;
    }

    // Obfuscated names some callers use for the members above.

    // Obfuscated names more callers use for the members above.

}
