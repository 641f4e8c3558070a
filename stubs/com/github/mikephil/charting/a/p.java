// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.PieData;

import java.util.List;

/** Older PieData: the x values name the slices. */
public class p extends PieData {

    public p(List<String> xVals, q dataSet) {
        super(dataSet);
        setXVals(xVals);
        for (int i = 0; i < dataSet.getEntryCount() && i < xVals.size(); i++) {
            dataSet.getEntryForIndex(i).setLabel(xVals.get(i));
        }
    }
}
