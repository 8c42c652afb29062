/*
 * Checks that the online switch is stored in the carrier's online_status on the server and read
 * back after app.restart, both when turned on and when turned off. The value is seeded to 0 first
 * so the starting state is known.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MakeTripFragmentTest extends AppTest {

    @Test
    public void onlineSwitchIsKeptByTheServerAndShownAfterRestart() {
        // Index 1 of the server's users is the carrier signed in below. The test keeps this
        // JsonObject and reads it after each click, so it relies on the server updating that same
        // object.
        JsonObject carrier = app.server.data().getAsJsonArray("users").get(1).getAsJsonObject();
        carrier.addProperty("online_status", 0);
        signIn("carrier@example.com", "Password1");
        assertFalse(switchOn());

        app.click("switch_status");
        assertEquals(1, carrier.get("online_status").getAsInt());
        app.restart();
        assertTop(MainActivity.class);
        assertTrue(switchOn());

        app.click("switch_status");
        assertEquals(0, carrier.get("online_status").getAsInt());
        app.restart();
        assertFalse(switchOn());
    }

    private boolean switchOn() {
        return ((Checkable) app.view("switch_status")).isChecked();
    }
}
