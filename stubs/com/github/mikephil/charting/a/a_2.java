// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.BarData;

import java.util.ArrayList;
import java.util.List;

/** Older BarData: x labels and bar data sets. */
public class a_2 extends BarData {

    public a_2(List<String> xVals, List<b> dataSets) {
        super(new ArrayList<IBarDataSet>(dataSets));
        setXVals(xVals);
    }
}
