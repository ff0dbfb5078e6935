/* Stand-in for Play Billing 4's com.android.billingclient.api.PurchasesResponseListener (Google Play service, not reachable here). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
