/*
 * Gson shape of the chat room list: two lists of the same Trucker row type, one under the trucker
 * key and one under business. Each row holds the room id, a name, an avatar, the last message and
 * its time. MainActivity.handlePush forwards a single row, read from the ARG_DATA extra, to an
 * open ChatFragment along with an ARG_ROOM_TYPE string.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomModel extends HeaderResponse {
    /**
     * Both lists share one row type, so the list a room comes from is its only sign of kind;
     * either list is null when its key is absent.
     */
    private List<Trucker> trucker;
    private List<Trucker> business;

    public List<Trucker> getTrucker() { return trucker; }
    public List<Trucker> getBusiness() { return business; }

    // Non-static: MyFirebaseMessagingService builds it with new RoomModel().new Trucker().
    public class Trucker implements Serializable {
        /**
         * Serializable so it can travel in the ARG_DATA extra; as an inner class it also holds any
         * enclosing RoomModel, which Java serialization writes with it.
         */
        @SerializedName("room_id") private String roomId;
        private String name;
        private String avatar;
        @SerializedName("last_message") private String lastMessage;
        @SerializedName("sys_time") private String sysTime;

        public String getRoomId() { return roomId; }
        public void setRoomId(String roomId) { this.roomId = roomId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getLastMessage() { return lastMessage; }
        public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }
        public String getSysTime() { return sysTime; }
        public void setSysTime(String sysTime) { this.sysTime = sysTime; }
    }
}
