/*
 * Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxAdView (ad service, not
 * rebuilt): a banner view that never loads an ad and so shows nothing.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoRefresh() {
    }

    public void loadAd() {
    }
}
