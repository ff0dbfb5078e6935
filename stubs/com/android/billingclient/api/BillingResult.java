/* Stand-in for Play Billing 4's com.android.billingclient.api.BillingResult (Google Play service, not reachable here). */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
