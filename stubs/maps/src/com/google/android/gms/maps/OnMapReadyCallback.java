// Stand-in for the Google Maps SDK's OnMapReadyCallback: the served SDK needs Google Play services; the stand-in SupportMapFragment calls this once its map exists.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
