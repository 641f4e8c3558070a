// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.YAxis;

/** Older YLabels: the value labels of a chart, on its left, right or both sides. */
public class o {

    private final YAxis left;
    private final YAxis right;

    public o(YAxis left, YAxis right) {
        this.left = left;
        this.right = right;
    }

    /** setPosition: which of the two value axes show. */
    public void a(p position) {
        left.setEnabled(true);
        right.setEnabled(position == p.BOTH_SIDED);
    }

    /** setLabelCount. */
    public void a(int count) {
        left.setLabelCount(count);
        right.setLabelCount(count);
    }
}
