/*
 * Tests the trip history list with trips written straight into the server's trips array by the
 * public trip helper, which openHistory then shows after a sign-in. The list defaults to the last
 * seven days, newest first, ten trips per page. It loads the next page when scrolled to its last
 * row, and the filter sheet narrows by dates and status and reloads from page one. Row text is
 * read through column, which scrolls each row into view before reading it.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.tools.AppDriver;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TripHistoryFragmentTest extends AppTest {
    /**
     * The server's timestamp format, used for start_time and every timeline sys_time.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Stores a trip of the seeded trucker as the trip endpoints keep it, with the timeline its status implies. */
    public static JsonObject trip(AppDriver app, int id, LocalDateTime start, String status) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        // The trip code is TMI followed by 1000 + id, so id 13 becomes TMI1013.
        t.addProperty("code", "TMI" + (1000 + id));
        t.addProperty("user_id", 1);
        t.addProperty("business_id", 101);
        t.addProperty("status", status);
        t.addProperty("tracking_status", "0");
        t.addProperty("start_time", TIME.format(start));
        // v and k are parallel arrays, with value i stored under key i, so both must keep the same
        // length and order.
        String[] v = {"Pickup " + id, "41.8787", "-87.6403", "Dropoff " + id, "41.9742", "-87.9073", "Gate 3, Dropoff " + id, "41.9752", "-87.9063", "2"};
        String[] k = {"pickup_address", "pickup_latitude", "pickup_longitude", "dropoff_address", "dropoff_latitude", "dropoff_longitude",
                "shipping_address", "shipping_latitude", "shipping_longitude", "shipping_feedback"};
        for (int i = 0; i < k.length; i++) t.addProperty(k[i], v[i]);
        JsonArray steps = new JsonArray();
        // The timeline holds every step up to and including status: "40" gives 10, 20, 30, 40 and
        // "-1" gives 10 then -1. An unlisted status makes indexOf return -1, so subList(0, 0) is
        // empty.
        List<String> done = status.equals("-1") ? List.of("10", "-1") : List.of("10", "20", "30", "40", "50").subList(0, List.of("10", "20", "30", "40", "50").indexOf(status) + 1);
        for (int i = 0; i < done.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("status", done.get(i));
            // Timeline steps are 20 minutes apart, counted from the trip start.
            s.addProperty("sys_time", TIME.format(start.plusMinutes(20 * i)));
            s.addProperty("name", "Dan Walker");
            steps.add(s);
        }
        t.add("trackings", steps);
        t.add("locations", new JsonArray());
        // Creates the trips array on first use so the add below has a target.
        if (!app.server.data().has("trips")) app.server.data().add("trips", new JsonArray());
        app.server.data().getAsJsonArray("trips").add(t);
        return t;
    }

    /** Signs the seeded trucker (licence given) in and opens Trip History from the drawer. */
    public static void openHistory(AppDriver app) {
        // The seeded trucker gets a licence number before signing in, and the assertion below then
        // requires MainActivity on top.
        app.server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("license_number", "DL12345");
        app.launch();
        app.click("txtSignin");
        app.type("edtEmailId", "driver@example.com");
        app.type("edtPWD", "Password1");
        app.click("txt_login");
        assertEquals(MainActivity.class, app.top().getClass());
        app.click("imgMenu");
        app.click("navTripHistoryTrucker");
    }

    private static LocalDateTime day(int daysBack, int hour) {
        // Counts back from today's midnight. A negative daysBack gives a later day, so day(-1, 0)
        // is tomorrow at 00:00.
        return LocalDate.now().minusDays(daysBack).atTime(hour, 0);
    }

    private int rows() {
        return ((RecyclerView) app.view("tripRecycler")).getAdapter().getItemCount();
    }

    /** The text of view id in each row, first to last (scrolling through the list). */
    private List<String> column(String id) {
        RecyclerView list = (RecyclerView) app.view("tripRecycler");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling the main looper first lets row i be laid out; otherwise
            // findViewHolderForAdapterPosition gives no holder for it.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The view id is resolved from its name at run time through getIdentifier.
            out.add(((TextView) row.findViewById(app.app.getResources().getIdentifier(id, "id", app.app.getPackageName()))).getText().toString());
        }
        return out;
    }

    private static String shown(LocalDate d) {
        // The same month-day-year form the range label uses.
        return d.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    @Test
    public void lastWeekNewestFirstAndNextPageOnScroll() {
        // Thirteen trips, ten hours apart, starting six days ago, so trip 13 is the newest. Its
        // status 30 shows as Picked Up.
        for (int i = 1; i <= 13; i++) trip(app, i, LocalDateTime.now().minusDays(6).plusHours(10 * i), i == 13 ? "30" : "50");
        openHistory(app);
        assertEquals("History from " + shown(LocalDate.now().minusDays(7)) + " to " + shown(LocalDate.now()), app.text("txtFilterRange"));
        assertEquals(10, rows());
        assertEquals("Pickup 13", app.text("tripSource"));
        assertEquals("Picked Up", app.text("txtStatus"));
        app.online(false); // offline the scroll asks nothing and leaves the page for later
        app.scroll("tripRecycler", 9);
        app.click("button1");
        app.online(true);
        // Scrolling back to the top and then to row 9 again fetches the page left for later,
        // bringing the count to 13 with trip 1 last.
        app.scroll("tripRecycler", 0);
        app.scroll("tripRecycler", 9);
        assertEquals(13, rows());
        assertEquals("Pickup 1", column("tripSource").get(12));
    }

    @Test
    public void filterByDatesAndStatusReloadsFromPageOne() {
        // Two trips a day, at 8 and 9, from 12 days back to today, with every third one cancelled.
        // The default seven days cover i = 10 to 25, which is 16 trips over two pages.
        for (int i = 0; i < 26; i++) trip(app, i + 1, day(12 - i / 2, 8 + i % 2), i % 3 == 2 ? "-1" : "50");
        openHistory(app);
        app.scroll("tripRecycler", 9);
        assertEquals(16, rows());

        app.click("imgFilter");
        app.touch("edtFromDate");
        app.date(LocalDate.now().minusDays(3).toString());
        app.click("button1");
        app.touch("edtToDate");
        app.date(LocalDate.now().minusDays(1).toString());
        app.click("button1");
        app.click("chkCancelled");
        app.click("txtApply");
        // Three to one days back covers i = 18 to 23. The cancelled ones among them are i = 20 and
        // 23, which are trips 21 and 24, shown newest first.
        assertEquals("History from " + shown(LocalDate.now().minusDays(3)) + " to " + shown(LocalDate.now().minusDays(1)), app.text("txtFilterRange"));
        assertEquals(Arrays.asList("Pickup 24", "Pickup 21"), column("tripSource"));
        assertEquals(Arrays.asList("Cancelled", "Cancelled"), column("txtStatus"));

        app.click("imgFilter");
        app.click("chkCancelled");
        app.click("chkPending");
        app.click("txtApply");
        // No trip in the range has the pending status 10, so the list is empty.
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, app.view("imgNoData").getVisibility());

        app.click("imgFilter");
        // Checking All unchecks Pending, and every status in the three-day range gives the six
        // trips i = 18 to 23.
        app.click("chkAll");
        assertEquals(false, ((android.widget.CheckBox) app.view("chkPending")).isChecked());
        app.click("txtApply");
        assertEquals(6, rows());
        assertEquals(View.GONE, app.view("imgNoData").getVisibility());
    }

    @Test
    public void statusTextForEachCode() {
        String[] codes = {"10", "20", "30", "40", "50", "-1"};
        // Trips run hourly a day back, so the list is newest first and reverses the codes. Status
        // 20 shows an empty text.
        for (int i = 0; i < codes.length; i++) trip(app, i + 1, day(1, 8 + i), codes[i]);
        openHistory(app);
        assertEquals(Arrays.asList("Cancelled", "Completed", "Arrived at Drop Off", "Picked Up", "", "Pending"), column("txtStatus"));
    }

    @Test
    public void defaultRangeIsTheLastSevenDaysUpToToday() {
        trip(app, 1, day(8, 23), "50");
        trip(app, 2, day(7, 0), "50");
        trip(app, 3, day(0, 23), "50");
        trip(app, 4, day(-1, 0), "50");
        openHistory(app);
        // Day 8 at 23:00 and tomorrow at 00:00 fall outside the range, while seven days back at
        // 00:00 and today at 23:00 fall inside it. The range is whole days from seven days ago
        // through today.
        assertEquals(Arrays.asList("Pickup 3", "Pickup 2"), column("tripSource"));
    }

    @Test
    public void pagingGoesOnToTheLastPageAndStopsThere() {
        // Twenty-five trips a minute apart. Scrolling to rows 9 and 19 loads pages two and three,
        // which hold 10 and 5 trips.
        for (int i = 1; i <= 25; i++) trip(app, i, day(5, 0).plusMinutes(i), "50");
        openHistory(app);
        app.scroll("tripRecycler", 9);
        app.scroll("tripRecycler", 19);
        assertEquals(25, rows());
        for (int i = 26; i <= 35; i++) trip(app, i, day(5, 1).plusMinutes(i), "50"); // a page 4 now exists
        // After a short last page no more pages are fetched, so the count stays 25 even though the
        // server now holds 35.
        app.scroll("tripRecycler", 0);
        app.scroll("tripRecycler", 24);
        assertEquals(25, rows());
    }

    /** The filter sheet open when the device turns: the screen goes on, the sheet closes. */
    @Test
    public void turningWithTheFilterOpen() {
        openHistory(app);
        app.click("imgFilter");
        app.rotate();
        app.pump();
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(null, app.dialog());
    }
}
