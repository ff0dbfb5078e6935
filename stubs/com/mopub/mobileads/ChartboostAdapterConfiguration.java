/* Stand-in for the MoPub Chartboost adapter's com.mopub.mobileads.ChartboostAdapterConfiguration (ad service, not rebuilt). */
package com.mopub.mobileads;

public class ChartboostAdapterConfiguration {
}
