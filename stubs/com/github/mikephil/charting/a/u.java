// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.charts.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.ArrayList;
import java.util.List;

/** Older ScatterDataSet. */
public class u extends ScatterDataSet {

    public u(List<l> values, String label) {
        super(new ArrayList<Entry>(values), label);
    }

    /** setScatterShape. */
    public void a(d shape) {
        setCircleShape(shape == d.CIRCLE);
    }

    /** setColor. */
    public void c(int color) {
        setColor(color);
    }

    /** setScatterShapeSize. */
    public void a(float size) {
        setScatterShapeSize(size);
    }
}
