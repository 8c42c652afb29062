/*
 * Drives the chat screens end to end against the test server. A test fills the server's users,
 * rooms and messages, signs in through ChatAppTest and opens Messages from the menu. It then
 * checks both the lists on screen and what the server stored. Incoming messages are fed in by
 * relaunching MainActivity with a MESSAGE_RECEIVED intent that carries a RoomModel.Trucker, which
 * is how room order after a push is tested. The BillingClient built for tests answers every
 * billing flow with USER_CANCELED, so the purchase itself comes from TestPurchases.complete.
 */
package com.bravoza.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.TestPurchases;
import com.bravoza.models.RoomModel;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.activities.FullScreenActivity;
import com.bravoza.ui.activities.MessageActivity;
import com.bravoza.utils.Pref;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ChatFragmentTest extends ChatAppTest {

    @Test
    public void paidChatSendsTextPhotoAndLocationThenDeletesAMessageAndTheRoom() throws Exception {
        signedIn(false);
        app.click("imgMenu");
        app.click("navMessages");
        // The price shown comes from the billing client's product query, so a "$" in the text
        // means the query has answered.
        until(() -> app.text("txtPayNow").contains("$"));
        app.click("txtPayNow");
        TestPurchases.complete("android.broadcast.charge.monthly", "GPA.1", System.currentTimeMillis());
        // Payment must show up in three places: the room list, the PREF_IN_APP_PURCHASE flag and
        // an expiry date on the server's user.
        until(() -> rows("rvTruckerRooms") == 1);
        assertTrue(Pref.getValue(app.app, "PREF_IN_APP_PURCHASE", false));
        assertFalse(users().get(0).getAsJsonObject().get("expire_date").getAsString().isEmpty());

        // Three letters is the shortest search that asks the server, as the next test shows.
        app.type("edtSearch", "Ros");
        until(() -> rows("rvSearch") == 1);
        assertEquals("Rosa Miller", ((TextView) inRow("rvSearch", 0, "txtName")).getText().toString());
        app.row("rvSearch", 0, false);
        until(() -> shown("txtGotIt"));
        assertTop(MessageActivity.class);
        app.click("txtGotIt");

        // The spaces around the text are trimmed before sending, so the server stores "Hello Rosa"
        // and the box is emptied.
        app.type("chat_message_view", "  Hello Rosa ");
        app.click("chat_send_btn");
        until(() -> rows("messages_recycler") == 1);
        assertEquals("", app.text("chat_message_view"));

        // Sent messages get type 10 for text, 20 for an image and 30 for a location; a photo and a
        // place each pass through FullScreenActivity, where imgSendImage sends them.
        app.click("imgCamera");
        choose(0); // Camera
        until(() -> app.top() instanceof FullScreenActivity);
        app.click("imgSendImage");
        until(() -> rows("messages_recycler") == 2);

        app.click("imgLocation");
        app.type("search_edt", "Navy Pier");
        until(() -> rows("list_search") == 1);
        app.row("list_search", 0, false);
        app.click("txtApply");
        until(() -> app.top() instanceof FullScreenActivity);
        app.click("imgSendImage");
        until(() -> rows("messages_recycler") == 3);

        assertEquals(3, messages().size());
        JsonObject text = messages().get(0).getAsJsonObject(), photo = messages().get(1).getAsJsonObject(), place = messages().get(2).getAsJsonObject();
        assertEquals("10 Hello Rosa", text.get("type").getAsString() + " " + text.get("message").getAsString());
        assertEquals("20 Image", photo.get("type").getAsString() + " " + photo.get("message").getAsString());
        assertFalse(photo.get("image_url").getAsString().isEmpty());
        assertEquals("30 Location 41.8917,-87.6086", place.get("type").getAsString() + " " + place.get("message").getAsString()
                + " " + place.get("latitude").getAsString() + "," + place.get("longitude").getAsString());
        // A location message carries an image URL too, just like a photo.
        assertFalse(place.get("image_url").getAsString().isEmpty());
        assertTrue(inRow("messages_recycler", 0, "txtSenderMsg").isShown());
        assertTrue(inRow("messages_recycler", 1, "imgSenderImage").isShown());
        assertTrue(inRow("messages_recycler", 2, "imgSenderLocation").isShown());

        // A long press on the row offers imgDelete; button1 is the confirming dialog's positive
        // button, and the delete also removes the message from the server's list.
        inRow("messages_recycler", 0, "llParent").performLongClick();
        app.pump();
        app.click("imgDelete");
        app.click("button1");
        until(() -> rows("messages_recycler") == 2);
        assertEquals(2, messages().size());
        assertEquals("20", messages().get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(shown("imgFilter"));

        app.back();
        // Back in the room list, the room with Rosa is the second row and shows its last message.
        // Swiping shows a Delete button at the row's right end, and deleting the room also clears
        // its messages on the server.
        until(() -> rows("rvTruckerRooms") == 2);
        assertEquals("Location", ((TextView) inRow("rvTruckerRooms", 1, "txtMessage")).getText().toString());
        swipeLeft("rvTruckerRooms", 1);
        tapRowEnd("rvTruckerRooms", 1);
        app.click("button1");
        until(() -> rows("rvTruckerRooms") == 1);
        assertEquals(1, app.server.data().getAsJsonArray("rooms").size());
        assertEquals(0, messages().size());
    }

    @Test
    public void emptyMessageAndShortSearchAskNothing() {
        addRoom(2, "20", 2);
        signedIn(true);
        app.click("imgMenu");
        app.click("navMessages");
        until(() -> rows("rvTruckerRooms") == 2);

        // "Ro" has only two letters, so no search list appears; "Ro " trims to two letters as well
        // and also empties the list that "Ros" had filled.
        app.type("edtSearch", "Ro");
        app.waitFor(1500);
        assertFalse(shown("rvSearch"));
        app.type("edtSearch", "Ros");
        until(() -> shown("rvSearch"));
        app.type("edtSearch", "Ro ");
        app.waitFor(1500);
        assertFalse(shown("rvSearch"));
        assertEquals(0, list("rvSearch").getAdapter().getItemCount());

        app.row("rvTruckerRooms", 1, false);
        until(() -> shown("chat_message_view"));
        // Empty and blank texts send nothing, and unlike a sent message the blank text stays in
        // the box.
        for (String blank : new String[]{"", "   "}) {
            app.type("chat_message_view", blank);
            app.click("chat_send_btn");
            app.waitFor(1000);
        }
        assertEquals(0, messages().size());
        assertEquals(0, rows("messages_recycler"));
        assertEquals("   ", app.text("chat_message_view"));
    }

    @Test
    public void broadcastRoomStaysFirstAndUpdatesGoToTheSecondRow() {
        users().add(JsonParser.parseString("{user_id:3,email:'third@example.com',password:'x',first_name:'Tom',last_name:'Reed',nickname:'T',"
                + "license_number:'IL-3',avatar:'',session_id:'',push_id:''}"));
        // Rooms 2 and 3 (type 20) go to the trucker list and rooms 4 and 5 (type 30) to the
        // business list. The message times put Tom Reed's room above Rosa Miller's, under
        // Broadcast.
        addRoom(2, "20", 2);
        addRoom(3, "20", 3);
        addRoom(4, "30", 101);
        addRoom(5, "30", 102);
        addMessage(1, 2, 2, "10", "older", "", "", "", 5);
        addMessage(2, 3, 3, "10", "newer", "", "", "", 1);
        addMessage(3, 4, 101, "10", "b-older", "", "", "", 5);
        addMessage(4, 5, 102, "10", "b-newer", "", "", "", 1);
        Pref.setValue(app.app, "PREF_NOTIFICATION_CHAT_STATUS", 1); // pushes, no polling
        signedIn(true);
        app.click("imgMenu");
        app.click("navMessages");
        until(() -> rows("rvTruckerRooms") == 3);
        assertEquals("Broadcast Tom Reed Rosa Miller", names("rvTruckerRooms", 3));

        swipeLeft("rvTruckerRooms", 0);
        tapRowEnd("rvTruckerRooms", 0); // no Delete under the pinned row: the tap opens it
        assertNull(app.dialog());
        assertTop(MessageActivity.class);
        app.back();
        until(() -> rows("rvTruckerRooms") == 3);

        // A push moves its room to the second row, just under Broadcast; an unknown room 9 is
        // inserted there, and room 4 with type 30 goes to the top of the business list instead.
        push("2", "Rosa Miller", "20");
        assertEquals("Broadcast Rosa Miller Tom Reed", names("rvTruckerRooms", 3));
        push("9", "New Trucker", "20");
        assertEquals("Broadcast New Trucker Rosa Miller Tom Reed", names("rvTruckerRooms", 4));
        push("4", "Lakeside Freight Co", "30");
        app.click("rlBusiness");
        assertEquals("Lakeside Freight Co Windy City Logistics", names("rvBusinessRooms", 2));
    }

    @Test
    public void aRoomArrivingInAnEmptyListBecomesItsFirstRow() {
        // With an empty rooms array not even Broadcast is listed, so the pushed room becomes row
        // 0.
        app.server.data().add("rooms", new JsonArray());
        signedIn(true);
        app.click("imgMenu");
        app.click("navMessages");
        until(() -> shown("imgNoDataTrucker"));
        push("9", "New Trucker", "20");
        assertEquals("New Trucker", names("rvTruckerRooms", 1));
    }

    private void push(String roomId, String name, String roomType) {
        // Trucker is an inner class of RoomModel, so it is created through a RoomModel instance.
        RoomModel.Trucker room = new RoomModel().new Trucker();
        room.setRoomId(roomId);
        room.setName(name);
        room.setLastMessage("hi");
        room.setSysTime(ago(0));
        // ARG_ROOM_TYPE picks the list the room goes to; a sys_time of now makes it the newest
        // room.
        app.launch(MainActivity.class, new Intent().putExtra("ARG_ACTION", "MESSAGE_RECEIVED").putExtra("ARG_DATA", room).putExtra("ARG_ROOM_TYPE", roomType));
    }

    private String names(String listId, int count) {
        // The row count is asserted first, so a wrong count fails here instead of while reading
        // names.
        assertEquals(count, rows(listId));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(i == 0 ? "" : " ").append(((TextView) inRow(listId, i, "txtName")).getText());
        return sb.toString();
    }
}
