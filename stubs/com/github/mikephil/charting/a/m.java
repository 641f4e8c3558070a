// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

/** Older LineData: x labels and line data sets. */
public class m extends LineData {

    public m(List<String> xVals, List<n> dataSets) {
        super(new ArrayList<ILineDataSet>(dataSets));
        setXVals(xVals);
    }

    /** addLimitLine. */
    public void a(com.github.mikephil.charting.utils.g limitLine) {
        addLimitLine(limitLine);
    }
}
