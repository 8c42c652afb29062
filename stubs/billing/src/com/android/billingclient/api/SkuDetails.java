// Stand-in for Play Billing's SkuDetails: the billing service is Google Play's; this carries the stand-in store's price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String price;

    SkuDetails(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
