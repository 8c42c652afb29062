/*
 * Opens sign-up and types each raw string into the phone field, then checks the formatted text.
 * Digits group as (555) 123-4567, punctuation and letters drop out, digits past ten are cut, and
 * trailing separators vanish.
 */
package com.bravoza.utils;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.tools.AppTest;

import org.junit.Test;

public class UsPhoneNumberFormatterTest extends AppTest {

    @Test
    public void signUpPhoneIsFormattedAsTyped() {
        app.launch();
        app.click("txtSignUp");
        String[][] cases = {
                {"5", "(5"}, {"555", "(555"}, {"5551", "(555) 1"}, {"555123", "(555) 123"}, {"5551234", "(555) 123-4"},
                {"555.123.4567", "(555) 123-4567"}, {"(555) 123-45678", "(555) 123-4567"}, {"(555) 123-", "(555) 123"},
                {"(555) ", "(555"}, {"abc", ""}};
        for (String[] c : cases) {
            app.type("edtPhone", c[0]);
            // The typed input is the assert message, so a failure names its case.
            assertEquals(c[0], c[1], app.text("edtPhone"));
        }
    }
}
