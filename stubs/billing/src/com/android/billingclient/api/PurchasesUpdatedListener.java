// Stand-in for Play Billing's PurchasesUpdatedListener: the billing service is Google Play's; the stand-in BillingClient (or a test) calls it.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
