/*
 * Gson shape of one trucker found by search: user_id and full_name come from annotated keys, the
 * others from their field names, and all are strings.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

// search_trucker result row (not RoomModel.Trucker).
public class Trucker {
    @SerializedName("user_id") private String userId;
    @SerializedName("full_name") private String fullName;
    private String nickname;
    private String avatar;
    @SerializedName("license_number") private String licenseNumber;

    public String getUserId() { return userId; }
    public String getFullName() { return fullName; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getLicenseNumber() { return licenseNumber; }
}
