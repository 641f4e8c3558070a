// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.highlight.Highlight;

/** Older Highlight: an x index in a data set. */
public class b extends Highlight {

    public b(int xIndex, int dataSetIndex) {
        super(xIndex, Float.NaN, dataSetIndex);
    }
}
