/*
 * Gson shape of a business search answer: the envelope plus the search_businesses list, which
 * stays null when that key is absent.
 */
package com.bravoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessSearchResponse extends HeaderResponse {
    @SerializedName("search_businesses") private List<SearchBusiness> searchBusinesses;

    public List<SearchBusiness> getSearchBusinesses() { return searchBusinesses; }
}
