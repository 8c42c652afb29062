// Stand-in for the Google Maps SDK's Polyline: the served SDK needs Google Play services; this line keeps its points and leaves its map's list on remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final Collection<Polyline> owner;
    private final int color;
    private final float width;

    /** Made by GoogleMap.addPolyline; owner is the map's list of lines. */
    public Polyline(PolylineOptions options, Collection<Polyline> owner) {
        this.points = new ArrayList<>(options.points);
        this.owner = owner;
        this.color = options.color;
        this.width = options.width;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }
}
