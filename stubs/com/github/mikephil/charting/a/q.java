// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use. This is one of the older
// (1.x) types under the short name the oldest callers import.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/** Older PieDataSet: slice values at x indexes (labels come from the data's x values). */
public class q extends PieDataSet {

    public q(List<l> values, String label) {
        super(slices(values), label);
    }

    private static List<PieEntry> slices(List<l> values) {
        List<PieEntry> slices = new ArrayList<>();
        for (l e : values) {
            slices.add(new PieEntry(e.a()));
        }
        return slices;
    }

    /** setSliceSpace. */
    public void a(float space) {
        setSliceSpace(space);
    }
}
