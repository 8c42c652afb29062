/*
 * Tests the create-trip screen opened from the dashboard. Places are chosen through a search list,
 * after which the map shows two markers and one route line between them. Applying stores a trip on
 * the stub server and returns to the main screen, which shows the trip. Helpers find the fragment
 * in the container, obtain the GoogleMap through getMapAsync, and read the trips array as empty
 * when it is absent.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDateTime;
import java.util.List;

public class CreateTripFragmentTest extends AppTest {

    /**
     * Both location permissions, denied and granted as a pair and passed together to the result
     * callback.
     */
    private static final String[] LOC = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The seeded trucker, given a licence, signed in; the dashboard's Create Trip opened. */
    private void openCreateTrip() {
        app.server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("license_number", "DL-1");
        signIn("driver@example.com", "Password1");
        assertTop(MainActivity.class);
        app.click("txtCreateTrip");
        assertTrue(current() instanceof CreateTripFragment);
    }

    private Fragment current() {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private GoogleMap map() {
        SupportMapFragment f = (SupportMapFragment) current().getChildFragmentManager().findFragmentById(R.id.map);
        // getMapAsync hands the map to a callback, so a one-element array carries it out of the
        // lambda; pumping runs the pending callback before the value is read.
        GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        app.pump();
        return map[0];
    }

    private void pick(String field, String typed, int row) {
        app.click(field);
        app.type("search_edt", typed);
        // The wait gives the search time to fill the list before a row is tapped.
        app.waitFor(600);
        app.row("list_search", row, false);
        // The search screen's confirm button has the same id as the trip screen's create button.
        app.click("txtApply");
    }

    private JsonArray trips() {
        JsonArray trips = app.server.data().getAsJsonArray("trips");
        // Before any trip is made the server data has no "trips" key, so an empty array is
        // returned and size checks give 0.
        return trips == null ? new JsonArray() : trips;
    }

    @Test
    public void pickedPlacesShowTheRouteAndCreateTheTrip() {
        openCreateTrip();
        pick("edtSource", "Union", 0);
        pick("edtDestination", "navy", 0);
        assertEquals("Union Station, Chicago, IL", app.text("edtSource"));
        assertEquals("Navy Pier, Chicago, IL", app.text("edtDestination"));

        GoogleMap map = map();
        assertEquals(2, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route starts at the pickup latitude and ends at the drop-off longitude, compared
        // within 1e-5 degrees.
        assertEquals(41.8787, route.get(0).latitude, 1e-5);
        assertEquals(-87.6086, route.get(route.size() - 1).longitude, 1e-5);
        assertNotNull(map.getCameraBounds());

        app.click("txtApply");
        JsonObject trip = trips().get(0).getAsJsonObject();
        assertEquals(1, trip.get("user_id").getAsInt());
        // The trip is stored for user 1 with status "10" and its coordinates as strings, and the
        // main screen then offers to start it.
        assertEquals("10", trip.get("status").getAsString());
        assertEquals("Union Station, Chicago, IL", trip.get("pickup_address").getAsString());
        assertEquals("41.8787", trip.get("pickup_latitude").getAsString());
        assertEquals("-87.6086", trip.get("dropoff_longitude").getAsString());
        assertTrue(current() instanceof MainFragment);
        assertEquals("Start Trip", app.text("txtActiveStatus"));
        assertEquals("Navy Pier, Chicago, IL", app.text("txtDestination"));
    }

    @Test
    public void createNeedsBothPoints() {
        openCreateTrip();
        app.click("txtApply");
        // Applying with no pickup shows a dialog, and its positive button dismisses it before the
        // next step.
        assertEquals(app.app.getString(R.string.enter_pickup), dialogMessage());
        app.click("button1");

        pick("edtSource", "Midway", 0);
        app.click("txtApply");
        assertEquals(app.app.getString(R.string.enter_dropoff), dialogMessage());
        app.click("button1");
        // Neither refused apply stores a trip or leaves the create screen.
        assertEquals(0, trips().size());
        assertTrue(current() instanceof CreateTripFragment);
    }

    @Test
    public void dropOffPickedFirstIsKept() {
        openCreateTrip();
        // The drop-off chosen first must survive the later pickup choice, each landing in its own
        // trip field.
        pick("edtDestination", "Navy", 0);
        pick("edtSource", "Union", 0);
        app.click("txtApply");
        JsonObject trip = trips().get(0).getAsJsonObject();
        assertEquals("Union Station, Chicago, IL", trip.get("pickup_address").getAsString());
        assertEquals("Navy Pier, Chicago, IL", trip.get("dropoff_address").getAsString());
    }

    /** Turned before a refusal comes: the screen made anew stays, with no trip made. */
    @Test
    public void turnedBeforeARefusal() {
        openCreateTrip();
        pick("edtSource", "Union", 0);
        pick("edtDestination", "Navy", 0);
        // With this open trip already on record the server refuses the new one, so the count stays
        // at that single trip.
        TripHistoryFragmentTest.trip(app, 1, LocalDateTime.now(), "10"); // made meanwhile elsewhere
        tapThenTurnBeforeTheAnswer("txtApply");
        assertTop(MainActivity.class);
        assertEquals(1, trips().size());
    }

    @Test
    public void grantedLocationMovesTheMapThere() {
        app.location(41.8827, -87.6233);
        openCreateTrip();
        GoogleMap map = map();
        // With permission granted, the map centres on the device location at zoom 15, shows the
        // my-location layer, and no dialog appears.
        assertEquals(new LatLng(41.8827, -87.6233), map.getCameraTarget());
        assertEquals(15f, map.getCameraZoom(), 0f);
        assertTrue(map.isMyLocationEnabled());
        assertNull(app.dialog());
    }

    @Test
    public void refusedLocationExplainsThenAsksAndAGrantMovesTheMap() {
        // Denying both permissions makes the screen show the rationale dialog and leave the map's
        // camera unset.
        shadowOf(app.app).denyPermissions(LOC);
        app.location(41.8827, -87.6233);
        openCreateTrip();
        assertEquals(app.app.getString(R.string.location_rationale), dialogMessage());
        assertNull(map().getCameraTarget());

        // Its positive button asks for the permissions; the test then grants them and calls the
        // activity's result callback itself with the request code that was asked.
        app.click("button1");
        Activity main = app.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1800, asked.requestCode);
        shadowOf(app.app).grantPermissions(LOC);
        main.onRequestPermissionsResult(1800, LOC, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        app.pump();
        // After the grant, the camera moves to the location set before the screen opened.
        assertEquals(new LatLng(41.8827, -87.6233), map().getCameraTarget());
    }
}
