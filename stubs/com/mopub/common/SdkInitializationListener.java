/* Stand-in for the MoPub SDK's com.mopub.common.SdkInitializationListener (ad service, retired, not rebuilt). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
