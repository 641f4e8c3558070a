// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** The one data set of a pie. */
public class PieData extends ChartData<PieDataSet> {

    public PieData() {
        super();
    }

    public PieData(PieDataSet... dataSets) {
        super(dataSets);
    }

    public PieData(List<? extends PieDataSet> dataSets) {
        super(dataSets);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                sum += Math.abs(e.getValue());
            }
        }
        return sum;
    }
}
