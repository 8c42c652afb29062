package com.bravoza.tmitrucker.ui.fragments;

import com.bravoza.tmitrucker.tools.AppTest;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.google.gson.JsonObject;

/** Starts the screens of the drawer with the seeded trucker signed in (licence on file). */
public abstract class SignedInTest extends AppTest {

    protected void open(String navId) {
        if (!(app.top() instanceof MainActivity)) {
            user().addProperty("license_number", "D1234567");
            app.launch();
            app.click("txtSignin");
            app.type("edtEmailId", "driver@example.com");
            app.type("edtPWD", "Password1");
            app.click("txt_login");
            assertTop(MainActivity.class);
        }
        app.click("imgMenu");
        app.click(navId);
    }

    protected JsonObject user() {
        return app.server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    protected String str(int res) {
        return app.app.getString(res);
    }

    /** The message of the dialog shown, which is then closed. */
    protected String answer() {
        String message = dialogMessage();
        app.click("button1");
        return message;
    }

    protected int kept(String list) {
        return app.server.data().has(list) ? app.server.data().getAsJsonArray(list).size() : 0;
    }
}
