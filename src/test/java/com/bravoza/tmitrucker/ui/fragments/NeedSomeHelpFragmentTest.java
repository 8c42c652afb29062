/*
 * Checks the help screen's contact actions through the intents recorded in app.external. The
 * number fires a dial intent, and the email fires an intent carrying an ACTION_SEND intent in
 * EXTRA_INTENT. The contact-form row opens Contact Us, from which the menu button returns to the
 * help screen.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class NeedSomeHelpFragmentTest extends SignedInTest {

    private Intent lastSent() {
        return app.external.get(app.external.size() - 1);
    }

    @Test
    public void dialEmailAndContactForm() {
        open("navContactUsTrucker");
        app.click("edtNumber");
        assertEquals(Intent.ACTION_DIAL, lastSent().getAction());
        assertEquals("5550100199", lastSent().getData().getSchemeSpecificPart());
        app.click("edtEmail");
        Intent mail = lastSent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        app.click("rlContactUs");
        assertEquals("Contact Us", app.text("title"));
        app.click("imgMenu");
        assertEquals("Need Some Help?", app.text("title"));
    }
}
