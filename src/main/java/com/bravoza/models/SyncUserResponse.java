package com.bravoza.models;

import java.util.List;

// Body of init/sync_user; passed to MainFragment as the Serializable "trip_data" argument.
public class SyncUserResponse extends HeaderResponse {
    private List<Trip> trips;
    private String expire_date;

    public List<Trip> getTrips() { return trips; }
    public String getExpireDate() { return expire_date; }
}
