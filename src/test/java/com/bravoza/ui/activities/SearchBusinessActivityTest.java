/*
 * Covers the business search screen. Typing a query lists matching businesses from the fake
 * server. Tapping a card finishes the screen with RESULT_OK and the business id and name. A 500
 * response shows its message and leaves the screen open with an empty list.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravoza.ui.fragments.ChatAppTest;

import org.junit.Test;

public class SearchBusinessActivityTest extends ChatAppTest {

    @Test
    public void searchFindsABusinessAndReturnsIt() {
        signedIn(false);
        Activity search = app.launch(SearchBusinessActivity.class, new Intent());
        app.type("search", "wi");
        // After 1.5 s the two-letter query still shows no rows, while "windy" below finds one.
        app.waitFor(1500);
        assertEquals(0, rows("recBusiness"));
        app.type("search", "windy");
        // until polls for the card instead of relying on a fixed delay.
        until(() -> rows("recBusiness") == 1);
        assertEquals("Windy City Logistics", app.text("txtBusinessName"));
        ((View) app.view("txtBusinessName").getParent()).performClick(); // the card's content takes the tap
        app.pump();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // Joining both extras lets one assert check id 102 and the name together.
        assertEquals("102 Windy City Logistics", result.getStringExtra("business_id") + " " + result.getStringExtra("business_name"));
    }

    @Test
    public void serverErrorLeavesTheSearchOpen() throws Exception {
        // serverFails sets up the 500 response whose text the dialog then reports.
        serverFails();
        Activity search = app.launch(SearchBusinessActivity.class, new Intent());
        app.type("search", "windy");
        app.waitFor(1500);
        assertEquals("Server error (500). Please try again later.", dialogMessage());
        app.click("button1");
        assertTop(SearchBusinessActivity.class);
        assertEquals(0, rows("recBusiness"));
    }
}
