/*
 * Stand-in for Play Billing 4's com.android.billingclient.api.BillingFlowParams (Google Play
 * service, not reachable here): a flow here buys nothing, so the SKU is not kept.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
