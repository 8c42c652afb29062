/*
 * Checks the profile editor of a signed-in session. Edits reach the server's user record and the
 * drawer's name and driver type. A rotation during the request still leaves the saved first name
 * in the device preferences. Local rules and a server refusal leave the stored email unchanged.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ChangeProfileFragmentTest extends SignedInTest {

    @Test
    public void editedProfileReachesServerAndDrawer() {
        open("navProfileTrucker");
        assertEquals("(312) 555-0111", app.text("edtPhone"));
        app.type("edtFirstName", "Daniel");
        app.type("edtPhone", "7735550199");
        // The ten typed digits are shown formatted, while the server receives only the digits.
        assertEquals("(773) 555-0199", app.text("edtPhone"));
        app.click("edtBusiness");
        // Row 2 of the driver type list is sent as driver type 3 and shown as "Lease operator" in
        // the drawer.
        app.row("rec_feedback", 2, false);
        assertEquals("Lease operator", app.text("edtBusiness"));
        app.click("txtSubmit");
        assertEquals(str(R.string.str_update_profile_success), answer());

        JsonObject u = user();
        assertEquals("Daniel", u.get("first_name").getAsString());
        assertEquals("7735550199", u.get("phone").getAsString());
        assertEquals(3, u.get("driver_type").getAsInt());
        // The drawer shows the new first name with the unchanged last name.
        assertEquals("Daniel Walker", app.text("txtDrawerName"));
        assertEquals("Lease operator", app.text("txtDrawerDriverType"));
    }

    /** Turned before the answer: the device still keeps the profile the server saved. */
    @Test
    public void turnedBeforeTheAnswerTheProfileIsStored() {
        open("navProfileTrucker");
        app.type("edtFirstName", "Daniel");
        tapThenTurnBeforeTheAnswer("txtSubmit");
        assertTop(MainActivity.class);
        assertEquals("Daniel", user().get("first_name").getAsString());
        assertEquals("Daniel", pref("PREF_FIRST_NAME"));
    }

    @Test
    public void formRulesAndRefusal() {
        open("navProfileTrucker");
        // A nickname of one space is rejected as empty, so whitespace alone does not count as a
        // value.
        app.type("edtNickname", " ");
        app.click("txtSubmit");
        assertEquals(str(R.string.str_enter_nick_name), answer());
        app.type("edtNickname", "Danny");
        app.type("edtEmailID", "dan@example");
        app.click("txtSubmit");
        assertEquals(str(R.string.str_invalid_email), answer());
        app.type("edtEmailID", "carrier@example.com");
        // Six digits are refused as not a valid number.
        app.type("edtPhone", "312555");
        app.click("txtSubmit");
        assertEquals(str(R.string.str_enter_valid_no), answer());
        app.type("edtPhone", "3125550111");
        app.type("edtLicense", "");
        app.click("txtSubmit");
        assertEquals(str(R.string.str_enter_driver_license), answer());
        // The four rule failures leave the server record's email as seeded.
        assertEquals("driver@example.com", user().get("email").getAsString());

        app.type("edtLicense", "D1234567");
        app.click("txtSubmit");
        // With every field valid, the server refuses the changed email as already existing, and
        // the stored preference keeps the old address.
        assertEquals("Email already exists", answer());
        assertEquals("driver@example.com", pref("PREF_EMAIL_ID"));
    }
}
