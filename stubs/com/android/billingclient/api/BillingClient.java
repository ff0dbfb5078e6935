/*
 * Stand-in for Play Billing 4's com.android.billingclient.api.BillingClient (Google Play service,
 * not reachable here). It answers unpaid: it connects and supports subscriptions, but offers only
 * the SKUs and purchases a test adds itself, and a billing flow buys nothing. Listeners hear back on
 * the main looper, as from Play.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    private static final List<SkuDetails> SKU_DETAILS = new CopyOnWriteArrayList<>();
    private static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here; Play Billing 4's build() throws unless it was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Test hook: offers a SKU at the given price. */
    public static void addSkuForTest(String sku, String price) {
        SKU_DETAILS.add(new SkuDetails(sku, price));
    }

    /** Test hook: adds an unacknowledged purchase of the SKU. */
    public static void addPurchaseForTest(String sku) {
        PURCHASES.add(new Purchase(sku, UUID.randomUUID().toString()));
    }

    /** Test hook: drops all SKUs and purchases. */
    public static void clearForTest() {
        SKU_DETAILS.clear();
        PURCHASES.clear();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails skuDetails : SKU_DETAILS) {
            if (params.skusList.contains(skuDetails.getSku())) found.add(skuDetails);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>(PURCHASES);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // This always answers USER_CANCELED with a null list, where Play shows a purchase screen.
        // The method's own result is still OK.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    BillingResult acknowledge(String purchaseToken) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) purchase.acknowledged = true;
        }
        return new BillingResult(BillingResponseCode.OK);
    }
}
