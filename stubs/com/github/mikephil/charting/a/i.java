// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

/** Older CandleEntry: a candle at an x index; its value is the middle of the shadow. */
public class i extends l {

    private final float high;

    public i(int xIndex, float shadowH, float shadowL, float open, float close) {
        super((shadowH + shadowL) / 2f, xIndex);
        this.high = shadowH;
    }

    /** The top of the shadow (getHigh). */
    public float b() {
        return high;
    }
}
