/* Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd (ad service, not rebuilt). */
package com.applovin.mediation;

public interface MaxAd {
}
