/*
 * Handles rewarded-ad events for one PremiumActivity: a successful load enables its watch-ads
 * button and a completed ad sets the watchRewardAds flag, while the other callbacks do nothing.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedAdListener
import org.koin.android.ext.android.get

class MoPubRewardedListener(private val activity: PremiumActivity) : MoPubRewardedAdListener {

    override fun onRewardedAdClicked(adUnitId: String) {
    }

    override fun onRewardedAdClosed(adUnitId: String) {
    }

    override fun onRewardedAdCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
        // The flag is set whichever ad units completed and whatever the reward amount, on the
        // PremiumDataManager that Koin resolves through the activity.
        activity.get<PremiumDataManager>().watchRewardAds = true
    }

    override fun onRewardedAdLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
    }

    override fun onRewardedAdLoadSuccess(adUnitId: String) {
        // This reads the activity's lateinit binding, so the callback must not fire before
        // onCreate has inflated it.
        activity.activityLayout.watchAdsButton.isEnabled = true
    }

    override fun onRewardedAdShowError(adUnitId: String, errorCode: MoPubErrorCode) {
    }

    override fun onRewardedAdStarted(adUnitId: String) {
    }
}
