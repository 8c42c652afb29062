// Stand-in for the Google Maps SDK's OnMapReadyCallback: the served SDK needs Google Play services, so its map never becomes ready here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
