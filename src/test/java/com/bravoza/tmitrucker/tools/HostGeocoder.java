/*
 * Stands in for Android's Geocoder, answering from the "places" array of the StubServer held in
 * the static field. A reverse lookup returns the place nearest the given point, carrying the
 * caller's own coordinates. A name lookup returns the first place whose name matches, ignoring
 * case, carrying that place's coordinates. Both return an empty list when no server is set or max
 * is below 1, and otherwise at most one address.
 */
package com.bravoza.tmitrucker.tools;

import android.location.Address;
import android.location.Geocoder;

import com.bravoza.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The device's geocoder as the host gives it: a point's address is the nearest place of the replacement server's data,
 * and a name's position that of the place so named. */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Volatile, so a server set on one thread is seen by the lookup thread. Each lookup copies it
     * once into a local, so the null check and the use see the same value.
     */
    static volatile StubServer server;

    @Implementation
    protected static boolean isPresent() {
        // The device always reports a geocoder, so app code that checks for one goes on to call
        // the lookups.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        List<Address> found = new ArrayList<>();
        StubServer s = server;
        if (s == null || max < 1) return found;
        JsonObject best = null;
        // The places array is walked while the server object's monitor is held.
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                // The strict < keeps the earlier place when two places are equally near.
                if (best == null || dist(p, lat, lng) < dist(best, lat, lng)) best = p;
            }
        }
        // The returned address is the nearest place's name with the queried point, not the place's
        // own position.
        if (best != null) found.add(address(best, lat, lng));
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        List<Address> found = new ArrayList<>();
        StubServer s = server;
        if (s == null || max < 1) return found;
        synchronized (s) {
            for (JsonElement e : s.data().getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                // Only the query is trimmed, so " mccormick place" matches "McCormick Place", but
                // a stored name with spaces around it never matches.
                if (p.get("name").getAsString().equalsIgnoreCase(name.trim())) {
                    found.add(address(p, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
                    // The search stops at the first match, so a max above 1 still yields one
                    // address.
                    break;
                }
            }
        }
        return found;
    }

    private static Address address(JsonObject place, double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, place.get("name").getAsString());
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    private static double dist(JsonObject p, double lat, double lng) {
        // This is a straight-line distance in degrees, not in metres; it only serves to rank
        // places. For example, a place at (41.85, -87.62) lies 0.01 from (41.86, -87.62).
        return Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng);
    }
}
