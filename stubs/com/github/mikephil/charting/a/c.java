// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.BarEntry;

/** Older stacked BarEntry: the stack values at an x index. */
public class c extends BarEntry {

    public c(float[] vals, int xIndex) {
        super(xIndex, vals);
    }
}
