/*
 * Drives the advertising form of a signed-in session through the send helper. A valid request must
 * show the thank-you message, be stored in the server's "adverts" array and clear all four fields,
 * while each invalid field is rejected with its own message and nothing is stored.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;

import com.bravoza.tmitrucker.R;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AdvertisingFragmentTest extends SignedInTest {

    /**
     * Types into all four fields before submitting, so each call replaces every earlier value; the
     * rules test relies on this to break one field at a time.
     */
    private void send(String name, String company, String email, String phone) {
        app.type("edtName", name);
        app.type("edtCompanyName", company);
        app.type("edtEmail", email);
        app.type("edtPhone", phone);
        app.click("submit");
    }

    @Test
    public void requestIsKeptAndFormCleared() {
        open("navAdvertising");
        assertEquals("Advertise with us", app.text("title"));
        send("Ann", "Acme", "ann@acme.com", "3125550123");
        assertEquals(str(R.string.str_thank_you_advertising), answer());
        JsonObject kept = app.server.data().getAsJsonArray("adverts").get(0).getAsJsonObject();
        assertEquals("Acme", kept.get("company_name").getAsString());
        assertEquals("3125550123", kept.get("phone").getAsString());
        // Concatenating the four field texts checks in one assertion that each field is empty.
        assertEquals("", app.text("edtName") + app.text("edtCompanyName") + app.text("edtEmail") + app.text("edtPhone"));
    }

    @Test
    public void formRules() {
        open("navAdvertising");
        send("", "Acme", "ann@acme.com", "3125550123");
        assertEquals(str(R.string.str_please_enter_name), answer());
        send("Ann", "", "ann@acme.com", "3125550123");
        assertEquals(str(R.string.str_please_enter_conpany_name), answer());
        send("Ann", "Acme", "ann.acme.com", "3125550123");
        assertEquals(str(R.string.str_invalid_email), answer());
        send("Ann", "Acme", "ann@acme.com", "");
        assertEquals(str(R.string.str_plz_enter_phone), answer());
        // Nine digits, one short of the ten in the accepted number, get the invalid-number
        // message, while an empty phone gets a different one.
        send("Ann", "Acme", "ann@acme.com", "312555012");
        assertEquals(str(R.string.str_enter_valid_no), answer());
        assertEquals(0, kept("adverts"));
    }
}
