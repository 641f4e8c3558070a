// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie, one colour per slice in turn. */
public class PieDataSet extends DataSet<PieEntry> {

    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float space) {
        this.sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    // Obfuscated name some callers use for the member above.

}
