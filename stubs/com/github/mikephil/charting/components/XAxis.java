// Stand-in replacing MPAndroidChart (Apache-2.0 library by PhilJay), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.github.mikephil.charting.components;

/** The horizontal axis of a chart (the vertical one of a horizontal bar chart). */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle = 0f;
    private boolean avoidFirstLastClipping = false;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** Keeps the first and last labels inside the chart's edges. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Rotation of the labels in degrees. */
    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    // Obfuscated name some callers use for the member above.

    /** setPosition. */
    public void Z(XAxisPosition position) {
        setPosition(position);
    }

    // Obfuscated names more callers use for the members above.

}
