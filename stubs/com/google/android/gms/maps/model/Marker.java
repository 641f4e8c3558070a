// Stand-in for com.google.android.gms.maps.model.Marker (Play services Maps; a host here).
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {
    private final MarkerOptions options;
    private final View line;
    private boolean infoWindowShown;

    /** line: the text line the map shows for this marker, or null when it shows none. */
    public Marker(MarkerOptions options, View line) {
        this.options = options;
        this.line = line;
    }

    public void remove() {
        if (line != null && line.getParent() instanceof ViewGroup) {
            ((ViewGroup) line.getParent()).removeView(line);
        }
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
