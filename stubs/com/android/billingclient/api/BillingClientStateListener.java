/* Stand-in for Play Billing 4's com.android.billingclient.api.BillingClientStateListener (Google Play service, not reachable here). */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
