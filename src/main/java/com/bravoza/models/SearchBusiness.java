/*
 * One business search row: Gson fills the private fields from their snake_case keys, and avatar
 * from the key of the same name.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class SearchBusiness {
    /**
     * The id is a String here, while SignInResponse reads business_id as an int.
     */
    @SerializedName("business_id") private String businessId;
    @SerializedName("business_name") private String businessName;
    @SerializedName("contact_name") private String contactName;
    public String avatar; // BusinessAdapter reads the field directly

    public String getBusinessId() { return businessId; }
    public String getBusinessName() { return businessName; }
    public String getContactName() { return contactName; }
    public String getAvatar() { return avatar; }
}
