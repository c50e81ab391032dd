package com.elvevex.glitch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial ad as soon as it has loaded.
 */
class InterstitialShowListener extends AdListener {

    final InterstitialAd interstitialAd;

    InterstitialShowListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // Shows the ad the moment it loads; a failed load shows nothing.
        interstitialAd.show();
    }
}
