// Stand-in for com.google.android.gms.maps.GoogleMap (Play services Maps; a host here).
// There are no map tiles: the map is a plain list that shows each titled marker's title and
// snippet as a line of text; the camera position and style are kept, nothing is drawn.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final LinearLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowClickListener onInfoWindowClick;

    GoogleMap(LinearLayout view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public Marker addMarker(MarkerOptions options) {
        TextView line = options.getTitle() == null ? null : new TextView(view.getContext());
        Marker marker = new Marker(options, line);
        if (line != null) {
            line.setText(options.getSnippet() == null ? options.getTitle() : options.getTitle() + "\n" + options.getSnippet());
            // A tap on a marker whose info window is open is a tap on that window.
            line.setOnClickListener(v -> {
                if (marker.isInfoWindowShown()) {
                    if (onInfoWindowClick != null) {
                        onInfoWindowClick.onInfoWindowClick(marker);
                    }
                } else if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            });
            view.addView(line);
        }
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }
}
