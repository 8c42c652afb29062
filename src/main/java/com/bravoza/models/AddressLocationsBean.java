/*
 * Immutable pair of a map point and its address text, both fixed at construction and read through
 * getters.
 */
package com.bravoza.models;

import com.google.android.gms.maps.model.LatLng;

public class AddressLocationsBean {
    private final LatLng location;
    private final String address;

    public AddressLocationsBean(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
}
