/*
 * Runs at launch to set up ads, reset shared app state, open the next screen and then close
 * itself. onCreate first builds the billing service and starts the ad SDK, but only for users who
 * are not premium. It then clears the app state and starts either the authentication screen or the
 * main screen, depending on the stored password setting. Finally it connects to Google Play. Both
 * the success and the failure path call finish, so this activity does not stay in the back stack.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.service.BillingService
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.ChartboostAdapterConfiguration
import org.koin.android.ext.android.get

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var billingService: BillingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingService = BillingService(this)
        setupMoPubSdk()
        clearAppState()
        // The next screen is started before the billing connection completes, so navigation never
        // waits on the store.
        openAuthenticationActivityIfNec()
        queryPurchase()
    }

    private fun clearAppState() = get<AppStateManager>().clear()

    private fun queryPurchase() {
        billingService.connectToGooglePlay(
            onSuccess = {
                billingService.queryPurchases()
                finish()
            },
            onFailure = this::finish
        )
    }

    private fun setupMoPubSdk() {
        val premiumDataManager = get<PremiumDataManager>()

        if (!premiumDataManager.isPremiumUser()) {
            val builder = SdkConfiguration
                .Builder("YOUR_MOPUB_AD_UNIT_ID")

            // Registers the mediated network's adapter by its class name, together with the app id
            // and signature map that the adapter is configured with.
            builder.withMediatedNetworkConfiguration(
                ChartboostAdapterConfiguration::class.java.name,
                mapOf(
                    "appId" to "YOUR_CHARTBOOST_APP_ID",
                    "appSignature" to "YOUR_CHARTBOOST_APP_SIGNATURE"
                )
            )

            val sdkConfiguration = builder.build()

            // Ads are only initialized for non-premium users; nothing to do on completion.
            MoPub.initializeSdk(this, sdkConfiguration) {

            }
        }
    }

    private fun openAuthenticationActivityIfNec() {
        // Requires the password flag to already hold a value, because a null value makes !! throw
        // during onCreate.
        if (get<SecretDataManager>().enablePasswordLiveData.value!!) {
            val intent = Intent(this, AuthenticationActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }
}
