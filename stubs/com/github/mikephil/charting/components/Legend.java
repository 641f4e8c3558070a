// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

/** The row of colour keys and labels, one per data set (or per slice or stack). */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /** Older way to place the legend; each value sets the alignments and orientation. */
    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT,
        ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER, PIECHART_CENTER
    }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float formToTextSpace = 5f;

    /** Sets alignments and orientation the way the older position names describe them. */
    public void setPosition(LegendPosition position) {
        String name = position.name();
        boolean side = name.startsWith("RIGHT") || name.startsWith("LEFT");
        orientation = side ? LegendOrientation.VERTICAL : LegendOrientation.HORIZONTAL;
        horizontalAlignment = name.startsWith("RIGHT") || name.endsWith("_RIGHT") ? LegendHorizontalAlignment.RIGHT
                : name.startsWith("LEFT") || name.endsWith("_LEFT") ? LegendHorizontalAlignment.LEFT
                : LegendHorizontalAlignment.CENTER;
        verticalAlignment = name.startsWith("ABOVE") || (side && !name.endsWith("CENTER")) ? LegendVerticalAlignment.TOP
                : name.startsWith("BELOW") ? LegendVerticalAlignment.BOTTOM : LegendVerticalAlignment.CENTER;
        drawInside = name.endsWith("INSIDE") || position == LegendPosition.PIECHART_CENTER;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    /** Space between a colour key and its label, in dp. */
    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Size of the colour key in dp. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between entries in a row, in dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    // Obfuscated names some callers use for the members above.

}
