/*
 * Callback contract for an ad's lifecycle: loaded, failed to load, and closed.
 */
package com.elvevex.glitch.ads;

public interface AdCallback {
    void onAdLoaded();
    void onAdFailedToLoad();
    void onAdClosed();
}
