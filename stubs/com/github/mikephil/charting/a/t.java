// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.data.ScatterData;

import java.util.ArrayList;
import java.util.List;

/** Older ScatterData: x labels and scatter data sets. */
public class t extends ScatterData {

    public t(List<String> xVals, List<u> dataSets) {
        super(new ArrayList<ScatterDataSet>(dataSets));
        setXVals(xVals);
    }

    /** addLimitLine. */
    public void a(com.github.mikephil.charting.utils.g limitLine) {
        addLimitLine(limitLine);
    }
}
