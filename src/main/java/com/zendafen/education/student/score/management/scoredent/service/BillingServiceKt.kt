/*
 * Turns the SKU-details queries into one callback-style call for BillingService, which runs it
 * inside a coroutine.
 */
@file:JvmName("BillingServiceKt")

package com.zendafen.education.student.score.management.scoredent.service

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

// Reports the details from the suspending query, then again from the asynchronous one.
suspend fun BillingClient.querySkuDetails(
    params: SkuDetailsParams,
    function: (result: BillingResult, details: List<SkuDetails>) -> Unit
) {
    this.querySkuDetails(params).run {
        function(billingResult, skuDetailsList!!)
    }
    // The callback runs a second time here, after the suspending result has already been reported.
    this.querySkuDetailsAsync(params) { result, details ->
        function(result, details!!)
    }
}
