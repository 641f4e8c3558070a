// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Play services Maps; a host here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
