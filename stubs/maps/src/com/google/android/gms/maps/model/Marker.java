// Stand-in for the Google Maps SDK's Marker: the served SDK needs Google Play services; this marker keeps its position, icon and tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    /** The icon's bitmap (null when none), for the map view that draws the marker. */
    public android.graphics.Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
