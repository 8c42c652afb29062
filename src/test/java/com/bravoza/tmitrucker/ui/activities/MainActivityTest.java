/*
 * Tests MainActivity's navigation drawer for the seeded carrier. It checks that every entry opens
 * its fragment under its title, that log-out and account deletion each need a confirm dialog, and
 * that the drawer header changes the avatar from the gallery and from the camera. Each test signs
 * in through the sign-in screen. It then checks the screen together with the replacement server's
 * users data and the stored preferences.
 */
package com.bravoza.tmitrucker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.fragments.AboutUsFragment;
import com.bravoza.tmitrucker.ui.fragments.AdvertisingFragment;
import com.bravoza.tmitrucker.ui.fragments.BlogFragment;
import com.bravoza.tmitrucker.ui.fragments.ChangePasswordFragment;
import com.bravoza.tmitrucker.ui.fragments.ChangeProfileFragment;
import com.bravoza.tmitrucker.ui.fragments.InAppFragment;
import com.bravoza.tmitrucker.ui.fragments.MakeTripFragment;
import com.bravoza.tmitrucker.ui.fragments.NeedSomeHelpFragment;
import com.bravoza.tmitrucker.ui.fragments.NotificationFragment;
import com.bravoza.tmitrucker.ui.fragments.PrivacyPolicyFragment;
import com.bravoza.tmitrucker.ui.fragments.SettingFragment;
import com.bravoza.tmitrucker.ui.fragments.TermAndConditionFragment;
import com.bravoza.tmitrucker.ui.fragments.TripHistoryFragment;
import com.bravoza.ui.activities.ActionActivity;
import com.bravoza.ui.activities.SignInActivity;
import com.bravoza.utils.Pref;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

public class MainActivityTest extends AppTest {

    /**
     * Each row pairs a drawer view id with the fragment class expected in the container and the
     * title text. Since paid() is not called, Messages is expected to show InAppFragment, the same
     * as Subscription.
     */
    @Test
    public void everyDrawerEntryOpensItsScreen() {
        signIn("carrier@example.com", "Password1");
        Object[][] entries = {
                {"navTripHistoryTrucker", TripHistoryFragment.class, "Trip History"},
                {"navNotification", NotificationFragment.class, "Notifications"},
                {"navMessages", InAppFragment.class, "Messages"},
                {"navProfileTrucker", ChangeProfileFragment.class, "My Profile"},
                {"navChangePasswordTrucker", ChangePasswordFragment.class, "Change Password"},
                {"navSetting", SettingFragment.class, "Settings"},
                {"navSubscription", InAppFragment.class, "Subscription"},
                {"navBlog", BlogFragment.class, "Blog"},
                {"navAdvertising", AdvertisingFragment.class, "Advertise with us"},
                {"navContactUsTrucker", NeedSomeHelpFragment.class, "Need Some Help?"},
                {"navAboutUs", AboutUsFragment.class, "About Us"},
                {"navPrivacyPolicy", PrivacyPolicyFragment.class, "Privacy Policy"},
                {"navTerms", TermAndConditionFragment.class, "Terms and Conditions"},
                {"navHomeTrucker", MakeTripFragment.class, "Dashboard"}};
        // The drawer is reopened for every entry. Each assertion message is the entry's id, so a
        // failure names the entry, and no entry may leave a dialog open.
        for (Object[] e : entries) {
            app.click("imgMenu");
            app.click((String) e[0]);
            assertTop(MainActivity.class);
            assertEquals(e[0].toString(), e[1], screen().getClass());
            assertEquals(e[0].toString(), e[2], app.text("title"));
            assertNull(e[0].toString(), app.dialog());
        }
    }

    @Test
    public void logOutEndsTheSessionAfterTheConfirm() {
        signIn("carrier@example.com", "Password1");
        app.click("imgMenu");
        app.click("navLogout");
        // button2, the dialog's negative button, cancels and keeps the user in MainActivity.
        // button1 below confirms.
        assertEquals("Are you sure you want to log out?", dialogMessage());
        app.click("button2");
        assertTop(MainActivity.class);
        app.click("imgMenu");
        app.click("navLogout");
        app.click("button1");
        assertTop(ActionActivity.class);
        // After log-out the server's session_id is empty and the stored user id is back to 0,
        // while the values in the next checks stay in the preferences.
        assertEquals("", carrier().get("session_id").getAsString());
        assertEquals(0, Pref.getValue(app.app, "PREF_USER_ID", 0));
        assertEquals("0.2", pref("PREF_CONSIDER_NEAREST_GATE_DISTANCE")); // init/sync_master's, kept for the next sign-in
        // The history month setting survives log-out too.
        assertEquals(3, Pref.getValue(app.app, "history_month", 0));
        // A restart still lands on ActionActivity, so nothing signs the carrier back in.
        app.restart();
        assertTop(ActionActivity.class);
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() {
        signIn("carrier@example.com", "Password1");
        app.click("imgMenu");
        app.click("navDeleteAccount");
        assertEquals("Are you sure you want to delete your account? This cannot be undone.", dialogMessage());
        app.click("button1");
        assertTop(ActionActivity.class);
        // Confirming removes the carrier from the server's users, so carrier() returns null, and
        // the stored session is cleared.
        assertNull(carrier());
        assertEquals("", pref("PREF_SESSION"));

        // Signing in again with the old credentials stays on SignInActivity and shows the
        // invalid-credentials dialog.
        app.click("txtSignin");
        app.type("edtEmailId", "carrier@example.com");
        app.type("edtPWD", "Password1");
        app.click("txt_login");
        assertTop(SignInActivity.class);
        assertEquals("Invalid email or password", dialogMessage());
    }

    @Test
    public void drawerHeaderChangesTheAvatar() throws Exception {
        signIn("carrier@example.com", "Password1");
        String before = pref("PREF_AVATAR");
        app.click("imgMenu");
        app.click("imgDrawerAvatar");
        app.row("select_dialog_listview", 1, false); // gallery
        // The server stores a relative path under files/, and the preference holds that path
        // prefixed with the googleUrl base.
        String gallery = carrier().get("avatar").getAsString();
        assertTrue(gallery.startsWith("files/"));
        assertEquals(app.server.googleUrl() + gallery, pref("PREF_AVATAR"));
        assertNotEquals(before, pref("PREF_AVATAR"));
        // Reading the stored URL back from the server yields more than 100 bytes, which shows that
        // an image was uploaded and is served.
        try (InputStream in = new URL(pref("PREF_AVATAR")).openStream()) {
            assertTrue(in.readAllBytes().length > 100);
        }

        app.click("imgDrawerAvatar");
        app.row("select_dialog_listview", 0, false); // camera
        // The camera upload stores a new path in place of the gallery one.
        assertNotEquals(gallery, carrier().get("avatar").getAsString());
        assertEquals(app.server.googleUrl() + carrier().get("avatar").getAsString(), pref("PREF_AVATAR"));
        assertTop(MainActivity.class);
    }

    private Fragment screen() {
        // This is the fragment currently shown in the container of the top MainActivity.
        return ((MainActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private JsonObject carrier() {
        // This finds the user by email and returns null when none matches, which the deletion test
        // relies on.
        for (JsonElement e : app.server.data().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("email").getAsString().equals("carrier@example.com")) return e.getAsJsonObject();
        return null;
    }
}
