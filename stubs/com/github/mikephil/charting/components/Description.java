// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

/** Text drawn in the bottom right corner of a chart. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
