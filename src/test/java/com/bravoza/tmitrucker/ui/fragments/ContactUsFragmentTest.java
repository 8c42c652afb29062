/*
 * Covers the contact form reached through the contact screen's "rlContactUs" entry. A sent message
 * is stored in the server's "contacts" array with its three fields and the form is cleared. A
 * rotation while sending still stores exactly one message, and each rule failure stops the send.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ContactUsFragmentTest extends SignedInTest {

    private void send(String email, String title, String message) {
        app.type("edtEmail", email);
        app.type("edtTitle", title);
        app.type("edtMessage", message);
        app.click("submit");
    }

    @Test
    public void messageIsKeptAndFormCleared() {
        open("navContactUsTrucker");
        // Each test taps this entry before typing, to reach the form.
        app.click("rlContactUs");
        send("dan@example.com", "Gate", "The gate pin is wrong");
        assertEquals(str(R.string.str_thank_you_contact_us), answer());
        JsonObject kept = app.server.data().getAsJsonArray("contacts").get(0).getAsJsonObject();
        assertEquals("dan@example.com", kept.get("email").getAsString());
        assertEquals("Gate", kept.get("title").getAsString());
        assertEquals("The gate pin is wrong", kept.get("message").getAsString());
        assertEquals("", app.text("edtEmail") + app.text("edtTitle") + app.text("edtMessage"));
    }

    @Test
    public void turnedBeforeTheAnswerTheMessageIsKept() {
        open("navContactUsTrucker");
        app.click("rlContactUs");
        app.type("edtEmail", "dan@example.com");
        app.type("edtTitle", "Gate");
        app.type("edtMessage", "Hello");
        tapThenTurnBeforeTheAnswer("submit");
        assertTop(MainActivity.class);
        // Exactly one stored message shows the rotation neither lost the send nor repeated it.
        assertEquals(1, kept("contacts"));
    }

    @Test
    public void formRules() {
        open("navContactUsTrucker");
        app.click("rlContactUs");
        send("", "Gate", "Hello");
        assertEquals(str(R.string.str_enter_email), answer());
        // Without a dot after the at sign the address is invalid, a different message from the one
        // for an empty address.
        send("dan@example", "Gate", "Hello");
        assertEquals(str(R.string.str_invalid_email), answer());
        // A title of one space is rejected as missing.
        send("dan@example.com", " ", "Hello");
        assertEquals(str(R.string.str_please_enter_title), answer());
        send("dan@example.com", "Gate", "");
        assertEquals(str(R.string.str_enter_message), answer());
        assertEquals(0, kept("contacts"));
    }
}
