// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.data;

/** A pie slice: its value (held as y) and its label. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value) {
        this(value, null);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
