/*
 * Checks the location service through a trip: when positions are sent to the server, read back
 * through sent, and what each send carries. It also checks when the live position is written to
 * FirebaseDatabase.VALUES, that updates stop after drop-off, and that a new trip does not multiply
 * sends. The last test checks that a foreground notification is posted once the activity unbinds.
 * Time moves only through app.waitFor, so the waits are set around the 45 s first send and the 30
 * s interval.
 */
package com.bravoza.tmitrucker.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bravoza.tmitrucker.tools.TripTest;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LocationUpdatesServiceNewTest extends TripTest {

    @Test
    public void sendsEveryThirtySecondsWithDistancesInMiles() {
        onTrip(); // the service starts with the trip
        app.waitFor(40000);
        // 40 s is still short of the first send.
        assertEquals(0, sent().size());
        app.waitFor(6000); // first send 45 s after the start
        JsonObject first = sent().get(0).getAsJsonObject();
        assertEquals("41.8787", first.get("latitude").getAsString());
        assertEquals("0", first.get("suggestion").getAsString()); // status 10: no distances
        assertEquals(0, first.get("distanceFromDropOff").getAsDouble(), 0);

        // Starting the trip puts it under way, so the following sends carry distances to the
        // drop-off.
        app.click("txtActiveStatus");
        moveTo(NEAR);
        app.waitFor(25000);
        assertEquals(2, sent().size());
        JsonObject near = sent().get(1).getAsJsonObject();
        assertEquals(0.8749, near.get("distanceFromDropOff").getAsDouble(), 0.0005); // miles, inside the 1-mile suggest distance
        assertEquals("1", near.get("suggestion").getAsString());
        // Another 30 s adds exactly one send.
        app.waitFor(30000);
        assertEquals(3, sent().size());
        assertEquals("0", sent().get(2).getAsJsonObject().get("suggestion").getAsString()); // once a send with 1 succeeded
    }

    @Test
    public void writesLivePositionOnlyOnlineTrackingAndUnderWay() {
        onTrip();
        // Tracking is requested as business 101 and accepted as the trucker straight through the
        // endpoints, so no dialog is involved.
        postAs(101, "trip/tracking_request", "license_number", "IL-D1234567", "sys_time", "2026-01-01 10:01:00");
        post("trip/accept_tracking", "trip_id", tripField("id"), "business_id", "101", "sys_time", "2026-01-01 10:02:00");
        dashboard();
        String path = "TRACK_TRUCKER/" + tripField("id");
        moveTo(NEAR);
        assertNull(FirebaseDatabase.VALUES.get(path)); // offline
        // Going online is the last condition, so the next fix is written to the path.
        app.click("switch_status");
        moveTo(AT_DROPOFF);
        assertNotNull(FirebaseDatabase.VALUES.get(path));

        post("trip/pickup", "trip_id", tripField("id"), "latitude", "41.85", "longitude", "-87.61", "sys_time", "2026-01-01 10:03:00");
        post("trip/arrived_at_dropoff", "trip_id", tripField("id"), "feedback_id", "1", "latitude", "41.85", "longitude", "-87.61",
                "address", "Gate", "sys_time", "2026-01-01 10:04:00");
        dashboard(); // status 40: at the gate, nothing more is shared
        // Clearing VALUES lets the null below show that nothing new was written, not only that the
        // old entry was kept.
        FirebaseDatabase.VALUES.clear();
        moveTo(NEAR);
        assertNull(FirebaseDatabase.VALUES.get(path));
    }

    @Test
    public void stopsAfterDropOffAndRestartsWithTheNextTrip() {
        onTrip();
        post("trip/pickup", "trip_id", tripField("id"), "latitude", "41.85", "longitude", "-87.61", "sys_time", "2026-01-01 10:03:00");
        post("trip/arrived_at_dropoff", "trip_id", tripField("id"), "feedback_id", "1", "latitude", "41.85", "longitude", "-87.61",
                "address", "Gate", "sys_time", "2026-01-01 10:04:00");
        dashboard();
        moveTo(AT_DROPOFF);
        app.click("txtActiveStatus"); // Drop Off, offline
        assertEquals("50", tripField("status"));
        // Status is now 50, so the pref still holds the AT_DROPOFF latitude after this move,
        // showing that no more fixes are stored.
        moveTo(NEAR);
        assertEquals("41.853", pref("CURRENT_LATITUDE")); // no more fixes taken

        onTripAgain();
        app.waitFor(46000);
        // Counting after the new trip's first send isolates the steady rate: 60 s must add exactly
        // two sends.
        int before = sent().size();
        app.waitFor(60000);
        assertEquals(before + 2, sent().size()); // one send each 30 s, not one per service ever started
    }

    @Test
    public void goesForegroundWhenTheLastClientLeaves() {
        onTrip();
        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted under this notification id while the activity is still bound.
        assertNull(shadowOf(nm).getNotification(12345678));
        app.back(); // MainActivity closes and unbinds while updates are on
        Notification n = shadowOf(nm).getNotification(12345678);
        // The foreground notification's text is Location Service and its title is not empty.
        assertEquals("Location Service", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().isEmpty());
    }

    /**
     * Creates a second trip with no business over the same pickup and drop-off, then reloads the
     * dashboard so the service starts again.
     */
    private void onTripAgain() {
        post("trip/create", "business_id", "0", "sys_time", "2026-01-01 11:00:00",
                "pickup_address", "Union Station, Chicago, IL", "pickup_latitude", "41.8787", "pickup_longitude", "-87.6403",
                "dropoff_address", "McCormick Place, Chicago, IL", "dropoff_latitude", "41.8514", "dropoff_longitude", "-87.6157");
        dashboard();
    }

    /**
     * Sends are counted from the locations array the server stores on the current trip.
     */
    private JsonArray sent() {
        return trip().getAsJsonArray("locations");
    }
}
