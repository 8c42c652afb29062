/*
 * Drives sign-in against the fake server's users array. It covers the validation messages, the
 * licence step on TaxIDActivity, the prompt when the account already has a session on another
 * device, and the routing decided by license_number. user() returns the live JsonObject inside the
 * server data. Edits made to it before signing in therefore change what the server answers, and
 * reads made afterwards show what the server stored.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.utils.Pref;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SignInActivityTest extends AppTest {

    @Test
    public void signInGiveTheLicenceThenMainAndRestartGoesStraightThere() {
        signIn("driver@example.com", "Password1");
        assertTop(TaxIDActivity.class);
        app.type("edtTaxID", "IL-9988");
        // Tapping the logo offers picture sources. Picking row 0 leads to an upload, shown by an
        // avatar path starting with files/.
        app.click("user_logo");
        app.row("select_dialog_listview", 0, false); // camera
        app.click("txtContinue");
        assertTop(MainActivity.class);
        JsonObject u = user("driver@example.com");
        assertEquals("IL-9988", u.get("license_number").getAsString());
        assertTrue(u.get("avatar").getAsString().startsWith("files/"));
        // PREF_AVATAR holds the full URL: the server's Google base URL plus the stored path.
        assertEquals(app.server.googleUrl() + u.get("avatar").getAsString(), pref("PREF_AVATAR"));
        assertEquals("IL-9988", pref("pref_license_number"));
        assertEquals("Dashboard", app.text("title"));
        assertEquals("Create Trip", app.text("txtCreateTrip"));
        app.click("imgMenu");
        assertEquals("Dan Walker", app.text("txtDrawerName"));
        assertEquals("Owner operator", app.text("txtDrawerDriverType"));

        // After a restart, the saved session and licence skip sign-in and open the main screen
        // directly.
        app.restart();
        assertTop(MainActivity.class);
        assertEquals("Dashboard", app.text("title"));
    }

    @Test
    public void signInMistakesShowTheirMessagesAndSendNothing() {
        app.launch();
        app.click("txtSignin");
        // Each row is email, password and expected dialog text. The first four fail local checks;
        // the last passes them and is refused by the server.
        String[][] cases = {
                {"", "Password1", s(R.string.str_enter_email)},
                {"driver@example", "Password1", s(R.string.str_invalid_email)},
                {"driver@example.com", "", s(R.string.str_enter_password)},
                {"driver@example.com", "Pass123", s(R.string.str_password_should_8_digit)},
                {"driver@example.com", "Password2", "Invalid email or password"}};
        for (String[] c : cases) {
            app.type("edtEmailId", c[0]);
            app.type("edtPWD", c[1]);
            app.click("txt_login");
            assertEquals(c[2], dialogMessage());
            app.click("button1");
            assertTop(SignInActivity.class);
        }
        // After all five attempts the account still has an empty session_id and no user id is
        // saved, so none of them signed in.
        assertEquals("", user("driver@example.com").get("session_id").getAsString());
        assertEquals(0, Pref.getValue(app.app, "PREF_USER_ID", 0));
    }

    @Test
    public void signedInElsewhereAsksThenEndsTheOtherSession() {
        // Giving the account another device's session and push id makes the server report it as
        // signed in elsewhere.
        JsonObject u = user("carrier@example.com");
        u.addProperty("session_id", "other-session");
        u.addProperty("push_id", "other-device");
        signIn("carrier@example.com", "Password1");
        assertEquals("You are logged in on another device. Do you want to log out from there?", dialogMessage());
        // button2 declines: sign-in stays on screen and the other session is left as it was.
        app.click("button2");
        assertTop(SignInActivity.class);
        assertEquals("other-session", u.get("session_id").getAsString());

        // Trying again and accepting with button1 replaces the session, and the new session and
        // push ids are saved in prefs.
        app.click("txt_login");
        app.click("button1");
        assertTop(MainActivity.class);
        assertNotEquals("other-session", u.get("session_id").getAsString());
        assertEquals(u.get("session_id").getAsString(), pref("PREF_SESSION"));
        assertEquals(u.get("push_id").getAsString(), pref("PREF_PUSH_ID"));
    }

    @Test
    public void theLicenceDecidesWhereSignInGoes() {
        // null (an account without the field): stays here, with the session kept
        JsonObject driver = user("driver@example.com");
        // remove hands back the old value so it can be put back below; the later assert shows it
        // is JSON null.
        JsonElement none = driver.remove("license_number");
        signIn("driver@example.com", "Password1");
        assertTop(SignInActivity.class);
        // No dialog appears, and the user id and session are saved even though the screen stays on
        // sign-in.
        assertNull(app.dialog());
        assertEquals(1, Pref.getValue(app.app, "PREF_USER_ID", 0));
        assertEquals(driver.get("session_id").getAsString(), pref("PREF_SESSION"));

        // empty: the licence screen
        driver.add("license_number", none);
        // Putting the null back as a key sends sign-in to the licence screen instead of stopping.
        assertEquals(JsonNull.INSTANCE, none);
        app.click("txt_login");
        assertTop(TaxIDActivity.class);
        // Back does not leave the licence screen.
        app.back();
        assertTop(TaxIDActivity.class);
        app.restart(); // signed in without a licence: the splash asks for it again
        assertTop(TaxIDActivity.class);

        // set: the main screen, the licence kept
        Pref.clearData(app.app);
        // With prefs cleared, the restart begins signed out, so the carrier account signs in from
        // scratch.
        app.restart();
        app.click("txtSignin");
        app.type("edtEmailId", "carrier@example.com");
        app.type("edtPWD", "Password1");
        app.click("txt_login");
        assertTop(MainActivity.class);
        // The carrier account's licence and first and last names are kept in prefs.
        assertEquals("IL-D1234567", pref("pref_license_number"));
        assertEquals("Rosa Miller", (pref("PREF_FIRST_NAME") + " " + pref("PREF_LAST_NAME")));
    }

    /**
     * Scans for an exact email match and returns null when none matches, so callers pass seeded
     * addresses.
     */
    private JsonObject user(String email) {
        for (JsonElement e : app.server.data().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("email").getAsString().equals(email)) return e.getAsJsonObject();
        return null;
    }

    private String s(int res) {
        return app.app.getString(res);
    }
}
