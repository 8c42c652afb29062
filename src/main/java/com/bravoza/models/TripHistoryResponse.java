/*
 * Paged trip history answer: the envelope, max_record, a last_page flag and one page of Trips
 * rows.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripHistoryResponse extends HeaderResponse {
    @SerializedName("max_record") private int maxRecord;
    @SerializedName("last_page") private boolean lastPage;
    private List<Trips> trips;

    public int getMaxRecord() { return maxRecord; }
    public boolean isLastPage() { return lastPage; }
    public List<Trips> getTrips() { return trips; }
}
