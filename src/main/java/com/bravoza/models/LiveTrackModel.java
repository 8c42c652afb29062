package com.bravoza.models;

// Written as-is to Firebase TRACK_TRUCKER/<trip id>; the field names are the stored keys.
public class LiveTrackModel {
    public String latitude;
    public String longitude;
    public float bearing;

    public LiveTrackModel() {
    }
}
