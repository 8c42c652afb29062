/*
 * Envelope wrapping one TripDetails under the trip key.
 */
package com.bravoza.models;

public class TripDetailsResponse extends HeaderResponse {
    private TripDetails trip;

    public TripDetails getTrip() { return trip; }
}
