/*
 * Gson shape of one trip history row, with every field a string; unlike Trip it has no coordinates
 * or business and is not Serializable.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

// Trip history row.
public class Trips {
    @SerializedName("trip_id") private String tripId;
    private String code;
    @SerializedName("start_time") private String startTime;
    @SerializedName("pickup_address") private String pickupAddress;
    @SerializedName("dropoff_address") private String dropoffAddress;
    private String status;
    /**
     * Unannotated, so the JSON key is is_cancelled; it is a string, not a boolean.
     */
    private String is_cancelled;

    public String getTripId() { return tripId; }
    public String getCode() { return code; }
    public String getStartTime() { return startTime; }
    public String getPickupAddress() { return pickupAddress; }
    public String getDropoffAddress() { return dropoffAddress; }
    public String getStatus() { return status; }
    public String getIs_cancelled() { return is_cancelled; }
}
