// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** Scatter data sets. */
public class ScatterData extends ChartData<ScatterDataSet> {

    public ScatterData() {
        super();
    }

    public ScatterData(ScatterDataSet... dataSets) {
        super(dataSets);
    }

    public ScatterData(List<? extends ScatterDataSet> dataSets) {
        super(dataSets);
    }
}
