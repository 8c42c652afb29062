/*
 * Exercises the chat room screen reached from the drawer's Messages entry. It covers paging of
 * older messages when the list reaches its top, the date chip that follows the first visible row,
 * and how rows show text, image and location messages on the incoming or outgoing side. It also
 * covers the poll that brings new messages. Rooms and messages are seeded through ChatAppTest's
 * addRoom and addMessage before openRoomWithRosa opens the second of two rooms.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoza.adapters.MessageAdapter;
import com.bravoza.ui.fragments.ChatAppTest;
import com.bravoza.utils.Pref;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageActivityTest extends ChatAppTest {

    /**
     * Seeds a second room, signs in, opens Messages from the drawer, taps row 1 of the two-room
     * list, then waits for expectedRows message rows. Callers pass 20 when more messages exist,
     * since only the newest page of 20 loads first.
     */
    private void openRoomWithRosa(int expectedRows) {
        addRoom(2, "20", 2);
        Pref.setValue(app.app, "FIRST_TIME_CHAT", true);
        signedIn(true);
        app.click("imgMenu");
        app.click("navMessages");
        until(() -> rows("rvTruckerRooms") == 2);
        app.row("rvTruckerRooms", 1, false);
        until(() -> rows("messages_recycler") == expectedRows);
        assertTop(MessageActivity.class);
    }

    /** 45 messages are three pages of 20: the room opens on the newest page; at the top the next older one goes above. */
    @Test
    public void dateChipFollowsTheFirstVisibleRowAndOlderPagesGoOnTop() throws Exception {
        // The last argument is the age passed to ago(): ids 1–10 get 100, 11–30 get 30, 31–45 get
        // 1. The pages are therefore 26–45, 6–25 and 1–5.
        for (int i = 1; i <= 45; i++) addMessage(i, 2, 2, "10", "m" + i, "", "", "", i <= 10 ? 100 : i <= 30 ? 30 : 1);
        openRoomWithRosa(20);
        MessageAdapter adapter = (MessageAdapter) list("messages_recycler").getAdapter();
        // The first page is the newest 20, ids 26–45, so the adapter starts at id 26.
        assertEquals("26", adapter.getResult().get(0).getId());
        assertEquals("Today", app.text("txtDateTime"));

        LinearLayoutManager lm = (LinearLayoutManager) list("messages_recycler").getLayoutManager();
        // Reaching row 0 loads ids 6–25 above the others, giving 40 rows, and the chip now reads
        // Yesterday.
        lm.scrollToPositionWithOffset(0, 0);
        app.pump();
        assertEquals("Yesterday", app.text("txtDateTime"));
        assertEquals(40, rows("messages_recycler"));
        // A second trip to the top adds the last five, ids 1–5. The chip then shows the date of an
        // age-100 message as MM/dd/yyyy, because that day is neither today nor yesterday.
        lm.scrollToPositionWithOffset(0, 0);
        app.pump();
        // The expected chip comes from parsing the yyyy-MM-dd HH:mm:ss timestamp that ago(100)
        // returns and reformatting it as MM/dd/yyyy.
        String day = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(ago(100)));
        assertEquals(day, app.text("txtDateTime"));
        assertEquals(45, rows("messages_recycler"));
        // All 45 rows are in ascending id order, which shows each older page was put before the
        // loaded ones.
        for (int i = 0; i < 45; i++) assertEquals(String.valueOf(i + 1), adapter.getResult().get(i).getId());
        // Row 14 is id 15, of age 30, so the chip goes back to Yesterday.
        lm.scrollToPositionWithOffset(14, 0);
        app.pump();
        assertEquals("Yesterday", app.text("txtDateTime"));

        // The long press shows the delete icon, and the chip must keep its day while that row is
        // rebound.
        inRow("messages_recycler", 14, "llParent").performLongClick(); // the row binds again
        app.pump();
        assertEquals("Yesterday", app.text("txtDateTime"));
        assertTrue(shown("imgDelete"));
    }

    /** Offline the scroll to the top asks nothing; back online the same scroll brings the next page. */
    @Test
    public void offlineScrollLeavesPagingToTheNextScroll() {
        // Every message has age 1 here, because only paging is under test.
        for (int i = 1; i <= 45; i++) addMessage(i, 2, 2, "10", "m" + i, "", "", "", 1);
        openRoomWithRosa(20);
        LinearLayoutManager lm = (LinearLayoutManager) list("messages_recycler").getLayoutManager();
        // With the network off, reaching the top must request nothing, so the count stays at 20.
        app.online(false);
        lm.scrollToPositionWithOffset(0, 0);
        app.pump();
        assertEquals(20, rows("messages_recycler"));
        app.online(true);
        // Leaving the top and coming back gives a fresh top-reached scroll. The load then prepends
        // ids 6–25, so row 0 is id 6.
        lm.scrollToPositionWithOffset(5, 0);
        app.pump();
        lm.scrollToPositionWithOffset(0, 0);
        app.pump();
        assertEquals(40, rows("messages_recycler"));
        assertEquals("6", ((MessageAdapter) list("messages_recycler").getAdapter()).getResult().get(0).getId());
    }

    @Test
    public void messageTypesRenderSideAndKindAndOpenMapsOrFullScreen() {
        // Messages 1 and 2 differ only in the third argument and appear on opposite sides. Type
        // "20" carries an image path, and "30" carries a path plus latitude and longitude.
        addMessage(1, 2, 2, "10", "Hi Dan", "", "", "", 2);
        addMessage(2, 2, 1, "10", "Hi Rosa", "", "", "", 2);
        addMessage(3, 2, 2, "20", "Image", "maps/api/staticmap?size=40x30", "0.0", "0.0", 2);
        openRoomWithRosa(3);
        // assertShown names the one view that must be visible in the row, then the views that must
        // be hidden.
        assertShown(0, "txtReceiverMsg", "rlSender", "imgReceiverImage", "imgReceiverLocation");
        assertEquals("Hi Dan", ((TextView) inRow("messages_recycler", 0, "txtReceiverMsg")).getText().toString());
        assertShown(1, "txtSenderMsg", "rlReceiver", "imgSenderImage", "imgSenderLocation");
        assertShown(2, "imgReceiverImage", "rlSender", "txtReceiverMsg", "imgReceiverLocation");

        addMessage(4, 2, 2, "30", "Location", "maps/api/staticmap?size=60x40", "41.8787", "-87.6403", 0);
        until(() -> rows("messages_recycler") == 4); // the 10-second poll
        // Another 10.5 s, longer than one poll cycle, checks that the next poll does not add the
        // same message again.
        app.waitFor(10500);
        assertEquals(4, rows("messages_recycler"));
        assertShown(3, "imgReceiverLocation", "rlSender", "txtReceiverMsg", "imgReceiverImage");

        inRow("messages_recycler", 3, "imgReceiverLocation").performClick();
        app.pump();
        // Tapping the location opens a maps link built from the message's latitude and longitude.
        assertEquals("http://maps.google.com/maps?q=loc:41.8787,-87.6403", app.external.get(app.external.size() - 1).getData().toString());

        inRow("messages_recycler", 2, "imgReceiverImage").performClick();
        app.pump();
        assertTop(FullScreenActivity.class);
        // Tapping the image opens FullScreenActivity with MAP_PATH set to the server's Google base
        // URL plus the message's path.
        assertEquals(app.server.googleUrl() + "maps/api/staticmap?size=40x30", app.top().getIntent().getStringExtra("MAP_PATH"));
        assertFalse(shown("imgSendImage"));
    }

    private void assertShown(int row, String shownId, String... hiddenIds) {
        assertTrue(shownId, inRow("messages_recycler", row, shownId).isShown());
        for (String id : hiddenIds) assertFalse(id, inRow("messages_recycler", row, id).isShown());
    }
}
