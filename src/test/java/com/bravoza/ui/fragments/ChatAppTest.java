/*
 * Sets up and drives the chat tests on top of AppTest. It edits the data the test server answers
 * from (users, rooms, messages), saves the sign-in in Pref, launches the app and lets it run until
 * an expected view appears. Helpers read lists by view id name, with -1 meaning the list is not on
 * screen. Touch gestures are built as MotionEvents and dispatched to a RecyclerView. Tests fill
 * the server data before calling signedIn, so the app's first answers already contain it.
 */
package com.bravoza.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.utils.Pref;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** What the chat tests share: the signed-in trucker, waits on answers, and the gestures of a finger. */
public abstract class ChatAppTest extends AppTest {

    /** driver@example.com (user 1) signed in with a licence, on the dashboard. */
    protected void signedIn(boolean paid) {
        // The first user gets the same session and licence that are saved in Pref below, so the
        // server and the app agree on who is signed in.
        JsonObject u = users().get(0).getAsJsonObject();
        u.addProperty("session_id", "s1");
        u.addProperty("license_number", "IL-1");
        Pref.setValue(app.app, "PREF_USER_ID", 1);
        Pref.setValue(app.app, "PREF_SESSION", "s1");
        Pref.setValue(app.app, "pref_license_number", "IL-1");
        if (paid) paid();
        // Launching only after Pref is written lets the app start signed in; waiting for
        // txtCreateTrip makes the dashboard the starting screen of each test that calls this.
        app.launch();
        until(() -> shown("txtCreateTrip"));
    }

    protected JsonArray users() {
        return app.server.data().getAsJsonArray("users");
    }

    protected JsonArray messages() {
        // Creates the messages array on first use, so addMessage and the size checks work on data
        // that has none.
        if (!app.server.data().has("messages")) app.server.data().add("messages", new JsonArray());
        return app.server.data().getAsJsonArray("messages");
    }

    protected void addRoom(int roomId, String type, int other) {
        // JsonParser.parseString accepts this lenient JSON with unquoted keys and single quotes;
        // user 1 is always one of the two members, so the signed-in trucker sees the room.
        app.server.data().getAsJsonArray("rooms").add(JsonParser.parseString(
                "{room_id:" + roomId + ",type:'" + type + "',users:[1," + other + "],sys_time:'2024-01-02 10:00:00'}"));
    }

    protected void addMessage(int id, int roomId, int userId, String type, String message, String imageUrl, String lat, String lng, long hoursAgo) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("room_id", roomId);
        m.addProperty("user_id", userId);
        m.addProperty("type", type);
        m.addProperty("message", message);
        m.addProperty("image_url", imageUrl);
        m.addProperty("latitude", lat);
        m.addProperty("longitude", lng);
        m.addProperty("sys_time", ago(hoursAgo));
        messages().add(m);
    }

    protected static String ago(long hours) {
        // 3600000 ms is one hour, and the long literal keeps the product a long: with hours 5 the
        // stamp is five hours before now, in the default time zone, so relative order holds
        // whenever the test runs.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    /** Lets time pass until the condition holds (answers of a busy server may take a while). */
    protected void until(BooleanSupplier condition) {
        // Checks up to 60 times with 500 ms steps, about 30 s at most; on timeout it returns
        // without failing, so the caller's next assert reports the problem.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) app.waitFor(500);
    }

    protected boolean shown(String id) {
        try {
            // Any RuntimeException from looking up the view counts as not shown.
            return app.view(id).isShown();
        } catch (RuntimeException e) {
            return false;
        }
    }

    protected RecyclerView list(String id) {
        return (RecyclerView) app.view(id);
    }

    protected int rows(String id) {
        // -1 means the list is not on screen; 0 means the list is shown but has no adapter or no
        // items.
        return !shown(id) ? -1 : list(id).getAdapter() == null ? 0 : list(id).getAdapter().getItemCount();
    }

    /** The view idName inside row pos of a list. */
    protected View inRow(String listId, int pos, String idName) {
        RecyclerView rv = list(listId);
        // A row far down has no view holder until the list scrolls to it and pump lets layout run;
        // without that, findViewHolderForAdapterPosition gives null.
        rv.scrollToPosition(pos);
        app.pump();
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        return row.findViewById(app.app.getResources().getIdentifier(idName, "id", app.app.getPackageName()));
    }

    /** Taps item i of the list the top dialog shows. */
    protected void choose(int i) {
        AdapterView<?> items = (AdapterView<?>) app.view("select_dialog_listview");
        items.performItemClick(items.getChildAt(i), i, i);
        app.pump();
    }

    /** A finger drags row pos from the right edge off the left edge; the screen then draws, as a device does. */
    protected void swipeLeft(String listId, int pos) {
        RecyclerView rv = list(listId);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        // Starting at 95% of the width, ten moves of (x0 + 40) / 10 end 40 px past the left edge:
        // for a width of 1000, x0 is 950, each step is 99 and the last move reaches -40, where the
        // UP lands.
        float y = row.getTop() + row.getHeight() / 2f, x0 = rv.getWidth() * 0.95f;
        long t = SystemClock.uptimeMillis();
        touch(rv, t, t, MotionEvent.ACTION_DOWN, x0, y);
        for (int i = 1; i <= 10; i++) touch(rv, t, t + i * 20, MotionEvent.ACTION_MOVE, x0 - i * (x0 + 40) / 10f, y);
        touch(rv, t, t + 220, MotionEvent.ACTION_UP, -40, y);
        // A second of waiting lets the swipe settle before the window is drawn once onto an
        // offscreen bitmap, so any work done while drawing runs as on a device.
        app.waitFor(1000);
        View root = app.top().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A tap near the right end of row pos, where a swiped row shows its buttons. */
    protected void tapRowEnd(String listId, int pos) {
        RecyclerView rv = list(listId);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(rv, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(rv, t, t + 50, MotionEvent.ACTION_UP, x, y);
        app.pump();
    }

    private static void touch(View v, long down, long time, int action, float x, float y) {
        // Every event carries the gesture's shared down time; recycle hands each one back to
        // MotionEvent's pool after dispatch.
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
