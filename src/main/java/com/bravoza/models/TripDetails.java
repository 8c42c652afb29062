/*
 * Gson shape of one trip's full details, wrapped by TripDetailsResponse under the trip key. It
 * names the trucker and the business, gives three places (pickup, drop-off and shipping), each as
 * an address with latitude and longitude strings, adds a shipping feedback string and lists the
 * trip's Tracking steps.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetails {
    /**
     * A trip field, unrelated to the envelope's int code, because this class does not extend
     * HeaderResponse.
     */
    private String code;
    /**
     * Kept in the server's format; it is not parsed here.
     */
    @SerializedName("start_time") private String startTime;
    @SerializedName("trucker_name") private String truckerName;
    @SerializedName("trucker_nickname") private String truckerNickname;
    @SerializedName("trucker_avatar") private String truckerAvatar;
    @SerializedName("business_name") private String businessName;
    @SerializedName("business_contact") private String businessContact;
    @SerializedName("business_phone") private String businessPhone;
    @SerializedName("business_avatar") private String businessAvatar;
    /**
     * Each place comes as an address plus latitude and longitude strings; a caller needs both
     * parsed before it can build a map point.
     */
    @SerializedName("pickup_address") private String pickupAddress;
    @SerializedName("pickup_latitude") private String pickupLatitude;
    @SerializedName("pickup_longitude") private String pickupLongitude;
    @SerializedName("dropoff_address") private String dropoffAddress;
    @SerializedName("dropoff_latitude") private String dropoffLatitude;
    @SerializedName("dropoff_longitude") private String dropoffLongitude;
    @SerializedName("shipping_address") private String shippingAddress;
    @SerializedName("shipping_latitude") private String shippingLatitude;
    @SerializedName("shipping_longitude") private String shippingLongitude;
    @SerializedName("shipping_feedback") private String shippingFeedback;
    /**
     * Unannotated, so the key is trackings; it stays null when absent, so check before iterating.
     */
    private List<Tracking> trackings;

    public String getCode() { return code; }
    public String getStartTime() { return startTime; }
    public String getTruckerName() { return truckerName; }
    public String getTruckerNickname() { return truckerNickname; }
    public String getTruckerAvatar() { return truckerAvatar; }
    public String getBusinessName() { return businessName; }
    public String getBusinessContact() { return businessContact; }
    public String getBusinessPhone() { return businessPhone; }
    public String getBusinessAvatar() { return businessAvatar; }
    public String getPickupAddress() { return pickupAddress; }
    public String getPickupLatitude() { return pickupLatitude; }
    public String getPickupLongitude() { return pickupLongitude; }
    public String getDropoffAddress() { return dropoffAddress; }
    public String getDropoffLatitude() { return dropoffLatitude; }
    public String getDropoffLongitude() { return dropoffLongitude; }
    public String getShippingAddress() { return shippingAddress; }
    public String getShippingLatitude() { return shippingLatitude; }
    public String getShippingLongitude() { return shippingLongitude; }
    public String getShippingFeedback() { return shippingFeedback; }
    public List<Tracking> getTrackings() { return trackings; }
}
