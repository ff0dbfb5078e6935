/* Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinSdkConfiguration (ad service, not rebuilt). */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
