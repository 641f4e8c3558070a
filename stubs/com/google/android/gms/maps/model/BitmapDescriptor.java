// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Play services Maps; a host here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
