/*
 * Exercises the notification list against the test server. One test reads, opens and deletes one
 * notification, then deletes all, checking that the server's notifications array and the system
 * tray follow. The other seeds 25 notifications and checks that scrolling fetches them ten at a
 * time until all are loaded, even after a scroll made while offline. rows counts what the adapter
 * shows and kept counts what the server still stores for the carrier.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.fcm.MyFirebaseMessagingServiceTest;
import com.bravoza.ui.activities.TripDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

public class NotificationFragmentTest extends AppTest {

    @Test
    public void listsOpensTripDeletesOneThenAll() {
        signIn("carrier@example.com", "Password1");
        // trackedTrip plus this push leave two notifications for the carrier. The first row's text
        // comes from the server's record, not from the push message.
        MyFirebaseMessagingServiceTest.trackedTrip(app);
        app.push(false, Map.of("ac", "TRACKING_REQUEST", "title", "Tracking request", "message", "Lakeside asks", "trip_id", "1"));
        app.click("imgMenu");
        app.click("navNotification");
        assertEquals(2, rows());
        assertEquals("Lakeside Freight Co asks to track trip TMI1001.", app.text("txtMessage"));

        // Tapping row 0 opens that trip's details, titled with its code, and imgMenu comes back to
        // the list.
        app.row("rvList", 0, false);
        assertTop(TripDetailsActivity.class);
        assertEquals("TRIP #TMI1001", app.text("title"));
        app.click("imgMenu");

        // The first delete prompt is refused with button2 and both rows stay. The second is
        // confirmed, leaving one row on screen and one record for user 2 on the server.
        app.row("rvList", 1, true);
        app.click("button2");
        assertEquals(2, rows());
        app.row("rvList", 1, true);
        app.click("button1");
        assertEquals(1, rows());
        assertEquals(1, kept());

        // Confirming imgFilter empties the list, shows the empty image, removes the carrier's
        // server records and clears the tray. With nothing left, a second tap opens no dialog.
        app.click("imgFilter");
        app.click("button1");
        assertEquals(0, rows());
        assertTrue(app.view("imgNoData").isShown());
        assertEquals(0, kept());
        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        app.click("imgFilter");
        assertNull("nothing to delete", app.dialog());
    }

    @Test
    public void scrollingLoadsEveryPage() {
        signIn("carrier@example.com", "Password1");
        JsonArray all = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", i);
            n.addProperty("user_id", 2);
            n.addProperty("trip_id", "1");
            n.addProperty("name", "Rosa Miller");
            n.addProperty("message", "Event " + i);
            n.addProperty("sys_time", "2024-06-01 10:00:00");
            n.addProperty("avatar", "");
            all.add(n);
        }
        app.server.data().add("notifications", all);
        app.click("imgMenu");
        app.click("navNotification");
        assertEquals(10, rows());
        app.online(false); // offline the scroll asks nothing and leaves the page for later
        ((RecyclerView) app.view("rvList")).scrollToPosition(9);
        app.pump();
        // Closes the dialog the offline scroll left on screen.
        app.click("button1");
        app.online(true);
        ((RecyclerView) app.view("rvList")).scrollToPosition(0);
        app.pump();
        // Each pass scrolls to the last loaded row, which pulls the next page of ten. With 25
        // stored: end 9 loads rows to 20, end 19 loads the last 5, and end 29 is not below 25, so
        // the loop stops.
        for (int end = 9; end < rows(); end += 10) {
            ((RecyclerView) app.view("rvList")).scrollToPosition(end);
            app.pump();
        }
        assertEquals(25, rows());
    }

    private int rows() {
        return ((RecyclerView) app.view("rvList")).getAdapter().getItemCount();
    }

    /** The carrier's notifications the server keeps. */
    private int kept() {
        int n = 0;
        for (JsonElement e : app.server.data().getAsJsonArray("notifications"))
            if (e.getAsJsonObject().get("user_id").getAsInt() == 2) n++;
        return n;
    }
}
