package com.elvevex.glitch;

import android.util.Log;
import android.widget.LinearLayout;

/**
 * Banner ad callback: puts the loaded ad into the layout.
 */
class BannerAdListener extends com.google.android.gms.ads.b_2 {
    final PremiumBaseActivity activity;
    final com.google.android.gms.ads.f_2 adView;
    final LinearLayout layout;

    BannerAdListener(PremiumBaseActivity activity, com.google.android.gms.ads.f_2 adView, LinearLayout layout) {
        this.activity = activity;
        this.adView = adView;
        this.layout = layout;
    }

    @Override
    public void a(int i) {
        super.a(i);

        Log.e("ffff", "failed to load banner ad code " + i);
    }

    @Override
    public void d() {
        super.d();

        // The ad view is removed from its old parent first, since a view cannot have two parents.
        if (adView.getParent() != null) {
            ((LinearLayout) adView.getParent()).removeAllViews();
        }

        layout.addView(adView);
    }

}
