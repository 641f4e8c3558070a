// Stand-in for com.google.android.gms.maps.UiSettings (Play services Maps; a host here).
package com.google.android.gms.maps;

/**
 * Settings are only stored here; unlike the library, they change nothing on screen.
 */
public final class UiSettings {
    private boolean zoomControls;
    private boolean myLocationButton = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
