/*
 * Trucker search answer: the envelope plus the truckers list of Trucker rows.
 */
package com.bravoza.models;

import java.util.List;

public class TruckerSearchResponse extends HeaderResponse {
    private List<Trucker> truckers;

    public List<Trucker> getTruckers() { return truckers; }
}
