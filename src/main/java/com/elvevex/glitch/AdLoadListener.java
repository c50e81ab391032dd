/*
 * Reacts to ad lifecycle callbacks for ImageFilterActivity. A failed load shows a short toast, and
 * a closed ad posts ReloadAdRunnable to the UI thread, which calls onPurchaseFinished.
 */
package com.elvevex.glitch;

import android.widget.Toast;

import com.elvevex.glitch.ads.AdCallback;

class AdLoadListener implements AdCallback {
    final ImageFilterActivity activity;

    AdLoadListener(ImageFilterActivity imageFilterActivity) {
        this.activity = imageFilterActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad() {
        Toast.makeText(this.activity.getApplicationContext(), "Cannot load ad!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        // The finishing check keeps onPurchaseFinished from running on an activity that is being
        // torn down.
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new ReloadAdRunnable(this));
        }
    }
}
