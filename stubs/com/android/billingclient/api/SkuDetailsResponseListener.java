/* Stand-in for Play Billing 4's com.android.billingclient.api.SkuDetailsResponseListener (Google Play service, not reachable here). */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
