// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Older LineDataSet, with its short member names. */
public class n extends LineDataSet {

    public n(List<l> values, String label) {
        super(new ArrayList<Entry>(values), label);
    }

    /** setColor. */
    public void c(int color) {
        setColor(color);
    }

    /** setCircleColor. */
    public void f(int color) {
        setCircleColor(color);
    }

    /** setLineWidth. */
    public void b(float width) {
        setLineWidth(width);
    }

    /** setCircleSize. */
    public void a(float size) {
        setCircleRadius(size);
    }

    /** setFillAlpha. */
    public void h(int alpha) {
        setFillAlpha(alpha);
    }

    /** setFillColor. */
    public void g(int color) {
        setFillColor(color);
    }

    /** setDrawFilled. */
    public void b(boolean enabled) {
        setDrawFilled(enabled);
    }

    /** setDrawCubic: joins the points with a curve. */
    public void a(boolean enabled) {
        setMode(enabled ? Mode.CUBIC_BEZIER : Mode.LINEAR);
    }
}
