/*
 * Online status answer: the envelope plus online_status, an int that reads 0 when absent.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class StatusResponse extends HeaderResponse {
    @SerializedName("online_status") private int onlineStatus;

    public int getOnlineStatus() { return onlineStatus; }
}
