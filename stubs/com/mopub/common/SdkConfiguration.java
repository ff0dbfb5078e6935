/*
 * Stand-in for the MoPub SDK's com.mopub.common.SdkConfiguration (ad service, retired, not
 * rebuilt): no ad is ever requested, so the settings are not kept.
 */
package com.mopub.common;

import java.util.Map;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName, Map<String, String> configuration) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
