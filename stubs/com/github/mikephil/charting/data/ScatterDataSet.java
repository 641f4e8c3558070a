// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries drawn as square markers (and their icons, if any). */
public class ScatterDataSet extends DataSet<Entry> {

    private float scatterShapeSize = 15f;
    private boolean circleShape = false;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public boolean isCircleShape() {
        return circleShape;
    }

    /** Draws round markers instead of squares. */
    public void setCircleShape(boolean circle) {
        this.circleShape = circle;
    }

    public float getScatterShapeSize() {
        return scatterShapeSize;
    }

    /** Size in dp; 0 draws no marker. */
    public void setScatterShapeSize(float size) {
        this.scatterShapeSize = size;
    }
}
