/*
 * Gson shape of a sign-in answer: the envelope, the session id and the user's profile, including
 * the business fields. user_id and business_id are primitive ints and read 0 when absent, while
 * driver_type is an Integer and reads null.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends HeaderResponse {
    /**
     * Primitive, so a missing or null user_id leaves 0 rather than null.
     */
    @SerializedName("user_id") private int userId;
    @SerializedName("session_id") private String sessionId;
    private String email;
    private String phone;
    private String nickname;
    @SerializedName("first_name") private String firstName;
    @SerializedName("last_name") private String lastName;
    /**
     * Also primitive: a user without a business_id key reads 0.
     */
    @SerializedName("business_id") private int businessId;
    /**
     * Unannotated, so the key is driver_type as spelled; an absent value stays null, so unboxing
     * it needs a null check first.
     */
    private Integer driver_type;
    @SerializedName("contact_name") private String contactName;
    private String avatar;
    @SerializedName("license_number") private String licenseNumber;
    @SerializedName("phone_ext") private String phoneExt;
    @SerializedName("business_name") private String businessName;
    @SerializedName("tax_id") private String taxId;

    public int getUserId() { return userId; }
    public String getSessionId() { return sessionId; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getNickname() { return nickname; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public int getBusinessId() { return businessId; }
    public Integer getDriver_type() { return driver_type; }
    public String getContactName() { return contactName; }
    public String getAvatar() { return avatar; }
    public String getLicenseNumber() { return licenseNumber; }
    public String getPhoneExt() { return phoneExt; }
    public String getBusinessName() { return businessName; }
    public String getTaxId() { return taxId; }
}
