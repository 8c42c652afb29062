/*
 * Drives the trucker dashboard through a trip's life on top of TripTest's helpers. Each test
 * starts a trip with onTrip, moves the position with moveTo and advances time with app.waitFor so
 * the location service sends. It then checks both the screen and the server's stored trip through
 * tripField and timeline. The tests cover starting a trip, the gate prompt and its spoken
 * question, and pinpointing a gate with a feedback option. They also cover cancelling, answering
 * tracking requests, and how a confirmed or unanswered gate suggestion changes where the parking
 * button turns on. Steps inside a test follow the order a driver would act, and many assertions
 * depend on the time already waited.
 */
package com.bravoza.tmitrucker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.tools.TripTest;
import com.bravoza.models.SyncUserModel;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

public class MainFragmentTest extends TripTest {

    @Test
    public void tripRunsFromStartToDropOff() {
        onTrip();
        // A fresh trip offers Start Trip; clicking it moves the stored status from 10, the first
        // timeline step, straight to 30.
        assertEquals("Start Trip", app.text("txtActiveStatus"));
        app.click("txtActiveStatus");
        assertEquals("On the Way", app.text("txtActiveStatus"));
        assertEquals("30", tripField("status"));

        moveTo(NEAR);
        app.waitFor(46000); // the service's first send
        // The prompt appears after that first send. With no gate stored, the feedback line says
        // so, and one system notification is posted alongside the spoken question.
        assertTrue(app.view("txtYes").isShown());
        assertEquals("No gate location has been pinpointed yet", app.text("txtFeedbackShipping"));
        assertEquals(1, shadowOf((NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals("Is this the location you are looking for?", spoken());
        // Answering Yes with no suggested gate keeps the drop-off itself as the target, as
        // nextTripForgetsTheLastSuggestion also relies on.
        app.click("txtYes");

        moveTo(AT_DROPOFF);
        // One more 30 s interval at the drop-off makes the parking button clickable and animated,
        // and the spoken prompt asks for the Gate location.
        app.waitFor(30000);
        assertTrue(app.view("imgParking").isClickable());
        assertNotNull(app.view("imgParking").getAnimation());
        assertEquals("Have you reached your Gate location? If so, please pinpoint it", spoken());

        app.click("imgParking");
        // The options come from the same UtilClass list the feedback rows are built from, so row i
        // can be compared with option i.
        List<SyncUserModel.FeedbackOption> options = UtilClass.getFeedBackList(app.app);
        RecyclerView rows = (RecyclerView) app.view("rec_feedback");
        for (int i = 0; i < options.size(); i++) { // each row is edged in its own option's colour
            // findViewHolderForAdapterPosition gives no holder for a row that is not laid out, so
            // this loop expects every option row to be on screen. bg_border is the layer of the
            // row background whose colour is checked.
            LayerDrawable bg = (LayerDrawable) rows.findViewHolderForAdapterPosition(i).itemView.getBackground();
            assertEquals(Color.parseColor(options.get(i).getColor()), ((GradientDrawable) bg.findDrawableByLayerId(R.id.bg_border)).getColor().getDefaultColor());
        }
        // Choosing row index 1, the second option, is what leaves shipping_feedback stored as "2"
        // below.
        app.row("rec_feedback", 1, false);
        app.click("txtSubmit");
        // Submitting moves the status to 40 and stores the feedback and the gate address, which
        // here is the drop-off address because no gate was suggested.
        assertEquals("Drop Off", app.text("txtActiveStatus"));
        assertEquals("40", tripField("status"));
        assertEquals("2", tripField("shipping_feedback"));
        assertEquals("McCormick Place, Chicago, IL", tripField("shipping_address"));

        // Drop Off ends the trip and the dashboard goes back to Create Trip. The timeline lists
        // the steps in order, and 20 is never recorded on this path.
        app.click("txtActiveStatus");
        assertEquals("Create Trip", app.text("txtCreateTrip"));
        assertEquals("10,30,40,50", timeline());
    }

    @Test
    public void cancelAsksFirst() {
        onTrip();
        // The confirmation dialog guards cancelling: the negative button (button2) leaves status
        // 10, and the positive one (button1) stores -1 and returns to Create Trip.
        app.click("txtTripCancel");
        assertEquals(app.app.getString(R.string.str_are_you_cancel_trip), dialogMessage());
        app.click("button2");
        assertEquals("10", tripField("status"));
        app.click("txtTripCancel");
        app.click("button1");
        assertEquals("-1", tripField("status"));
        assertEquals("Create Trip", app.text("txtCreateTrip"));
    }

    @Test
    public void trackingRequestsAcceptedStoppedDenied() {
        onTrip();
        app.click("switch_status"); // online: the live position may be shared
        // postAs sends the request as business user 101; 1000 is the code the tests expect on
        // success.
        assertEquals(1000, postAs(101, "trip/tracking_request", "license_number", "IL-D1234567", "sys_time", "2026-01-01 10:01:00").get("code").getAsInt());
        // dashboard() reloads so the request card shows the requester's business name and a number
        // line of two values joined by " / ".
        dashboard();
        assertEquals("Lakeside Freight Co", app.text("txtClientBusinessName"));
        assertEquals("3125550101 / 12", app.text("txtClientNumber"));
        app.click("txtAccept");
        assertEquals(app.app.getString(R.string.str_allow_tracking), dialogMessage());
        // Confirming the allow-tracking dialog stores tracking_status 20 and shows the
        // stop-tracking button.
        app.click("button1");
        assertEquals("20", tripField("tracking_status"));
        assertTrue(app.view("llStopTrack").isShown());

        // Live positions go under TRACK_TRUCKER/<trip id>. FirebaseDatabase.VALUES holds the write
        // at once, while the server's firebase copy is read only after a second has passed.
        String path = "TRACK_TRUCKER/" + tripField("id");
        moveTo(NEAR);
        assertTrue(FirebaseDatabase.VALUES.get(path).contains("\"latitude\":\"41.862\""));
        app.waitFor(1000);
        assertEquals("41.862", app.server.data().getAsJsonObject("firebase").getAsJsonObject(path).get("latitude").getAsString());

        // Once tracking is stopped and confirmed, tracking_status is 0 and moving no longer
        // rewrites the path, so it still holds the earlier latitude.
        app.click("llStopTrack");
        app.click("button1");
        assertEquals("0", tripField("tracking_status"));
        moveTo(AT_DROPOFF);
        assertTrue(FirebaseDatabase.VALUES.get(path).contains("41.862"));

        // A second business asks. Declining and confirming keeps tracking_status at 0 and hides
        // the business card.
        postAs(102, "trip/tracking_request", "license_number", "IL-D1234567", "sys_time", "2026-01-01 10:02:00");
        dashboard();
        assertEquals("Windy City Logistics", app.text("txtClientBusinessName"));
        app.click("txtDecline");
        app.click("button1");
        assertEquals("0", tripField("tracking_status"));
        assertFalse(app.view("businessInfoMain").isShown());
        // Besides the trip's 10, the timeline records the request, accept, stop, second request
        // and decline, in that order.
        assertEquals("10,110,120,140,110,130", timeline());
    }

    @Test
    public void gateDialogNeedsAnOption() {
        onTrip();
        app.click("txtActiveStatus");
        moveTo(AT_DROPOFF);
        dashboard(); // reopened inside the gate distance: the parking button blinks at once
        app.click("imgParking");
        // Submitting with no option chosen keeps the dialog open and the status at 30. Cancelling
        // closes it and leaves the button clickable for another try.
        app.click("txtSubmit");
        assertNotNull(app.dialog());
        assertEquals("30", tripField("status"));
        app.click("txtCancel");
        assertNull(app.dialog());
        assertTrue(app.view("imgParking").isClickable());
    }

    @Test
    public void statusButtonPerStatus() {
        onTrip();
        // trip() edits the server's trip directly, and each dashboard() reload redraws the button
        // for that status. At 20 it reads Start Trip dimmed to 0.3 alpha and sends nothing; at 40
        // it reads Drop Off at full alpha.
        trip().addProperty("status", "20");
        dashboard();
        assertEquals("Start Trip", app.text("txtActiveStatus"));
        assertEquals(0.3f, app.view("txtActiveStatus").getAlpha(), 0.01);
        app.click("txtActiveStatus"); // nothing is sent for 20
        assertEquals("20", tripField("status"));

        trip().addProperty("status", "40");
        dashboard();
        assertEquals("Drop Off", app.text("txtActiveStatus"));
        assertEquals(1f, app.view("txtActiveStatus").getAlpha(), 0.01);

        trip().addProperty("status", "10");
        dashboard();
        trip().addProperty("status", "30"); // changed on the server meanwhile: code 1 reloads
        // The screen still believes 10, but the server already has 30. No step is added, so the
        // timeline stays at 10, and the reloaded button reads On the Way and is no longer
        // clickable.
        app.click("txtActiveStatus");
        assertEquals("On the Way", app.text("txtActiveStatus"));
        assertFalse(app.view("txtActiveStatus").isClickable());
        assertEquals("10", timeline());

        app.server.data().getAsJsonArray("trips").remove(trip()); // gone: the fail message is shown
        app.click("txtTripCancel");
        app.click("button1");
        // Cancelling a trip the server no longer has shows the server's fail message in a dialog.
        assertEquals("Trip not found", dialogMessage());
    }

    @Test
    public void unansweredPromptCountsAsNo() {
        gate(1, 41.8560, -87.6250, "East gate", "3"); // 0.57 mi from the drop-off
        onTrip();
        app.click("txtActiveStatus");
        moveTo(NEAR);
        // The first send near the drop-off shows the stored gate's feedback text and pinpointed
        // address.
        app.waitFor(46000);
        assertEquals("Gate closed, use another entrance", app.text("txtFeedbackShipping"));
        assertEquals("Pinpointed address: East gate", app.text("txtSuggestionShippingAddress"));
        // Left unanswered for 90 s, the card hides and PREF_YES_NO_CLICK_TYPE holds 2, which the
        // rest of this test treats as a No answer.
        app.waitFor(90000);
        assertEquals(View.GONE, app.view("cvSuggetionShipping").getVisibility());
        assertEquals(2, Pref.getValue(app.app, "PREF_YES_NO_CLICK_TYPE", 0));

        moveTo(new double[]{41.8565, -87.6245}); // at the suggested gate, 0.6 mi from the drop-off
        app.waitFor(30000);
        assertFalse(app.view("imgParking").isClickable()); // after No the drop-off itself counts
        moveTo(AT_DROPOFF);
        app.waitFor(30000);
        assertTrue(app.view("imgParking").isClickable());
        // After No, the spoken prompt names the Gate Entrance rather than the Gate location heard
        // in the first test.
        assertEquals("Have you reached your Gate Entrance? If so, please pinpoint it", spoken());
    }

    @Test
    public void confirmedSuggestionMovesTheGateDistance() {
        gate(1, 41.8560, -87.6250, "East gate", "3");
        onTrip();
        app.click("txtActiveStatus");
        moveTo(NEAR);
        app.waitFor(46000);
        // Yes on a suggestion disables the button and makes the suggested gate the target. The
        // parking button then turns on at the gate, 0.6 mi from the drop-off, where after No it
        // stayed off.
        app.click("txtYes");
        assertFalse(app.view("txtYes").isClickable());
        moveTo(new double[]{41.8565, -87.6245});
        app.waitFor(30000);
        assertTrue(app.view("imgParking").isClickable());
        // The label shows the gate's coordinates to four decimals. Confirming opens a maps query
        // built from the coordinates printed as plain doubles, so 41.8560 becomes 41.856, followed
        // by the gate name in parentheses.
        assertEquals("Navigation (41.8560, -87.6250)", app.text("txtSuggestionShippingNavigation"));
        app.click("txtSuggestionShippingNavigation");
        app.click("button1");
        assertEquals("http://maps.google.com/maps?q=loc:41.856,-87.625 (East gate)", app.external.get(app.external.size() - 1).getDataString());
    }

    @Test
    public void nextTripForgetsTheLastSuggestion() {
        gate(1, 41.8560, -87.6250, "East gate", "3");
        onTrip();
        app.click("txtActiveStatus"); // the gate's coordinates are kept for the approach
        app.click("txtTripCancel");
        app.click("button1");
        // With the gates removed, the next trip has no suggestion. The rest of the test checks
        // that the cancelled trip's gate coordinates do not carry over.
        app.server.data().remove("gates");
        // business_id 0 creates a trip with no business, the same request onTripAgain in the
        // service test sends.
        assertEquals(1000, post("trip/create", "business_id", "0", "sys_time", "2026-01-01 11:00:00",
                "pickup_address", "Union Station, Chicago, IL", "pickup_latitude", "41.8787", "pickup_longitude", "-87.6403",
                "dropoff_address", "McCormick Place, Chicago, IL", "dropoff_latitude", "41.8514", "dropoff_longitude", "-87.6157").get("code").getAsInt());
        dashboard();
        app.click("txtActiveStatus");
        moveTo(NEAR);
        app.waitFor(46000);
        app.click("txtYes"); // no suggestion this time: the drop-off itself
        app.waitFor(30000);
        // Yes now keeps the drop-off itself as the target, so at NEAR, 0.87 mi away, the button
        // stays off until AT_DROPOFF.
        assertFalse(app.view("imgParking").isClickable()); // not yet near it
        moveTo(AT_DROPOFF);
        app.waitFor(30000);
        assertTrue(app.view("imgParking").isClickable());
    }

    @Test
    public void trackingAskedForATripWithoutBusinessIsAccepted() {
        onTrip(); // a trip with no business
        // A tracking_status of 10 stored on a trip with no business still shows a request card
        // after reloading, and accepting it still stores 20.
        trip().addProperty("tracking_status", "10");
        dashboard();
        app.click("txtAccept");
        app.click("button1");
        assertEquals("20", tripField("tracking_status"));
    }

    /**
     * Returns the last text spoken by the newest TextToSpeech instance Robolectric tracked, or
     * null if none was created. Only the latest utterance is seen, so each check must come before
     * another prompt is spoken.
     */
    private String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }
}
