// Stand-in for Play Billing's SkuDetailsResponseListener: the billing service is Google Play's; the stand-in BillingClient calls it.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
