/*
 * Checks the chat and broadcast switches on the settings screen by reading the seeded trucker's
 * server record after each click. Each switch flips its own field between 1 and 2 without touching
 * the other. Reopening the screen, or signing out and in again, shows the stored values.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import org.junit.Test;

public class SettingFragmentTest extends SignedInTest {

    /**
     * 1 stands for on and 2 for off, as the checked states asserted at the end of the first test
     * show: chat 2 is unchecked and broadcast 1 is checked.
     */
    private void assertKept(int chat, int broadcast) {
        assertEquals(chat, user().get("chat_notification").getAsInt());
        assertEquals(broadcast, user().get("broadcast_notification").getAsInt());
    }

    @Test
    public void switchesAreKeptByServer() {
        open("navSetting");
        assertEquals("Settings", app.text("title"));
        app.click("switchStatusChat");
        assertKept(1, 2);
        app.click("switchStatusBroadcast");
        assertKept(1, 1);
        app.click("switchStatusChat");
        assertKept(2, 1);

        open("navHomeTrucker");
        open("navSetting");
        assertFalse(((Checkable) app.view("switchStatusChat")).isChecked());
        assertTrue(((Checkable) app.view("switchStatusBroadcast")).isChecked());
    }

    @Test
    public void switchesShowWhatTheServerKeepsAfterSigningInAgain() {
        open("navSetting");
        app.click("switchStatusBroadcast");
        assertKept(2, 1);
        open("navHomeTrucker");
        app.click("switch_status");
        assertEquals(1, user().get("online_status").getAsInt());
        app.click("imgMenu");
        app.click("navLogout");
        // After logout MainActivity is no longer on top, so the next open() signs in again. The
        // switches below then reflect what the server returned at sign-in.
        app.click("button1");

        open("navHomeTrucker");
        assertTrue(((Checkable) app.view("switch_status")).isChecked());
        open("navSetting");
        assertFalse(((Checkable) app.view("switchStatusChat")).isChecked());
        assertTrue(((Checkable) app.view("switchStatusBroadcast")).isChecked());
    }
}
