/*
 * Gson shape of one page of a chat room: the envelope, the room id, a max_records count, a
 * last_page flag and the page's Conversation messages. Conversation is a mutable, Serializable
 * message that can also be filled by hand through its setters. MainActivity.handlePush passes one
 * into ChatFragment under ARG_DATA. As a non-static inner class, a Conversation holds a reference
 * to any enclosing ChatResponse, and Java serialization writes that enclosing object along with
 * it.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatResponse extends HeaderResponse {
    /**
     * The key max_records ends in s, unlike max_record in BlogModel and NotificationModel; a key
     * mismatch would leave this at 0.
     */
    @SerializedName("max_records") private int maxRecords;
    /**
     * room_id is an int here but a String inside each Conversation.
     */
    @SerializedName("room_id") private int roomId;
    @SerializedName("last_page") private boolean lastPage;
    /**
     * Unannotated, so the JSON key is conversations; it stays null when the key is absent.
     */
    private List<Conversation> conversations;

    public int getMaxRecords() { return maxRecords; }
    public int getRoomId() { return roomId; }
    public boolean isLastPage() { return lastPage; }
    public List<Conversation> getConversations() { return conversations; }

    // Non-static: MyFirebaseMessagingService builds it with new ChatResponse().new Conversation().
    public class Conversation implements Serializable {
        /**
         * Every message field is a String, ids and coordinates included, so callers parse latitude
         * and longitude themselves.
         */
        private String id;
        @SerializedName("user_id") private String userId;
        private String name;
        /**
         * Unannotated snake_case fields: the JSON keys are room_id and conversation_id as written,
         * and the getters keep the underscores.
         */
        private String room_id;
        private String conversation_id;
        /**
         * is_broadcast arrives as a string flag, not a boolean.
         */
        @SerializedName("is_broadcast") private String isBroadcast;
        private String type;
        private String message;
        @SerializedName("image_url") private String imageUrl;
        @SerializedName("thumbnail_url") private String thumbnailUrl;
        private String latitude;
        private String longitude;
        @SerializedName("sys_time") private String sysTime;
        /**
         * Being transient also keeps it out of Java serialization, so a Conversation passed in an
         * Intent always arrives unselected.
         */
        private transient boolean selected; // local selection flag, not part of the JSON

        public String getId() { return id; }
        /**
         * Setters let a Conversation be built field by field without Gson, as the push path does.
         */
        public void setId(String id) { this.id = id; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getRoom_id() { return room_id; }
        public void setRoom_id(String room_id) { this.room_id = room_id; }
        public String getConversation_id() { return conversation_id; }
        public void setConversation_id(String conversation_id) { this.conversation_id = conversation_id; }
        public String getIsBroadcast() { return isBroadcast; }
        public void setIsBroadcast(String isBroadcast) { this.isBroadcast = isBroadcast; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getThumbnailUrl() { return thumbnailUrl; }
        public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
        public String getLatitude() { return latitude; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        public String getLongitude() { return longitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
        public String getSysTime() { return sysTime; }
        public void setSysTime(String sysTime) { this.sysTime = sysTime; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
