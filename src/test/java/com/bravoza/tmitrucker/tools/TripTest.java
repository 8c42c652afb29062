package com.bravoza.tmitrucker.tools;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.ui.service.LocationUpdatesServiceNew;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Tests of the active trip: the carrier signed in, with a trip from Union Station to McCormick Place. */
public abstract class TripTest extends AppTest {
    protected static final double[] PICKUP = {41.8787, -87.6403};
    protected static final double[] NEAR = {41.862, -87.625};        // 0.87 mi from the drop-off (1.41 km)
    protected static final double[] AT_DROPOFF = {41.853, -87.617};  // 0.13 mi from it

    @Before
    public void freshDevice() {
        // statics of the service outlive one test's app
        LocationUpdatesServiceNew.location = null;
        LocationUpdatesServiceNew.interval = 0;
        FirebaseDatabase.VALUES.clear();
    }

    /** Signs the carrier in, offline, at the pickup, creates the trip on the server and opens the dashboard again. */
    protected void onTrip() {
        app.location(PICKUP[0], PICKUP[1]);
        app.server.data().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("online_status", 0);
        signIn("carrier@example.com", "Password1");
        assertEquals(1000, post("trip/create", "business_id", "0", "sys_time", "2026-01-01 10:00:00",
                "pickup_address", "Union Station, Chicago, IL", "pickup_latitude", "41.8787", "pickup_longitude", "-87.6403",
                "dropoff_address", "McCormick Place, Chicago, IL", "dropoff_latitude", "41.8514", "dropoff_longitude", "-87.6157").get("code").getAsInt());
        dashboard();
    }

    protected void dashboard() {
        app.click("imgMenu");
        app.click("navHomeTrucker");
    }

    /** A fix some seconds after the last one (the service takes one each 5 s at most). */
    protected void moveTo(double[] point) {
        app.waitFor(5000);
        app.location(point[0], point[1]);
    }

    /** A request of the carrier (user 2) to the replacement server, or of a business when user is a business id. */
    protected JsonObject post(String ep, String... fields) {
        return postAs(2, ep, fields);
    }

    protected JsonObject postAs(int user, String ep, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + "v4/" + ep + "/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("user-id", String.valueOf(user));
            for (JsonElement u : app.server.data().getAsJsonArray("users")) {
                if (u.getAsJsonObject().get("user_id").getAsInt() == user) c.setRequestProperty("session-id", u.getAsJsonObject().get("session_id").getAsString());
            }
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's newest trip. */
    protected JsonObject trip() {
        JsonArray trips = app.server.data().getAsJsonArray("trips");
        return trips.get(trips.size() - 1).getAsJsonObject();
    }

    protected String tripField(String key) {
        return trip().get(key).getAsString();
    }

    /** The trip's timeline: the status of each step. */
    protected String timeline() {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : trip().getAsJsonArray("trackings")) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("status").getAsString());
        return sb.toString();
    }

    /** A gate pinned on an earlier trip to the same drop-off (what trip/arrived_at_dropoff keeps). */
    protected void gate(int id, double lat, double lng, String address, String feedbackId) {
        if (!app.server.data().has("gates")) app.server.data().add("gates", new JsonArray());
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("trip_id", 900 + id);
        g.addProperty("dropoff_address", "McCormick Place, Chicago, IL");
        g.addProperty("latitude", String.valueOf(lat));
        g.addProperty("longitude", String.valueOf(lng));
        g.addProperty("address", address);
        g.addProperty("feedback_id", feedbackId);
        app.server.data().getAsJsonArray("gates").add(g);
    }
}
