/*
 * Gson shape of the profile update answer: the envelope plus the profile fields sent back. Unlike
 * SignInResponse, business_id and driver_type are boxed Integers here, so either one reads null
 * when absent.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse extends HeaderResponse {
    private String email;
    @SerializedName("first_name") private String firstName;
    @SerializedName("last_name") private String lastName;
    private String nickname;
    private String phone;
    @SerializedName("license_number") private String licenseNumber;
    @SerializedName("business_id") private Integer businessId;
    @SerializedName("business_name") private String businessName;
    /**
     * Unannotated, so the key is driver_type as spelled and the getter keeps the underscore.
     */
    private Integer driver_type;

    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getNickname() { return nickname; }
    public String getPhone() { return phone; }
    public String getLicenseNumber() { return licenseNumber; }
    public Integer getBusinessId() { return businessId; }
    public String getBusinessName() { return businessName; }
    public Integer getDriver_type() { return driver_type; }
}
