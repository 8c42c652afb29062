// Stand-in for the Google Maps SDK's CameraUpdate: the served SDK needs Google Play services; this one holds the target, zoom or bounds that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom; // NaN: keeps the map's zoom
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
