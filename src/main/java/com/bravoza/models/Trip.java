/*
 * Gson and Serializable shape of one active trip: ids, statuses and coordinates as strings, the
 * business behind the trip, the main drop-off suggestion and a list of further suggestions.
 * MainActivity.showDashboard takes the first trip, stores its id, status and drop-off coordinates
 * in preferences, and passes the whole sync body on as trip_data. offerParking sends
 * additionalDropoffSuggestions to AddressActivity as an extra.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

// Active trip item of sync_user.
public class Trip implements Serializable {
    /**
     * MainActivity compares it with PREF_TRIP_ID to decide whether per-trip flags reset, and calls
     * equals on it there, so the id has to be present.
     */
    private String id;
    private String status;
    @SerializedName("tracking_status") private String trackingStatus;
    @SerializedName("pickup_address") private String pickupAddress;
    /**
     * Coordinates stay strings; MainActivity stores the drop-off pair as-is, and anything drawing
     * a map point parses them.
     */
    @SerializedName("pickup_latitude") private String pickupLatitude;
    @SerializedName("pickup_longitude") private String pickupLongitude;
    @SerializedName("dropoff_address") private String dropoffAddress;
    @SerializedName("dropoff_latitude") private String dropoffLatitude;
    @SerializedName("dropoff_longitude") private String dropoffLongitude;
    private Business business;
    @SerializedName("dropoff_suggestion") private DropoffSuggestion dropoffSuggestion;
    /**
     * ArrayList rather than List, so it can go straight into Intent.putExtra as one Serializable
     * value.
     */
    @SerializedName("additional_dropoff_suggestions") private ArrayList<DropoffSuggestion> additionalDropoffSuggestions;

    public String getId() { return id; }
    public String getStatus() { return status; }
    /**
     * The only setter, so a caller can change the status locally without waiting for another sync.
     */
    public void setStatus(String status) { this.status = status; }
    public String getTrackingStatus() { return trackingStatus; }
    public String getPickupAddress() { return pickupAddress; }
    public String getPickupLatitude() { return pickupLatitude; }
    public String getPickupLongitude() { return pickupLongitude; }
    public String getDropoffAddress() { return dropoffAddress; }
    public String getDropoffLatitude() { return dropoffLatitude; }
    public String getDropoffLongitude() { return dropoffLongitude; }
    public Business getBusiness() { return business; }
    public DropoffSuggestion getDropoffSuggestion() { return dropoffSuggestion; }
    public ArrayList<DropoffSuggestion> getAdditionalDropoffSuggestions() { return additionalDropoffSuggestions; }

    /**
     * Serializable because Trip is, and Trip travels inside the trip_data argument.
     */
    public static class Business implements Serializable {
        @SerializedName("user_id") private String userId;
        @SerializedName("business_name") private String businessName;
        @SerializedName("contact_name") private String contactName;
        private String phone;
        @SerializedName("phone_ext") private String phoneExt;
        @SerializedName("avatar_url") private String avatarUrl;

        public String getUserId() { return userId; }
        public String getBusinessName() { return businessName; }
        public String getContactName() { return contactName; }
        public String getPhone() { return phone; }
        public String getPhoneExt() { return phoneExt; }
        public String getAvatarUrl() { return avatarUrl; }
    }

    /**
     * Serializable so the list of further suggestions can be sent as an Intent extra.
     */
    public static class DropoffSuggestion implements Serializable {
        private String id;
        private String latitude;
        private String longitude;
        private String address;
        @SerializedName("feedback_id") private String feedbackId;

        public String getId() { return id; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getAddress() { return address; }
        public String getFeedbackId() { return feedbackId; }
    }
}
