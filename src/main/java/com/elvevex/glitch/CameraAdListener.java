/*
 * Reacts to ad events for the camera filter activity: a load failure shows a short toast, and a
 * successful load is ignored.
 */
package com.elvevex.glitch;

import android.widget.Toast;

import com.elvevex.glitch.ads.AdCallback;

class CameraAdListener implements AdCallback {
    final CameraFilterActivity activity;

    CameraAdListener(CameraFilterActivity cameraFilterActivity) {
        this.activity = cameraFilterActivity;
    }

    @Override
    public void onAdLoaded() {
        // do nothing
    }

    @Override
    public void onAdFailedToLoad() {
        Toast.makeText(this.activity.getApplicationContext(), "Cannot load ad!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        // Skips the callback once the activity is finishing, so the purchase-finished step never
        // reaches a closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new AdLoadedRunnable(this));
        }
    }
}
