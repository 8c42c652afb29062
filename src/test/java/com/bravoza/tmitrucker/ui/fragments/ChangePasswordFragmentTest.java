/*
 * Tests the change-password form of a signed-in session. A valid change clears the three fields,
 * after which logging out and signing in with the new password reaches the main activity. A
 * rotation during the request still changes the stored password. Local rules reject each bad
 * input, and the server refuses a wrong current password.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.activities.ActionActivity;

import org.junit.Test;

public class ChangePasswordFragmentTest extends SignedInTest {

    private void change(String current, String password, String confirm) {
        app.type("edtCurrentPwd", current);
        app.type("edtPWD", password);
        app.type("edtConPWD", confirm);
        app.click("txtSubmit");
    }

    @Test
    public void newPasswordSignsIn() {
        open("navChangePasswordTrucker");
        change("Password1", "NewPass123", "NewPass123");
        assertEquals(str(R.string.str_change_password_success), answer());
        assertEquals("", app.text("edtCurrentPwd") + app.text("edtPWD") + app.text("edtConPWD"));

        // Logout asks for confirmation; its positive button leads to the action activity, where
        // signing in with the new password must succeed.
        open("navLogout");
        app.click("button1");
        assertTop(ActionActivity.class);
        app.click("txtSignin");
        app.type("edtEmailId", "driver@example.com");
        app.type("edtPWD", "NewPass123");
        app.click("txt_login");
        assertTop(MainActivity.class);
    }

    @Test
    public void turnedBeforeTheAnswerThePasswordIsChanged() {
        open("navChangePasswordTrucker");
        app.type("edtCurrentPwd", "Password1");
        app.type("edtPWD", "NewPass123");
        app.type("edtConPWD", "NewPass123");
        tapThenTurnBeforeTheAnswer("txtSubmit");
        assertTop(MainActivity.class);
        assertEquals("NewPass123", user().get("password").getAsString());
    }

    @Test
    public void formRulesAndWrongCurrentPassword() {
        open("navChangePasswordTrucker");
        change("", "NewPass123", "NewPass123");
        assertEquals(str(R.string.str_please_current_password), answer());
        // "Short1" has six characters, under the eight the rule asks for.
        change("Password1", "Short1", "Short1");
        assertEquals(str(R.string.str_password_should_8_digit), answer());
        change("Password1", "NewPass123", "");
        assertEquals(str(R.string.str_enter_con_password), answer());
        change("Password1", "NewPass123", "NewPass124");
        assertEquals(str(R.string.str_password_should_same), answer());
        // None of the local rule failures reaches the server, so the stored password is still the
        // original.
        assertEquals("Password1", user().get("password").getAsString());

        change("WrongPass1", "NewPass123", "NewPass123");
        assertEquals("Current password is incorrect", answer());
        // After the server's refusal, the typed current password stays in its field, unlike the
        // cleared form after a success.
        assertEquals("WrongPass1", app.text("edtCurrentPwd"));
        assertEquals("Password1", user().get("password").getAsString());
    }
}
