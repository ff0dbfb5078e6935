/*
 * Entry activity run at launch. It installs the splash screen, starts the ad SDK only for users
 * who are not premium, clears app state, and opens either the password screen or the main screen.
 * It then connects to Google Play billing and finishes only from that connection's success or
 * failure callback, so it stays beneath the opened screen until then.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.service.BillingService
import org.koin.android.ext.android.get

class AppLaunchActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before queryPurchase uses it.
     */
    private lateinit var billingService: BillingService

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate, as the splash library asks.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        this.billingService = BillingService(this)
        setupAppLovinSdk()
        // Runs before routing, so the screen opened next starts from cleared app state.
        clearAppState()
        openAuthenticationActivityIfNec()
        // Called last: the next activity is already requested, and this activity finishes from
        // whichever billing callback fires.
        queryPurchase()
    }

    private fun clearAppState() {
        get<AppStateManager>().clear()
    }

    private fun queryPurchase() {
        billingService.connectToGooglePlay(
            onSuccess = {
                billingService.queryPurchases()
                finish()
            },
            onFailure = {
                finish()
            }
        )
    }

    private fun setupAppLovinSdk() {
        val isPremiumUser = get<PremiumDataManager>().isPremiumUser()
        if (isPremiumUser.not()) {
            AppLovinSdk.getInstance(this).mediationProvider = "max"
            // The privacy flags are set inside the initialization callback, so they are applied
            // only after the SDK reports it has initialized.
            AppLovinSdk.getInstance(this).initializeSdk { _ ->
                AppLovinPrivacySettings.setHasUserConsent(false, this)
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
                AppLovinPrivacySettings.setDoNotSell(true, this)
            }
        }
    }

    private fun openAuthenticationActivityIfNec() {
        val secretDataManager: SecretDataManager = get()
        // The !! makes a null LiveData value throw here, so the password setting must already hold
        // a value at launch.
        val enablePassword = secretDataManager.enablePasswordLiveData.value!!
        if (enablePassword) {
            startActivity(Intent(this, AuthenticationActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
