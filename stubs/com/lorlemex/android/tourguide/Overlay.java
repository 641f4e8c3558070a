// Stand-in replacing the TourGuide library (a copy of it in this package), which the registry does not serve.
// Written from the project's callers: only the members they use.
package com.lorlemex.android.tourguide;

import android.view.View;

/**
 * The layer a tour lays over the screen: its colour everywhere but a round hole over the view
 * the tour plays on. A touch in the hole reaches that view unless disableClickThroughHole; a touch
 * elsewhere goes to the listener, and no further when disableClick or a listener is set.
 */
public class Overlay {

    public enum Style { ROUNDED_NOT_MARGIN }

    int backgroundColor;
    /** Negative: half the larger side of the view. */
    int holeRadius = -1;
    int holeOffsetLeft;
    int holeOffsetTop;
    boolean disableClick;
    boolean disableClickThroughHole;
    Style style = Style.ROUNDED_NOT_MARGIN;
    View.OnClickListener onClickListener;

    public Overlay setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Overlay setHoleRadius(int holeRadius) {
        this.holeRadius = holeRadius;
        return this;
    }

    public Overlay setHoleOffsets(int offsetLeft, int offsetTop) {
        this.holeOffsetLeft = offsetLeft;
        this.holeOffsetTop = offsetTop;
        return this;
    }

    public Overlay disableClick(boolean disableClick) {
        this.disableClick = disableClick;
        return this;
    }

    public Overlay disableClickThroughHole(boolean disableClickThroughHole) {
        this.disableClickThroughHole = disableClickThroughHole;
        return this;
    }

    public Overlay setStyle(Style style) {
        this.style = style;
        return this;
    }

    public Overlay setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
