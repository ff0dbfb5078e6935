/*
 * Builds the premium screen: onCreate inflates the view binding, then sets up billing, a banner ad
 * and a rewarded ad, and each step works on that binding. Billing runs in two stages, connecting
 * and then fetching SKU details. Full success fills the premium card with live prices and a buy
 * dialog and shows the other-options card. Either failure shows a snackbar and fills the premium
 * card without purchase controls. The rewarded ad enables the watch-ads button once loaded,
 * reloads after it is hidden or fails to display, and on reward sets the same watchRewardAds flag
 * that MoPubRewardedListener sets.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityPremiumBinding
import com.zendafen.education.student.score.management.scoredent.service.BillingService
import com.zendafen.education.student.score.management.scoredent.util.isTestLabDevices
import com.google.android.material.snackbar.Snackbar
import io.noties.markwon.Markwon
import org.koin.android.ext.android.get

class PremiumActivity : AppCompatActivity() {

    /**
     * Internal so MoPubRewardedListener can reach the watch-ads button. It is assigned in
     * onCreate, and any access before that throws.
     */
    internal lateinit var activityLayout: ActivityPremiumBinding

    /**
     * Created in setupBillingClient and read later by the card setup and the button handlers, so
     * those must run after it is assigned.
     */
    private lateinit var billingService: BillingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activityLayout = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(this.activityLayout.root)

        setSupportActionBar(this.activityLayout.toolbar)

        // Runs after setContentView because its callbacks and the card setup write into the
        // binding.
        setupBillingClient()

        setupBannerAds()
        setupRewardAdsCardView()
    }

    private fun setupBillingClient() {
        //Setup billing process
        this.billingService = BillingService(this)

        //Setup card
        this.billingService.connectToGooglePlay({
            //Success
            this.billingService.getSkuDetail({
                //Success
                setupPremiumCardView(true)
                // The other-options card is only made visible on this path, so neither failure
                // branch shows the manage or refresh buttons.
                setupOtherOptionCardView()
            }, {
                //Failed
                Snackbar.make(
                    this.activityLayout.premiumCardView,
                    "Get SKU detail fail",
                    Snackbar.LENGTH_SHORT
                ).show()

                // With false, only the feature text is set; the buy button is neither enabled here
                // nor given a click handler.
                setupPremiumCardView(false)
            })
        }, {
            //Failed
            Snackbar.make(
                this.activityLayout.premiumCardView,
                "Connect failed",
                Snackbar.LENGTH_SHORT
            ).show()

            setupPremiumCardView(false)
        })
    }

    private fun setupBannerAds() {

        //Use Max for this part
        this.activityLayout.adView.visibility = View.VISIBLE
        // Auto-refresh is started and the view is shown on every device, but the first load is
        // requested only off test-lab devices.
        this.activityLayout.adView.startAutoRefresh()

        if (!isTestLabDevices(this)) {
            this.activityLayout.adView.loadAd()
        }
    }

    private fun setupRewardAdsCardView() {
        //Use Max for this part also
        val rewardAds = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", this)

        val rewardAdListener = object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // On devices isTestLabDevices flags, this listener never enables the button, so
                // the rewarded ad cannot be shown from the screen there.
                if (!isTestLabDevices(this@PremiumActivity)) {
                    this@PremiumActivity.activityLayout.watchAdsButton.isEnabled = true
                }
            }

            // An ad is consumed once shown, so another is requested here to have one ready for the
            // next click.
            override fun onAdHidden(ad: MaxAd?) {
                //Reset needed
                rewardAds.loadAd()
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                //Reset needed
                rewardAds.loadAd()
            }

            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                // The reward flag is set per reward callback, independent of the amount or type in
                // reward.
                get<PremiumDataManager>().watchRewardAds = true
            }


            override fun onAdClicked(ad: MaxAd?) {
            }
            override fun onAdDisplayed(ad: MaxAd?) {
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {
            }


        }

        // The listener is attached before loadAd so the load result reaches onAdLoaded.
        rewardAds.setListener(rewardAdListener)

        //Enable or disable Watch ads button base on ads readiness state
        rewardAds.loadAd()

        this.activityLayout.watchAdsButton.setOnClickListener {
            // A click while no ad is ready does nothing; it neither shows a message nor starts a
            // new load.
            if (rewardAds.isReady) {
                rewardAds.showAd()
            }
        }
    }

    //region Card views
    internal fun setupPremiumCardView(billingConnectionState: Boolean) {
        val markwon = Markwon.create(this)

        markwon.setMarkdown(
            this.activityLayout.featureTextView,
            getString(R.string.activity_premium_feature_message)
        )

        if (billingConnectionState) {
            this.activityLayout.buyPremiumButton.isEnabled = true
            this.activityLayout.pricingTextView.visibility = View.VISIBLE

            // Placeholders are swapped in the pricing string, e.g. "(1) per month" with a monthly
            // price of 2.99 becomes "2.99 per month". If either SKU id is absent from
            // skuDetailsList, first throws.
            Markwon.create(this).setMarkdown(
                this.activityLayout.pricingTextView,
                getString(R.string.activity_premium_pricing_message).replace(
                    "(1)",
                    this.billingService.skuDetailsList.first { it.sku == "premium_monthly" }.price
                ).replace(
                    "(2)",
                    this.billingService.skuDetailsList.first { it.sku == "premium_annual" }.price
                )
            )

            this.activityLayout.buyPremiumButton.setOnClickListener {
                val items = listOf(
                    getString(R.string.bts_buy_premium_monthly_choice),
                    getString(R.string.bts_buy_premium_annual_choice)
                )

                MaterialDialog(this).show {
                    title(R.string.bts_buy_premium_title)

                    // Index 0 and 1 follow the order of items, so reordering that list also
                    // requires swapping these SKU ids.
                    listItemsSingleChoice(items = items) { _, index, _ ->
                        when (index) {
                            0 -> this@PremiumActivity.billingService.launchBillingFlow(
                                "premium_monthly"
                            )
                            1 -> this@PremiumActivity.billingService.launchBillingFlow(
                                "premium_annual"
                            )
                        }
                    }

                    positiveButton(R.string.all_ok_button)
                }
            }
        }

    }

    internal fun setupOtherOptionCardView() {
        // Called only after SKU details were fetched, so billingService is initialized when these
        // buttons run.
        this.activityLayout.otherCardView.visibility = View.VISIBLE

        this.activityLayout.manageSubscriptionButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }

        this.activityLayout.refreshButton.setOnClickListener {
            // The lambda handed to queryPurchases shows the subscriptions-not-supported message;
            // when it runs is decided by BillingService.
            this@PremiumActivity.billingService.queryPurchases {
                Snackbar.make(
                    this.activityLayout.root,
                    getString(R.string.activity_subs_not_support_error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
    //endregion
}
