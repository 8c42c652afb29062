package com.bravoza.tmitrucker.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Base of the app's tests: a fresh replacement server and host for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostGeocoder.class)
public abstract class AppTest {

    protected AppDriver app;
    private HttpServer failing;

    @Before
    public void startHost() {
        System.clearProperty("server.url");
        System.clearProperty("google.url");
        app = new AppDriver();
    }

    @After
    public void stopHost() {
        app.stop();
        if (failing != null) failing.stop(0);
    }

    /** Signs the seeded trucker in through the sign-in screen (licence given when asked). */
    protected Activity signIn(String email, String password) {
        app.launch();
        app.click("txtSignin");
        app.type("edtEmailId", email);
        app.type("edtPWD", password);
        app.click("txt_login");
        return app.top();
    }

    protected String dialogMessage() {
        Dialog d = app.dialog();
        assertNotNull("a dialog is shown", d);
        TextView message = d.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    protected void assertTop(Class<? extends Activity> expected) {
        assertEquals(expected, app.top().getClass());
    }

    /** Test code alone sets paid: a month bought now, as InAppFragment stores it. */
    protected void paid() {
        Pref.setValue(app.app, "PREF_IN_APP_PURCHASE", true);
        Pref.setValue(app.app, "PREF_IN_APP_EXPIRE_DATE", UtilClass.getDateFromMilliSecond(System.currentTimeMillis() + 30 * 86400000L));
    }

    /** Points the app at a server that answers every request with HTTP 500. */
    protected void serverFails() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        System.setProperty("server.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/wp-json/");
    }

    /** Taps the view, then turns the device before the server's answer comes. */
    protected void tapThenTurnBeforeTheAnswer(String idName) {
        app.whileServerWaits(() -> {
            app.tap(idName);
            app.rotate();
        });
    }

    protected String pref(String key) {
        return Pref.getValue(app.app, key, "");
    }
}
