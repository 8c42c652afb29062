/*
 * Tests the drop-off parking screen that onTrip leads to when gates are pinned for the drop-off.
 * It covers picking from the list, a round trip through the system location settings with location
 * left off, and picking gates from the map markers, including one the server no longer holds. Each
 * test seeds its gates on the server before signing in and checks the trip's parking_id on the
 * server afterwards.
 */
package com.bravoza.tmitrucker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.tools.TripTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddressActivityTest extends TripTest {

    @Test
    public void pickParkingFromTheList() {
        gate(1, 41.8560, -87.6250, "East gate", "3");
        gate(2, 41.8530, -87.6170, "South dock", "1");
        onTrip(); // the newest gate is the suggestion, the other one is offered
        assertTop(AddressActivity.class);
        assertEquals("East gate", app.text("txtSuggestionShippingAddress"));
        // Picking the list's first row closes the screen and returns to MainActivity.
        app.row("rvAddress", 0, false);
        assertTop(MainActivity.class);
        // The choice is stored on the server's newest trip.
        assertEquals("1", tripField("parking_id"));
        // The carrier's own sync shows that the server still holds the suggestion the screen
        // displayed.
        JsonObject trip = post("init/sync_user").getAsJsonArray("trips").get(0).getAsJsonObject();
        assertEquals("East gate", trip.getAsJsonObject("dropoff_suggestion").get("address").getAsString());
        dashboard();
        assertTop(MainActivity.class); // offered once a trip
    }

    /** Location left off in the system settings: back on the screen, which doesn't send there again. */
    @Test
    public void locationLeftOffInSettingsStaysOnTheScreen() {
        gate(1, 41.8560, -87.6250, "East gate", "3");
        gate(2, 41.8530, -87.6170, "South dock", "1");
        onTrip();
        AddressActivity screen = (AddressActivity) app.top();
        LocationManager lm = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the test expects fatchCurrentLocation to start the system
        // location settings, which the driver records in app.external.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The count taken beforehand locates the new intent by index and lets the check below see
        // whether any more were started.
        int before = app.external.size();
        screen.fatchCurrentLocation();
        app.pump();
        Intent settings = app.external.get(before);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Coming back cancelled, with the providers still off.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        app.pump();
        // Exactly one intent since the count means that returning does not send the user to the
        // settings a second time.
        assertEquals(before + 1, app.external.size());
        assertTop(AddressActivity.class);
    }

    @Test
    public void pinsOnTheMapAndAFailedPick() {
        gate(1, 41.8560, -87.6250, "East gate", "3");
        gate(2, 41.8530, -87.6170, "South dock", "1");
        gate(3, 41.8520, -87.6160, "North door", "2");
        onTrip();
        AddressActivity screen = (AddressActivity) app.top();
        // imgDelete hides the list panel, leaving only the map.
        app.click("imgDelete");
        assertEquals(View.GONE, screen.findViewById(R.id.llList).getVisibility());
        // A one-element array lets the lambda hand the map out of the callback.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The wait lets the map callback run and the markers be added before they are counted.
        app.waitFor(100);
        assertEquals(2, map[0].getMarkers().size());
        Marker first = map[0].getMarkers().get(0), second = map[0].getMarkers().get(1);
        // A marker's tag names a gate: once gate 2 is removed below, the marker tagged "2" fails.
        assertEquals("2", first.getTag());

        // The loop breaks right after the removal, so it never goes on over the changed array.
        for (JsonElement g : app.server.data().getAsJsonArray("gates")) {
            if (g.getAsJsonObject().get("id").getAsInt() == 2) { app.server.data().getAsJsonArray("gates").remove(g); break; }
        }
        // Calling the listener directly stands in for a tap on the marker.
        map[0].getOnMarkerClickListener().onMarkerClick(first);
        app.waitFor(100);
        assertEquals("Gate not found", dialogMessage());
        // Dismissing the error leaves the user on the screen to pick again.
        app.click("button1");
        assertTop(AddressActivity.class);
        map[0].getOnMarkerClickListener().onMarkerClick(second);
        app.waitFor(100);
        assertTop(MainActivity.class);
        // A successful pick stores the marker's tag as the trip's parking_id.
        assertEquals(second.getTag(), tripField("parking_id"));
    }
}
