// Stand-in for Play Billing's BillingClientStateListener: the billing service is Google Play's; the stand-in BillingClient calls it.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
