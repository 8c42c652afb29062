/*
 * Gson shape of a paged notification list: the envelope, max_record, a last_page flag and one page
 * of Notification rows. Each row holds an id, the trip it refers to, a sender name and avatar, a
 * message and its sys_time string.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel extends HeaderResponse {
    @SerializedName("max_record") private int maxRecord;
    @SerializedName("last_page") private boolean lastPage;
    private List<Notification> notifications;

    public int getMaxRecord() { return maxRecord; }
    public boolean isLastPage() { return lastPage; }
    public List<Notification> getNotifications() { return notifications; }

    /**
     * Static nested, so each row is built without an enclosing NotificationModel.
     */
    public static class Notification {
        private String id;
        /**
         * trip_id ties a notification to a trip and is kept as a string.
         */
        @SerializedName("trip_id") private String tripId;
        private String name;
        private String message;
        @SerializedName("sys_time") private String sysTime;
        private String avatar;

        public String getId() { return id; }
        public String getTripId() { return tripId; }
        public String getName() { return name; }
        public String getMessage() { return message; }
        public String getSysTime() { return sysTime; }
        public String getAvatar() { return avatar; }
    }
}
