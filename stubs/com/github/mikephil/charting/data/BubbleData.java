// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bubble data sets. */
public class BubbleData extends ChartData<BubbleDataSet> {

    public BubbleData() {
        super();
    }

    public BubbleData(BubbleDataSet... dataSets) {
        super(dataSets);
    }

    public BubbleData(List<? extends BubbleDataSet> dataSets) {
        super(dataSets);
    }
}
