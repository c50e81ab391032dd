/*
 * Banner ad listener that logs the error code when a load fails and, once an ad has loaded, puts
 * the AdView into the given layout.
 */
package com.elvevex.glitch;

import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {
    final PremiumBaseActivity activity;
    final AdView adView;
    final LinearLayout layout;

    BannerAdListener(PremiumBaseActivity activity, AdView adView, LinearLayout layout) {
        this.activity = activity;
        this.adView = adView;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

        Log.e("ffff", "failed to load banner ad code " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // A view can have only one parent, so a LinearLayout already holding the AdView is cleared
        // of all its children first; otherwise addView would throw.
        if (adView.getParent() != null) {
            ((LinearLayout) adView.getParent()).removeAllViews();
        }

        layout.addView(adView);
    }

}
