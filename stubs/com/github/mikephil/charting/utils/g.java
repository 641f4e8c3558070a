// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.LimitLine;

import java.text.DecimalFormat;

/** Older LimitLine, added to the data rather than to an axis. */
public class g extends LimitLine {

    public g(float limit) {
        super(limit);
    }

    /** setDrawValue: labels the line with its value. */
    public void a(boolean enabled) {
        setLabel(enabled ? new DecimalFormat("0.#").format(getLimit()) : "");
    }

    /** setLabelPosition (the label is drawn at the right end). */
    public void a(h position) {
    }
}
