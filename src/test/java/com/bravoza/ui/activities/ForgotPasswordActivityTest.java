/*
 * Drives the forgot-password flow end to end through the AppTest harness: the sign-in screen, the
 * forgot link, the email checks, the code screen, the new password, and finally signing in with
 * it. The first test reads the code the fake server stored under "otps" and submits a different
 * code first to see it refused. The second test covers empty, malformed and unknown emails. Every
 * dialog is dismissed with "button1" before the next step.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ForgotPasswordActivityTest extends AppTest {

    @Test
    public void resetWithTheMailedCodeThenSignIn() {
        app.launch();
        app.click("txtSignin");
        app.click("txt_forgat");
        // The email is typed with spaces around it, yet the code is later looked up under the bare
        // address, so the test expects the screen to trim before sending.
        app.type("edtEmailId", " driver@example.com ");
        app.click("txtResetPassword");
        assertEquals(app.app.getString(R.string.send_opt_to_mail), dialogMessage());
        app.click("button1");
        assertTop(ResetPasswordActivity.class);
        JsonObject otps = app.server.data().getAsJsonObject("otps");
        String otp = otps.get("driver@example.com").getAsString();

        // This guarantees a wrong code: "0000" unless that is the real one, then "1111".
        app.type("edtOtp", otp.equals("0000") ? "1111" : "0000");
        app.type("edtPWD", "NewPass99");
        app.type("edtConPWD", "NewPass99");
        app.click("txtSubmit");
        assertEquals("Invalid OTP", dialogMessage());
        app.click("button1");

        app.type("edtOtp", otp);
        app.click("txtSubmit");
        assertEquals(app.app.getString(R.string.str_change_password_success), dialogMessage());
        app.click("button1");
        assertTop(SignInActivity.class);
        // The same otps object no longer holds the email once its code has been used.
        assertFalse(otps.has("driver@example.com"));
        app.type("edtEmailId", "driver@example.com");
        app.type("edtPWD", "NewPass99");
        app.click("txt_login");
        // Reaching TaxIDActivity shows the new password was accepted.
        assertTop(TaxIDActivity.class);
    }

    @Test
    public void emailChecksThenUnknownEmail() {
        app.launch();
        app.click("txtSignin");
        app.click("txt_forgat");
        app.click("txtResetPassword");
        assertEquals(app.app.getString(R.string.str_enter_email), dialogMessage());
        app.click("button1");
        app.type("edtEmailId", "driver@example");
        app.click("txtResetPassword");
        assertEquals(app.app.getString(R.string.str_invalid_email), dialogMessage());
        app.click("button1");
        app.type("edtEmailId", "nobody@example.com");
        app.click("txtResetPassword");
        assertEquals("No account found with this email", dialogMessage());
        app.click("button1");
        assertTop(ForgotPasswordActivity.class);
    }
}
