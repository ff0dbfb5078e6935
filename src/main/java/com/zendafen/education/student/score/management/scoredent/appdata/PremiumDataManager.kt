/*
 * Tracks whether either premium subscription has been bought and stores the reward-ad flag through
 * SecretDataManager in encrypted preferences. ifPremiumUser runs the given action for premium
 * users and shows a notice dialog for everyone else.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.zendafen.education.student.score.management.scoredent.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PremiumDataManager : KoinComponent {
    /**
     * Both purchase flags live only in memory, so each new instance starts with them false until
     * they are set.
     */
    var buyPremiumMonthly: Boolean = false
    var buyPremiumAnnual: Boolean = false
    fun isPremiumUser() = buyPremiumMonthly || buyPremiumAnnual

    var watchRewardAds: Boolean
        get() = get<SecretDataManager>().watchRewardAds
        set(value) = get<SecretDataManager>().run { watchRewardAds = value }

    fun ifPremiumUser(context: Context, function: () -> Unit) {
        if (isPremiumUser()) function()
        else MaterialDialog(context).show {
            title(R.string.bts_premium_feature_title)
            message(R.string.bts_premium_feature_message)
            positiveButton(R.string.all_ok_button)
        }
    }
}
