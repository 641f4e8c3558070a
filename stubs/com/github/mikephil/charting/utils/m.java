// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.XAxis;

/** Older XLabels: the x axis labels of a chart. */
public class m {

    private final XAxis axis;

    public m(XAxis axis) {
        this.axis = axis;
    }

    /** setPosition. */
    public void a(n position) {
        axis.setPosition(XAxis.XAxisPosition.valueOf(position.name()));
    }

    /** setAvoidFirstLastClipping. */
    public void a(boolean enabled) {
        axis.setAvoidFirstLastClipping(enabled);
    }
}
