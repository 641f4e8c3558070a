// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Candles: a shadow line from low to high and a body from open to close, coloured by whether
 * close is below open (decreasing), above it (increasing) or equal (neutral).
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    // Colours left unset (null) are drawn in the data set's colour for that entry.
    private Integer shadowColor;
    private Integer decreasingColor;
    private Integer increasingColor;
    private Integer neutralColor;
    private float shadowWidth = 1.5f;
    private float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float entryLow(CandleEntry e) {
        return Math.min(e.getLow(), Math.min(e.getOpen(), e.getClose()));
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return Math.max(e.getHigh(), Math.max(e.getOpen(), e.getClose()));
    }

    public Integer getShadowColorOrNull() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** Width in dp. */
    public void setShadowWidth(float width) {
        this.shadowWidth = width;
    }

    public Integer getDecreasingColorOrNull() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    public Integer getIncreasingColorOrNull() {
        return increasingColor;
    }

    public Integer getNeutralColorOrNull() {
        return neutralColor;
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
    }

    public float getBarSpace() {
        return barSpace;
    }

    /** Space left on each side of a body, as a fraction of one x unit (0 to 0.45). */
    public void setBarSpace(float space) {
        this.barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    // Obfuscated names some callers use for the members above.

}
