/* Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubErrorCode (ad service, retired, not rebuilt). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
