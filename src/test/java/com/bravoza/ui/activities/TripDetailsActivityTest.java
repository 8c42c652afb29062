/*
 * Tests the trip details screen opened from trip history. It checks the header texts, the status
 * timeline list, the map markers and route, and the coordinate link. It also checks that each
 * timeline row's optional views stay right when rows are rebound. Trips are seeded with
 * TripHistoryFragmentTest.trip and the history is opened with openHistory. column and shown walk
 * the timeline one row at a time, scrolling and idling the main looper so each row is bound before
 * it is read.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.bravoza.tmitrucker.ui.fragments.TripHistoryFragmentTest.openHistory;
import static com.bravoza.tmitrucker.ui.fragments.TripHistoryFragmentTest.trip;

public class TripDetailsActivityTest extends AppTest {

    /** The text of view id in each timeline row. */
    private List<String> column(int id) {
        RecyclerView list = (RecyclerView) app.view("tripStatusRecycler");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row off screen has no holder until it is scrolled to and laid out. Without these
            // two steps, findViewHolderForAdapterPosition would return null.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** 1 where view id shows in a row, 0 where not, row after row as a person scrolls down. */
    private String shown(int id) {
        RecyclerView list = (RecyclerView) app.view("tripStatusRecycler");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // For example, rows showing, hidden and showing the view give "101".
            out.append(list.findViewHolderForAdapterPosition(i).itemView.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return out.toString();
    }

    @Test
    public void historyRowOpensTheTripWithItsTimelineAndRoute() {
        trip(app, 1, LocalDate.now().minusDays(1).atTime(9, 0), "50");
        openHistory(app);
        app.row("tripRecycler", 0, false);
        assertTop(TripDetailsActivity.class);
        assertEquals("TRIP #TMI1001", app.text("title"));
        assertEquals("Dan Walker", app.text("txtDriverName"));
        assertEquals("Lakeside Freight Co", app.text("txtBusinessName"));
        // A trip with status "50" yields these four timeline steps.
        assertEquals(Arrays.asList("Trip created", "Trip started", "Pinpointed shipping/receiving gate", "Dropped off – trip completed"),
                column(R.id.txtTripStatusName));
        assertEquals("Correct gate, tight turn", ((TextView) ((RecyclerView) app.view("tripStatusRecycler"))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtTripStatusFeedback)).getText().toString());

        // The one-element array lets the callback store the map it is handed.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((TripDetailsActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        app.pump();
        // Two markers are placed. The route starts at the second marker's latitude and ends at the
        // first marker's longitude.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(new LatLng(41.9742, -87.9073), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(41.8787, -87.6403), map[0].getMarkers().get(1).getPosition());
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        assertEquals(41.8787, route.get(0).latitude, 1e-4);
        assertEquals(-87.9073, route.get(route.size() - 1).longitude, 1e-4);

        // Tapping the coordinates in row 3 asks first. button1 then opens a maps link with the
        // coordinates and the label "Dropoff 1".
        app.row("tripStatusRecycler", 3, "txtTripLatLong");
        app.click("button1");
        Intent maps = app.external.get(app.external.size() - 1);
        assertEquals("http://maps.google.com/maps?q=loc:41.9742,-87.9073 (Dropoff 1)", maps.getData().toString());
        app.click("imgMenu");
        // After imgMenu, the history list is showing again.
        assertEquals(View.VISIBLE, app.view("tripRecycler").getVisibility());
    }

    @Test
    public void timelineLabelForEachCodeWithoutArrivedAtPickup() {
        JsonObject t = trip(app, 1, LocalDate.now().minusDays(1).atTime(9, 0), "50");
        JsonArray steps = new JsonArray();
        // Three rounds of the same ten codes give 30 steps, all dated yesterday at 10:00.
        for (int round = 0; round < 3; round++) for (String code : new String[]{"10", "110", "130", "120", "20", "30", "140", "40", "50", "-1"}) {
            JsonObject s = new JsonObject();
            s.addProperty("status", code);
            s.addProperty("sys_time", LocalDate.now().minusDays(1) + " 10:00:00");
            s.addProperty("name", "Lakeside Freight Co");
            steps.add(s);
        }
        t.add("trackings", steps);
        openHistory(app);
        app.row("tripRecycler", 0, false);
        List<String> labels = Arrays.asList("Trip created", "Tracking requested by business", "Tracking denied", "Tracking accepted", "Trip started",
                "Tracking stopped", "Pinpointed shipping/receiving gate", "Dropped off – trip completed", "Cancelled");
        List<String> three = new ArrayList<>(labels);
        three.addAll(labels);
        three.addAll(labels);
        // One code in each round produces no row, so the list has 27 rows: nine labels repeated
        // three times.
        assertEquals(three, column(R.id.txtTripStatusName));
        // rows a scroll binds again keep only their own coordinates, feedback and connector
        assertEquals("000010110".repeat(3), shown(R.id.txtTripLatLong));
        assertEquals("000000100".repeat(3), shown(R.id.txtTripStatusFeedback));
        // The connector line shows on every row except the last of the 27.
        assertEquals("1".repeat(26) + "0", shown(R.id.txtLine));
    }
}
