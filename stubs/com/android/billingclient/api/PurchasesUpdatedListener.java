/* Stand-in for Play Billing 4's com.android.billingclient.api.PurchasesUpdatedListener (Google Play service, not reachable here). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
