/*
 * Tests start-up through SplashActivity. It covers the settings sync that fills prefs and cached
 * lists, and the optional and forced update checks driven by the server's settings object. It also
 * covers how missing settings, an unreachable server, a 500 and a stale session are reported. Each
 * test edits app.server.data() or prefs before app.launch(), so the splash's first request sees
 * the changed state.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravoza.models.SyncUserModel;
import com.bravoza.retrofit.ErrorActivity;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class SplashActivityTest extends AppTest {

    @Test
    public void startSyncsSettingsThenOpensActionScreen() {
        app.launch();
        assertTop(ActionActivity.class);
        // Synced values land in prefs: the nearest-gate distance as a string and history_month as
        // an int.
        assertEquals("1", pref("PREF_SUGGEST_NEAREST_GATE_DISTANCE"));
        assertEquals(3, Pref.getValue(app.app, "history_month", 0));
        assertEquals(4, UtilClass.getFeedBackList(app.app).size());
        List<SyncUserModel.DriverType> types = UtilClass.getDriverType(app.app);
        // The cached driver types must be in title order, checked pair by adjacent pair.
        for (int i = 1; i < types.size(); i++) assertTrue(types.get(i - 1).getTitle().compareTo(types.get(i).getTitle()) <= 0);

        app.click("txtSignin");
        assertTop(SignInActivity.class);
        // Back from sign-in returns to ActionActivity, where Sign up is then tapped.
        app.back();
        app.click("txtSignUp");
        assertTop(SignUpActivity.class);
    }

    @Test
    public void newerVersionAsksToUpdate() {
        // Setting app_version to "17" makes the splash offer an update.
        settings().addProperty("app_version", "17");
        app.launch();
        assertEquals(app.app.getString(com.bravoza.R.string.str_new_update_available), dialogMessage());
        app.click("button1");
        // button1 opens a store link for the app's package, and the splash stays on top.
        Intent store = app.external.get(app.external.size() - 1);
        assertTrue(store.getData().toString().contains("com.bravoza.tmitrucker"));
        assertTop(SplashActivity.class);
    }

    @Test
    public void updateDeclinedGoesOn() {
        settings().addProperty("app_version", "17");
        app.launch();
        // button2 declines the update and start-up continues to ActionActivity.
        app.click("button2");
        assertTop(ActionActivity.class);
    }

    @Test
    public void forcedUpdateOpensOnlyTheStore() {
        settings().addProperty("force_update", 1);
        app.launch();
        // force_update sends exactly one intent, to the store, and leaves the splash on top with
        // no dialog.
        assertEquals(1, app.external.size());
        assertTop(SplashActivity.class);
        assertEquals(null, app.dialog());
    }

    @Test
    public void failBodyShowsItsMessage() {
        // Without a settings object, the server's failure message is shown and start-up stops.
        app.server.data().remove("settings");
        app.launch();
        assertEquals("The app settings are not available. Please try again later.", dialogMessage());
        assertTop(SplashActivity.class);
    }

    @Test
    public void unreachableServerShowsTheError() {
        // Pointing server.url at local port 9 makes the request fail. The dialog text includes the
        // address, and OK closes the app.
        System.setProperty("server.url", "http://127.0.0.1:9/wp-json/");
        app.launch();
        assertTrue(dialogMessage().contains("127.0.0.1"));
        app.click("button1");
        assertTrue(app.top() == null || app.top().isFinishing());
    }

    @Test
    public void serverErrorShowsItThenCloses() throws Exception {
        serverFails();
        app.launch();
        // A 500 is shown through ErrorActivity, and its OK ends the app.
        assertTop(ErrorActivity.class);
        assertEquals("Server error (500). Please try again later.", dialogMessage());
        app.click("button1");
        assertTrue(app.top() == null || app.top().isFinishing());
    }

    @Test
    public void sessionEndedElsewhereReturnsToActionScreen() {
        // A saved user id, a session the server does not hold and a licence make the splash try
        // that session. The rejection goes through ErrorActivity, and OK clears the user id and
        // returns to ActionActivity.
        Pref.setValue(app.app, "PREF_USER_ID", 1);
        Pref.setValue(app.app, "PREF_SESSION", "stale");
        Pref.setValue(app.app, "pref_license_number", "IL-1");
        app.launch();
        assertTop(ErrorActivity.class);
        app.click("button1");
        assertTop(ActionActivity.class);
        assertEquals(0, Pref.getValue(app.app, "PREF_USER_ID", 0));
    }

    private JsonObject settings() {
        return app.server.data().getAsJsonObject("settings");
    }
}
