/* Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxReward (ad service, not rebuilt). */
package com.applovin.mediation;

public interface MaxReward {
}
