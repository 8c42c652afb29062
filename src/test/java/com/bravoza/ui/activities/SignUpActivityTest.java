/*
 * Tests trucker sign-up. The happy path fills the form, picks a driver type from a list dialog,
 * opens the terms in a WebView, checks the user the fake server stored, and then signs in with it.
 * Other tests cover the order of validation messages and how blanks and lengths are judged. fill
 * types every field in form order, and expect submits and checks a single message while staying on
 * the form. newest reads the last entry of the server's users array, which the tests treat as the
 * one just added.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.utils.Pref;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SignUpActivityTest extends AppTest {

    @Test
    public void signUpAsTruckerThenSignIn() {
        app.launch();
        app.click("txtSignUp");
        fill("Ann", "Lee", "annie", "ann@example.com", "5551234567", "Secret123", "Secret123");
        // The driver-type field opens a list. Row 1 fills in "Flatbed driver", which the server
        // later stores as driver_type 4.
        app.click("edtBusiness");
        app.row("rec_feedback", 1, false);
        assertNull(app.dialog());
        assertEquals("Flatbed driver", app.text("edtBusiness"));

        app.click("txtTruckerTermCondition");
        WebView terms = (WebView) app.view("wvTerms");
        // shadowOf exposes the HTML handed to loadDataWithBaseURL, so the test can check the terms
        // text.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("never type while driving"));
        app.click("txtClose");
        assertNull(app.dialog());

        app.click("txtTruckerSignUp");
        assertTop(ThankYouActivity.class);
        JsonObject u = newest();
        assertEquals("ann@example.com", u.get("email").getAsString());
        assertEquals("annie", u.get("nickname").getAsString());
        assertEquals("5551234567", u.get("phone").getAsString());
        assertEquals(4, u.get("driver_type").getAsInt());
        // Back does not leave the thank-you screen; only Go moves on to sign-in.
        app.back();
        assertTop(ThankYouActivity.class);

        app.click("txtGo");
        assertTop(SignInActivity.class);
        app.type("edtEmailId", "ann@example.com");
        app.type("edtPWD", "Secret123");
        app.click("txt_login");
        assertTop(TaxIDActivity.class);
        // Signing in saves the driver type's title and the new user's id in prefs.
        assertEquals("Flatbed driver", pref("DRIVER_TYPE_NAME"));
        assertEquals(u.get("user_id").getAsInt(), Pref.getValue(app.app, "PREF_USER_ID", 0));
    }

    /** Each mistake, filled in form order, shows its own message; only the last reaches the server. */
    @Test
    public void signUpMistakesShowTheirMessagesInOrder() {
        app.launch();
        app.click("txtSignUp");
        // Counting users first lets the end show that no attempt added one.
        int users = app.server.data().getAsJsonArray("users").size();
        expect(R.string.str_enter_first_name);
        app.type("edtFirstName", "Ann");
        expect(R.string.str_enter_last_name);
        app.type("edtLastName", "Lee");
        expect(R.string.str_enter_nick_name);
        app.type("edtNickname", "annie");
        expect(R.string.str_enter_email);
        app.type("edtEmailId", "ann@example");
        expect(R.string.str_invalid_email);
        app.type("edtEmailId", "Driver@Example.com");
        expect(R.string.str_please_select_driver_type);
        app.click("edtBusiness");
        app.row("rec_feedback", 0, false);
        expect(R.string.str_plz_enter_phone);
        // Nine digits fail and ten pass.
        app.type("edtPhone", "555123456");
        expect(R.string.str_enter_valid_no);
        app.type("edtPhone", "5551234567");
        expect(R.string.str_enter_password);
        // Seven characters fail and eight pass, so the length rule is a minimum.
        app.type("edtPassword", "Secret1");
        expect(R.string.str_password_should_8_digit);
        app.type("edtPassword", "Secret12");
        expect(R.string.str_enter_con_password);
        app.type("edtTruckerConPwd", "Secret13");
        expect(R.string.str_password_and_con_same);
        assertEquals(users, app.server.data().getAsJsonArray("users").size());

        app.type("edtTruckerConPwd", "Secret12");
        app.click("txtTruckerSignUp");
        assertEquals("Email already exists", dialogMessage());
        assertTop(SignUpActivity.class);
        assertEquals(users, app.server.data().getAsJsonArray("users").size());
    }

    /** Blank-only text counts as empty and the length limits are minimums. */
    @Test
    public void limitsAreMinimumsAndBlanksCountAsEmpty() {
        app.launch();
        app.click("txtSignUp");
        // A first name of spaces only counts as empty. The 9-digit phone and the 7-character
        // password are also short, and each is reported in turn.
        fill("   ", "Lee", "annie", "ann@example.com", "555123456", "Secret1", "Secret1");
        expect(R.string.str_enter_first_name);
        app.type("edtFirstName", "Ann");
        app.click("edtBusiness");
        app.row("rec_feedback", 0, false);
        expect(R.string.str_enter_valid_no);
        app.type("edtPhone", "5551234567");
        expect(R.string.str_password_should_8_digit);
        // The padded password is trimmed: it is stored as "Secret12" and counted equal to the
        // confirmation.
        app.type("edtPassword", " Secret12 ");
        app.type("edtTruckerConPwd", "Secret12");
        app.click("txtTruckerSignUp");
        assertTop(ThankYouActivity.class);
        assertEquals("Secret12", newest().get("password").getAsString());
        // Row 0 of the driver-type list maps to driver_type 2.
        assertEquals(2, newest().get("driver_type").getAsInt());
    }

    private void fill(String first, String last, String nick, String email, String phone, String pwd, String con) {
        app.type("edtFirstName", first);
        app.type("edtLastName", last);
        app.type("edtNickname", nick);
        app.type("edtEmailId", email);
        app.type("edtPhone", phone);
        app.type("edtPassword", pwd);
        app.type("edtTruckerConPwd", con);
    }

    private void expect(int message) {
        app.click("txtTruckerSignUp");
        assertEquals(app.app.getString(message), dialogMessage());
        app.click("button1");
        assertTop(SignUpActivity.class);
    }

    /**
     * This relies on the server appending new users at the end of the array.
     */
    private JsonObject newest() {
        com.google.gson.JsonArray users = app.server.data().getAsJsonArray("users");
        return users.get(users.size() - 1).getAsJsonObject();
    }
}
