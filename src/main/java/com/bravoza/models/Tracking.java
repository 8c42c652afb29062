/*
 * One tracking step of a trip: a status string, its sys_time stamp and a name, all kept as sent.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

public class Tracking {
    private String status;
    @SerializedName("sys_time") private String sysTime;
    private String name;

    public String getStatus() { return status; }
    public String getSysTime() { return sysTime; }
    public String getName() { return name; }
}
