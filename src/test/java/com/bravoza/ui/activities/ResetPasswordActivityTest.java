/*
 * Opens ResetPasswordActivity directly with an email extra and presses Submit after each field is
 * filled. Each press must show the next validation message: code, new password, length,
 * confirmation, then the match. The first user's stored password is still "Password1" at the end,
 * which shows no attempt reached the server.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravoza.R;
import com.bravoza.tmitrucker.tools.AppTest;

import org.junit.Test;

public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        app.launch(ResetPasswordActivity.class, new Intent().putExtra("email", "driver@example.com"));
        expect(R.string.str_enter_otp);
        app.type("edtOtp", "1234");
        expect(R.string.str_enter_new_password);
        // Six characters is too few, while the nine of "NewPass99" pass.
        app.type("edtPWD", "Short1");
        expect(R.string.str_password_should_8_digit);
        app.type("edtPWD", "NewPass99");
        expect(R.string.str_enter_con_password);
        app.type("edtConPWD", "NewPass98");
        expect(R.string.str_password_should_same);
        assertEquals("Password1", app.server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    /**
     * Dismissing with button1 returns to the form for the next step.
     */
    private void expect(int message) {
        app.click("txtSubmit");
        assertEquals(app.app.getString(message), dialogMessage());
        app.click("button1");
    }
}
