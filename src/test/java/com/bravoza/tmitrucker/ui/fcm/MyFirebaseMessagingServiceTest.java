/*
 * Tests how pushed data messages are handled with the app in front and in the background. In
 * front, the notification has no tap target and the open screen reacts instead, by showing a
 * dialog, updating a chat or returning to the dashboard. In the background, tapping the
 * notification opens the matching screen. The notification ids the assertions use are the push's
 * trip_id or room_id. Events on the server side are caused by posting to the replacement server as
 * trucker 2.
 */
package com.bravoza.tmitrucker.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.tools.AppDriver;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.activities.MessageActivity;
import com.bravoza.ui.activities.TripDetailsActivity;
import com.bravoza.utils.Pref;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void trackingRequestInFrontShowsMessageAndRequest() {
        signIn("carrier@example.com", "Password1");
        // This creates trip 1 and a tracking request for it, so the push refers to a request the
        // server holds.
        trackedTrip(app);
        push(true, "ac", "TRACKING_REQUEST", "title", "Tracking request", "message", "Lakeside asks to track TMI1001.", "trip_id", "1");
        // In front, the notification gets no content intent, and the message appears as a dialog
        // instead.
        assertNull("no tap target in front", app.notification(1).contentIntent);
        assertEquals("Lakeside asks to track TMI1001.", dialogMessage());
        app.click("button1");
        // After the dialog is dismissed, the accept control is shown so the carrier can answer the
        // request.
        assertTrue(app.view("txtAccept").isShown());
    }

    @Test
    public void trackingRequestInBackgroundOpensMainFromTheNotification() {
        signIn("carrier@example.com", "Password1");
        trackedTrip(app);
        push(false, "ac", "TRACKING_REQUEST", "title", "Tracking request", "message", "Lakeside asks to track TMI1001.", "trip_id", "1");
        // In the background, nothing shows until the notification is tapped, which opens
        // MainActivity with the same dialog.
        assertNull(app.dialog());
        assertTrue(app.tapNotification(1));
        assertTop(MainActivity.class);
        assertEquals("Lakeside asks to track TMI1001.", dialogMessage());
        app.click("button1");
        assertTrue(app.view("txtAccept").isShown());
    }

    @Test
    public void chatMessageReachesOpenRoomThenRoomList() {
        // The room is seeded before sign-in, and paid() makes Messages open the room list rather
        // than the subscription screen.
        chatRoom();
        signIn("carrier@example.com", "Password1");
        paid();
        app.click("imgMenu");
        app.click("navMessages");
        app.row("rvTruckerRooms", 1, false);
        assertTop(MessageActivity.class);
        // Room 2 is open, so its list grows from the seeded message to 2, and the notification
        // gets no tap target.
        push(true, chat("MESSAGE_RECEIVED", "2", "2", "I am at gate 3"));
        assertEquals(2, rows("messages_recycler"));
        assertNull(app.notification(2).contentIntent);
        // imgMenu leaves the room for the room list, where row 1 then shows the newer message.
        app.click("imgMenu");
        push(true, chat("MESSAGE_RECEIVED", "2", "3", "Gate 3 is closed"));
        assertEquals("Gate 3 is closed", ((android.widget.TextView) row("rvTruckerRooms", 1).findViewById(com.bravoza.R.id.txtMessage)).getText().toString());
    }

    @Test
    public void chatPushesInFrontTouchOnlyTheirRoom() {
        chatRoom();
        signIn("carrier@example.com", "Password1");
        // On the dashboard no room is open, yet a notification is still posted for room 2.
        push(true, chat("MESSAGE_RECEIVED", "2", "2", "Seen on the dashboard"));
        assertTop(MainActivity.class);
        assertNotNull(app.notification(2));
        paid();
        app.click("imgMenu");
        app.click("navMessages");
        app.row("rvTruckerRooms", 1, false);
        // A message for room 5 leaves the open room 2 at its single seeded message.
        push(true, chat("MESSAGE_RECEIVED", "5", "3", "For another room"));
        assertEquals(1, rows("messages_recycler"));
        // Deleting conversation 1 of room 2 empties the open room and keeps the user on
        // MessageActivity.
        push(true, "ac", "DELELE_CONVERSATION", "room_id", "2", "conversation_id", "1", "message", "deleted", "title", "Dan Walker");
        assertTop(MessageActivity.class);
        assertEquals(0, rows("messages_recycler"));
    }

    @Test
    public void tripPushInFrontFromAnotherScreenReturnsToTheSyncedDashboard() {
        signIn("carrier@example.com", "Password1");
        trackedTrip(app);
        app.click("imgMenu");
        app.click("navHomeTrucker");
        app.click("txtTripDetails");
        assertTop(TripDetailsActivity.class);
        // The server cancels the trip as another party would, and the in-front push then leaves
        // TripDetailsActivity for MainActivity. After the dialog, the dashboard offers to create a
        // trip, showing that it synced without the cancelled trip.
        post(app, "trip/cancel/", "trip_id=1&sys_time=2024-06-01 10:09:00");
        push(true, "ac", "CANCELLED_TRIP", "title", "Trip cancelled", "message", "Trip TMI1001 was cancelled.", "trip_id", "1");
        assertTop(MainActivity.class);
        assertEquals("Trip TMI1001 was cancelled.", dialogMessage());
        app.click("button1");
        assertTrue(app.view("txtCreateTrip").isShown());
    }

    /** The app not running: each notification opens its own content; a chat one opens the room over the room list. */
    @Test
    public void backgroundNotificationsOpenTheirOwnContent() {
        chatRoom();
        // This signs the carrier in without the UI: a session id on server user 2 and in the
        // preferences, plus a licence, so each tap opens content directly.
        JsonObject me = app.server.data().getAsJsonArray("users").get(1).getAsJsonObject();
        me.addProperty("session_id", "s-2");
        Pref.setValue(app.app, "PREF_USER_ID", 2);
        Pref.setValue(app.app, "PREF_SESSION", "s-2");
        Pref.setValue(app.app, "pref_license_number", "IL-D1234567");
        paid();
        push(false, "ac", "STOP_TRACKING", "title", "Tracking stopped", "message", "Tracking of TMI1001 stopped.", "trip_id", "7");
        push(false, chat("MESSAGE_RECEIVED", "2", "2", "Are you there?"));
        Map<String, String> broadcast = chat("BROADCAST_MESSAGE_RECEIVED", "1", "3", "Road closed on I-90");
        // room_type 10 overrides the 20 that chat() sets, which makes this a broadcast in room 1.
        broadcast.put("room_type", "10");
        push(false, broadcast);
        push(false, "ac", "DELELE_CONVERSATION", "title", "Dan Walker", "message", "A message was deleted.", "room_id", "4");
        // A deletion push in the background gets a tap target.
        assertNotNull(app.notification(4).contentIntent);
        push(false, "ac", "UNKNOWN", "title", "x", "message", "y", "trip_id", "9");
        // An unknown action posts no notification at all.
        assertNull(app.notification(9));

        // The chat notification opens Dan's room. imgMenu then shows MainActivity with the
        // Messages room list under it.
        assertTrue(app.tapNotification(2));
        assertTop(MessageActivity.class);
        assertEquals("Dan Walker", app.text("title"));
        app.click("imgMenu");
        assertTop(MainActivity.class);
        assertTrue("the room list stays under the room", app.view("rvTruckerRooms").isShown());
        assertEquals("Messages", app.text("title"));

        // The stopped-tracking notification opens on its message dialog.
        assertTrue(app.tapNotification(7));
        assertEquals("Tracking of TMI1001 stopped.", dialogMessage());
        app.click("button1");

        // The broadcast notification opens MessageActivity marked as a broadcast, with the push's
        // user_id 1 as its user.
        assertTrue(app.tapNotification(1));
        assertTop(MessageActivity.class);
        assertTrue(app.top().getIntent().getBooleanExtra("IS_BROADCAST", false));
        assertEquals(1, app.top().getIntent().getIntExtra("ARG_USER_ID", 0));
    }

    /** Unpaid, a tapped chat or broadcast notification shows the subscription under the Messages header, not the chat. */
    @Test
    public void unpaidChatNotificationsShowTheSubscription() {
        chatRoom();
        signIn("carrier@example.com", "Password1");
        push(false, chat("MESSAGE_RECEIVED", "2", "2", "Are you there?"));
        Map<String, String> broadcast = chat("BROADCAST_MESSAGE_RECEIVED", "1", "3", "Road closed on I-90");
        broadcast.put("room_type", "10");
        push(false, broadcast);
        // Without paid(), both the chat notification (2) and the broadcast one (1) open
        // MainActivity on the pay screen under the Messages title.
        for (int id : new int[]{2, 1}) {
            assertTrue(app.tapNotification(id));
            assertTop(MainActivity.class);
            assertTrue(app.view("txtPayNow").isShown());
            assertEquals("Messages", app.text("title"));
        }
    }

    /**
     * Builds a chat push as user 1 for the given action and room. The id doubles as the minute of
     * sys_time, so id "2" dates the message at 11:02, after the seeded 11:00 message.
     */
    private static Map<String, String> chat(String ac, String roomId, String id, String message) {
        Map<String, String> m = map("ac", ac, "title", "Dan Walker", "message", message, "room_id", roomId, "room_type", "20", "name", "Dan Walker",
                "avatar", "", "id", id, "user_id", "1", "type", "10");
        // Put after map() so sys_time can be derived from the id.
        m.put("sys_time", "2024-06-01 11:0" + id + ":00");
        return m;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        // Arguments are read as key, value pairs. A repeated key keeps its first position with the
        // last value.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private void push(boolean inFront, String... kv) {
        // The varargs form builds the map, and the other form pushes a map that has been altered
        // after it was built.
        app.push(inFront, map(kv));
    }

    private void push(boolean inFront, Map<String, String> data) {
        app.push(inFront, data);
    }

    private int rows(String list) {
        // This counts the adapter's items, including rows that are not laid out on screen.
        return ((RecyclerView) app.view(list)).getAdapter().getItemCount();
    }

    private View row(String list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // reads only visible rows.
        return ((RecyclerView) app.view(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A trucker room between the seeded truckers (room 2) with one message from Dan; the chat's help already seen. */
    private void chatRoom() {
        // Marks the chat's help as already seen, so the room opens without it.
        Pref.setValue(app.app, "FIRST_TIME_CHAT", true);
        JsonObject d = app.server.data();
        // Gson parses leniently here, allowing unquoted keys and single quotes. Room 2 holds users
        // 1 and 2.
        d.getAsJsonArray("rooms").add(JsonParser.parseString("{room_id:2,type:'20',name:'',avatar:'',users:[1,2],sys_time:'2024-06-01 10:00:00'}"));
        // The messages array is created only if the seed data lacks one.
        if (!d.has("messages")) d.add("messages", new JsonArray());
        d.getAsJsonArray("messages").add(JsonParser.parseString("{id:1,room_id:2,user_id:1,type:'10',message:'Hi Rosa',image_url:'',latitude:'',longitude:'',sys_time:'2024-06-01 11:00:00'}"));
    }

    /** Trip 1 of the signed-in carrier, which Lakeside Freight Co (101) asks to track. */
    public static void trackedTrip(AppDriver app) {
        // Business 101 is named on the trip, and the tracking request then names the carrier by
        // licence number.
        post(app, "trip/create/", "business_id=101&sys_time=2024-06-01 10:00:00&pickup_address=Union Station&pickup_latitude=41.8787"
                + "&pickup_longitude=-87.6403&dropoff_address=Navy Pier&dropoff_latitude=41.8917&dropoff_longitude=-87.6086");
        post(app, "trip/tracking_request/", "license_number=IL-D1234567&sys_time=2024-06-01 10:06:00");
    }

    /** A server event as another party or the trucker's other device causes it: a call to the server's API as trucker 2. */
    public static String post(AppDriver app, String path, String form) {
        // Fails the calling test unless the server answers with code 1000, and returns the raw
        // body.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + "v4/" + path).openConnection();
            // With output enabled and no method set, HttpURLConnection sends a POST.
            c.setDoOutput(true);
            c.setRequestProperty("user-id", "2");
            // The session id is read from the second seeded user, the one signed in as user-id 2.
            c.setRequestProperty("session-id", app.server.data().getAsJsonArray("users").get(1).getAsJsonObject().get("session_id").getAsString());
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The body serves as the failure message, so a rejected call shows the server's
            // answer.
            assertTrue(body, body.contains("\"code\":1000"));
            return body;
        } catch (java.io.IOException e) {
            // An IOException, which includes an HTTP error status from getInputStream, fails the
            // test with its cause.
            throw new AssertionError(e);
        }
    }
}
