// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries drawn as circles whose area follows each entry's size. */
public class BubbleDataSet extends DataSet<BubbleEntry> {

    private float highlightCircleWidth = 2.5f;
    private float maxSize;

    public BubbleDataSet(List<BubbleEntry> values, String label) {
        super(values, label);
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        maxSize = 0f;
        for (BubbleEntry e : mValues) {
            maxSize = Math.max(maxSize, e.getSize());
        }
    }

    public float getMaxSize() {
        return maxSize;
    }

    public float getHighlightCircleWidth() {
        return highlightCircleWidth;
    }

    /** Width in dp. */
    public void setHighlightCircleWidth(float width) {
        this.highlightCircleWidth = width;
    }

    // Obfuscated name some callers use for the member above.

}
