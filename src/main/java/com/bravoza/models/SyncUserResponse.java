/*
 * Gson shape of the user sync: active trips, online and notification states as ints, and the
 * subscription expiry.
 */
package com.bravoza.models;

import java.util.List;

// Body of init/sync_user; passed to MainFragment as the Serializable "trip_data" argument.
public class SyncUserResponse extends HeaderResponse {
    private List<Trip> trips;
    /**
     * MainActivity.storeUserState treats 1 as online; 0 from a missing key means offline.
     */
    private int online_status;
    private int chat_notification;
    private int broadcast_notification;
    /**
     * MainActivity parses it as yyyy-MM-dd HH:mm:ss and stores it only when it lies in the future.
     */
    private String expire_date;

    public List<Trip> getTrips() { return trips; }
    public int getOnlineStatus() { return online_status; }
    public int getChatNotification() { return chat_notification; }
    public int getBroadcastNotification() { return broadcast_notification; }
    public String getExpireDate() { return expire_date; }
}
