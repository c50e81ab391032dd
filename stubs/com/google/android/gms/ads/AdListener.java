package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: told whether an ad loaded.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
