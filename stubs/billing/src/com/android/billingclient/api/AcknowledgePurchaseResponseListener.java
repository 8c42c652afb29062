// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: the billing service is Google Play's; the stand-in BillingClient calls it.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
