/*
 * Envelope plus avatar and tax_id; MainActivity.uploadAvatar reads only avatar and stores it as
 * PREF_AVATAR.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class TaxIDResponse extends HeaderResponse {
    private String avatar;
    @SerializedName("tax_id") private String taxId;

    public String getAvatar() { return avatar; }
    public String getTaxId() { return taxId; }
}
