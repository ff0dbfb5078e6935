/*
 * Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinPrivacySettings (ad service, not
 * rebuilt): no ad is ever requested, so the settings have nothing to apply to.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
