/* Stand-in for the MoPub SDK's com.mopub.common.MoPubReward (ad service, retired, not rebuilt). */
package com.mopub.common;

public class MoPubReward {
}
