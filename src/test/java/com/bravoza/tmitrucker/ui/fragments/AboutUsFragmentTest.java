/*
 * Checks that three content pages opened from the drawer of a signed-in session each show their
 * title and load their "cms" entry from the server into the web view, and that rotating while a
 * request is pending leaves the main activity on top.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

public class AboutUsFragmentTest extends SignedInTest {

    /**
     * The expected content is read from the server data at the index the page should use, so a
     * page fed from the wrong entry fails the second assertion.
     */
    private void assertPage(String navId, String title, int cmsIndex) {
        open(navId);
        assertEquals(title, app.text("title"));
        String content = app.server.data().getAsJsonArray("cms").get(cmsIndex).getAsJsonObject().get("content").getAsString();
        assertEquals(content, shadowOf((WebView) app.view("wvMain")).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aboutPrivacyAndTermsShowTheirPages() {
        assertPage("navAboutUs", "About Us", 0);
        assertPage("navPrivacyPolicy", "Privacy Policy", 1);
        assertPage("navTerms", "Terms and Conditions", 2);
    }

    /** Turned while a missing page is asked for: the refusal to the screen that is gone is dropped. */
    @Test
    public void turnedBeforeTheAnswer() {
        open("navAboutUs");
        // Replacing "cms" with an empty array leaves no entry for the page asked for next, so that
        // request is refused.
        app.server.data().add("cms", new JsonArray());
        app.whileServerWaits(() -> {
            app.tap("imgMenu");
            app.tap("navPrivacyPolicy");
            app.rotate();
        });
        assertTop(MainActivity.class);
    }
}
