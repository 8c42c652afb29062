package com.android.billingclient.api;

import java.util.Collections;

/** Test-only: the store completes a purchase, as Play would after the person pays. */
public class TestPurchases {
    public static void complete(String sku, String orderId, long purchaseTime) throws Exception {
        String json = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + purchaseTime
                + ",\"purchaseToken\":\"token-" + orderId + "\",\"acknowledged\":false}";
        BillingClient.lastClient.listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new Purchase(json, "")));
    }
}
