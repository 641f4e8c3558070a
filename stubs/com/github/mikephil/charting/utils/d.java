// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.Legend;

/** Older Legend (what a pie chart's getLegend returns). */
public class d extends Legend {

    /** setTextSize. */
    public void g(float size) {
        setTextSize(size);
    }

    /** setPosition; NONE hides the legend. */
    public void a(f position) {
        if (position == f.NONE) {
            setEnabled(false);
        } else {
            setEnabled(true);
            setPosition(LegendPosition.valueOf(position.name()));
        }
    }
}
