/*
 * Wraps the Play Billing client for subscription purchases made from one activity.
 * connectToGooglePlay starts the client's connection, getSkuDetail fills skuDetailsList with the
 * subscription entries for PremiumSku.skuList, and launchBillingFlow picks one of those entries by
 * sku to open the purchase screen. Purchase results reach onPurchasesUpdated either from the
 * client's listener or from queryPurchases. Each completed purchase is acknowledged if needed and
 * then turned into premium flags on the PremiumDataManager obtained through Koin. The coroutines
 * run on the activity's lifecycleScope, so they are cancelled when the activity is destroyed.
 */
package com.zendafen.education.student.score.management.scoredent.service

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumSku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BillingService(
    private val activity: AppCompatActivity
) : KoinComponent {

    /**
     * Live purchase results from the billing screen enter the same handling path that
     * queryPurchases uses.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    private var billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Stays empty until getSkuDetail gets an OK response, and each later OK response replaces it
     * as a whole.
     */
    var skuDetailsList: List<SkuDetails> = listOf()

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any other response code, or a null list, is dropped here and no callback tells the
        // caller about it.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    fun connectToGooglePlay(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // A disconnect that comes after a successful setup also calls onFailure, so one connection
        // attempt can run both callbacks.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onSuccess()
                } else {
                    onFailure()
                }
            }

            override fun onBillingServiceDisconnected() {
                onFailure()
            }
        })
    }

    fun getSkuDetail(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // If the client does not report subscription support, onFailure runs at once and no query
        // is sent.
        val responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(PremiumSku.skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            activity.lifecycleScope.launch {
                // The extension reports twice, so onSuccess or onFailure can run twice for one
                // call.
                billingClient.querySkuDetails(params) { billingResult, skuDetails ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        skuDetailsList = skuDetails
                        // An OK response that matches none of the requested SKUs still counts as a
                        // failure.
                        if (skuDetailsList.isNotEmpty()) {
                            onSuccess()
                        } else {
                            onFailure()
                        }
                    } else {
                        onFailure()
                    }
                }
            }
        } else {
            onFailure()
        }
    }

    fun launchBillingFlow(sku: String) {
        // Requires getSkuDetail to have loaded an entry with this sku first, because first throws
        // NoSuchElementException when nothing matches.
        skuDetailsList.first { skuDetails -> skuDetails.sku == sku }.let {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        activity.lifecycleScope.launch {
            // Purchases in any other state, such as pending, grant nothing here.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // The acknowledgement result is not checked, and grantPremiumFeature runs
                    // after this call whatever the result.
                    withContext(Dispatchers.IO) { billingClient.acknowledgePurchase(acknowledgePurchaseParams) }
                }
                grantPremiumFeature(purchase)
            }
        }
    }

    private fun grantPremiumFeature(purchase: Purchase) {
        // Only the first SKU of the purchase is used. For example, "premium_annual" sets
        // buyPremiumAnnual and watchRewardAds, and an unknown id leaves every flag unchanged.
        when (purchase.skus[0]) {
            "premium_monthly" -> {
                get<PremiumDataManager>().buyPremiumMonthly = true
                get<PremiumDataManager>().watchRewardAds = true
            }
            "premium_annual" -> {
                get<PremiumDataManager>().buyPremiumAnnual = true
                get<PremiumDataManager>().watchRewardAds = true
            }
        }
    }

    /**
     * Fetches the subscriptions the user already owns and sends them through onPurchasesUpdated,
     * so they are acknowledged if needed and their flags are set again. The default
     * onSubsNotSupported does nothing.
     */
    fun queryPurchases(onSubsNotSupported: () -> Unit = {}) {
        val responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                onPurchasesUpdated(billingResult, purchaseList)
            }
        } else {
            onSubsNotSupported()
        }
    }
}
