// Stand-in for the Google Maps SDK's Marker: the served SDK needs Google Play services; this marker keeps its position, icon, title and tag.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private Object tag;
    private String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
