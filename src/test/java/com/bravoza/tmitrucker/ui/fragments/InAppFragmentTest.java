/*
 * Tests the paid messaging subscription on top of the chat test base. Unpaid users see a priced
 * pay button instead of the message search, and a purchase completed by the test billing hook
 * stores the order token and an expiry on the server and in preferences. A past expiry turns the
 * stored flags back to unpaid, and a paid expiry survives logging out and in. The buy helper opens
 * the subscription entry, pays, and waits for the cancel button that marks the purchased state.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.TestPurchases;
import com.bravoza.ui.fragments.ChatAppTest;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.google.gson.JsonObject;

import org.junit.Test;

public class InAppFragmentTest extends ChatAppTest {

    @Test
    public void unpaidMessagesShowTheSubscriptionAndNoPurchaseCompletes() {
        signedIn(false);
        app.click("imgMenu");
        app.click("navMessages");
        // The price label fills in later, so the test polls until it holds a dollar sign.
        until(() -> app.text("txtPayNow").contains("$"));
        assertEquals("Pay $4.99", app.text("txtPayNow"));
        assertFalse(shown("txtCancel"));
        assertFalse(shown("edtSearch"));

        app.click("txtPayNow");
        // Tapping pay with no purchase completed by the store leaves the screen, the preference
        // and the server record unpaid after the wait.
        app.waitFor(1000);
        assertTrue(shown("txtPayNow"));
        assertFalse(shown("edtSearch"));
        assertFalse(Pref.getValue(app.app, "PREF_IN_APP_PURCHASE", false));
        assertFalse(users().get(0).getAsJsonObject().has("expire_date"));
    }

    @Test
    public void purchaseFromTheSubscriptionEntryStaysThereAndShowsTheExpiry() throws Exception {
        buyFromTheSubscriptionEntry("GPA.3321", 1767225600000L); // 2026-01-01 00:00:00 UTC

        JsonObject me = users().get(0).getAsJsonObject();
        assertEquals("GPA.3321", me.get("in_app_token").getAsString());
        String expiry = Pref.getValue(app.app, "PREF_IN_APP_EXPIRE_DATE", "");
        assertEquals(expiry, me.get("expire_date").getAsString());
        // Bought on day 1, the expiry falls on day 30 or 31 of the same month, which this prefix
        // checks; a failure reports the actual value.
        assertTrue(expiry, expiry.startsWith("2026-01-3"));
        assertTrue(app.text("txtSubExpireDate").endsWith(expiry));
        assertFalse(shown("txtPayNow"));
        assertFalse(shown("edtSearch"));

        app.click("txtCancel");
        // Cancel sends the user to the store's subscription page for the monthly product, checked
        // on the last recorded external intent.
        assertTrue(app.external.get(app.external.size() - 1).getData().toString()
                .startsWith("https://play.google.com/store/account/subscriptions?sku=android.broadcast.charge.monthly&package="));
    }

    @Test
    public void aPaidMonthThatHasPassedShowsTheSubscriptionAgain() {
        signedIn(false);
        Pref.setValue(app.app, "PREF_IN_APP_PURCHASE", true);
        // An expiry one minute in the past, formatted by the app's own helper, makes opening
        // messages mark the subscription expired and clear the purchase flag.
        Pref.setValue(app.app, "PREF_IN_APP_EXPIRE_DATE", UtilClass.getDateFromMilliSecond(System.currentTimeMillis() - 60000));
        app.click("imgMenu");
        app.click("navMessages");
        assertTrue(shown("txtPayNow"));
        assertFalse(shown("edtSearch"));
        assertTrue(Pref.getValue(app.app, "PREF_IN_APP_EXPIRED", false));
        assertFalse(Pref.getValue(app.app, "PREF_IN_APP_PURCHASE", false));
    }

    @Test
    public void aPaidMonthOutlivesALogOut() throws Exception {
        // Bought now, the expiry still lies ahead when the user signs in again.
        buyFromTheSubscriptionEntry("GPA.4410", System.currentTimeMillis());
        String expiry = Pref.getValue(app.app, "PREF_IN_APP_EXPIRE_DATE", "");

        app.click("imgMenu");
        app.click("navLogout");
        app.click("button1");
        // Logging out clears the purchase flag but keeps the expiry, and after signing in again
        // the same expiry lets messages open on the search rather than the pay button.
        assertFalse(Pref.getValue(app.app, "PREF_IN_APP_PURCHASE", false));
        signIn("driver@example.com", "Password1");
        until(() -> shown("txtCreateTrip"));
        assertEquals(expiry, Pref.getValue(app.app, "PREF_IN_APP_EXPIRE_DATE", ""));
        app.click("imgMenu");
        app.click("navMessages");
        assertTrue(shown("edtSearch"));
        assertFalse(shown("txtPayNow"));
    }

    /** Signed in, unpaid: the subscription entry's Pay, and the store completes the purchase (test code alone). */
    private void buyFromTheSubscriptionEntry(String orderId, long purchaseTime) throws Exception {
        signedIn(false);
        app.click("imgMenu");
        app.click("navSubscription");
        until(() -> app.text("txtPayNow").contains("$"));
        app.click("txtPayNow");
        TestPurchases.complete("android.broadcast.charge.monthly", orderId, purchaseTime);
        until(() -> shown("txtCancel"));
    }
}
